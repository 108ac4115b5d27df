/*
 * Callback for a click that also receives the raw touch event.
 */
package aistudio.aiphotoenhance.aiheadshot.cropimage.ui

import android.view.MotionEvent
import android.view.View

interface OnCustomClickListener {
    fun onCustomClick(v: View, event: MotionEvent)
}
