/*
 * setOnCustomTouchViewAlphaNotOther builds the alpha callbacks, and setOnCustomTouch turns raw
 * touch events into them, keeping one out flag per view across the events of a gesture.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.pickimage

import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface.OnCustomClickListener
import aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface.OnCustomTouchListener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback for grid cells: the view dims while pressed and a release inside it counts as a
 * click. Sliding out, or the list taking the gesture over for a scroll, restores it without a
 * click.
 */
object LibClickAnimUtils {
    private const val PRESSED_ALPHA = 0.5f

    fun setOnCustomTouchViewAlphaNotOther(view: View, listener: OnCustomClickListener) {
        setOnCustomTouch(view, object : OnCustomTouchListener {
            override fun onCustomTouchDown(v: View, event: MotionEvent) {
                v.alpha = PRESSED_ALPHA
            }

            override fun onCustomTouchMoveOut(v: View, event: MotionEvent) {
                v.alpha = 1f
            }

            override fun onCustomTouchUp(v: View, event: MotionEvent) {
                v.alpha = 1f
                listener.onCustomClick(v, event)
            }

            override fun onCustomTouchOther(v: View, event: MotionEvent) {
                v.alpha = 1f
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnCustomTouch(view: View, listener: OnCustomTouchListener) {
        // The flag is set once the finger leaves the view and reset on each new press, so later
        // events of that gesture do nothing.
        var out = false
        view.setOnTouchListener { v, event ->
            val inside = event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    out = false
                    listener.onCustomTouchDown(v, event)
                }
                MotionEvent.ACTION_MOVE -> if (!out && !inside) {
                    out = true
                    listener.onCustomTouchMoveOut(v, event)
                }
                // A release counts as a click only when the finger never left and lifts inside.
                // ACTION_CANCEL and other actions only restore alpha, and they do nothing after a
                // move-out has already restored it.
                MotionEvent.ACTION_UP -> if (!out && inside) listener.onCustomTouchUp(v, event)
                else -> if (!out) listener.onCustomTouchOther(v, event)
            }
            // Consuming every event keeps the view's own onTouchEvent from running, so any
            // ordinary click listener on the view never fires.
            true
        }
    }
}
