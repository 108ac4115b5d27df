package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface

import android.view.MotionEvent
import android.view.View

/**
 * An interface for handling touch events on a custom view.
 */
interface OnCustomTouchListener {
    /**
     * Called when the custom view is touched for the first time.
     * @param v The view that was touched.
     * @param event The motion event for the touch.
     */
    fun onCustomTouchDown(v: View, event: MotionEvent)

    /**
     * Called when the custom view is moved outside of its original bounds
     * while still being touched.
     * @param v The view that was touched.
     * @param event The motion event for the touch.
     */
    fun onCustomTouchMoveOut(v: View, event: MotionEvent)

    /**
     * Called when the custom view is released.
     * @param v The view that was touched.
     * @param event The motion event for the touch.
     */
    fun onCustomTouchUp(v: View, event: MotionEvent)

    /**
     * Called for any other touch events that are not the first touch, moved outside of the original bounds, or released.
     * @param v The view that was touched.
     * @param event The motion event for the touch.
     */
    fun onCustomTouchOther(v: View, event: MotionEvent)
}
