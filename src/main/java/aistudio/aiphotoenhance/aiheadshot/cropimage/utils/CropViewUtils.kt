/*
 * Fades views in or out with ViewAnimator, switching visibility so a faded-out view also stops
 * taking layout space.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.utils

import android.view.View
import com.github.florent37.viewanimator.ViewAnimator

class CropViewUtils {
    fun fadeInView(v: View) {
        ViewAnimator
            .animate(v)
            .alpha(0.0F, 1.0F)
            .duration(10)
            .onStart {
                // Set at the start so the 10 ms alpha ramp is actually visible on a view that was
                // GONE.
                v.visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * Visibility becomes GONE only when the 500 ms fade stops, and onStop runs right after that.
     */
    fun fadeOutView(v: View, onStop: () -> Unit) {
        ViewAnimator
            .animate(v)
            .alpha(1.0F, 0.0F)
            .duration(500)
            .onStop {
                v.visibility = View.GONE
                onStop()
            }
            .start()
    }
}
