package aistudio.aiphotoenhance.aiheadshot.ui.pickimage.pickimageinterface

import android.view.MotionEvent
import android.view.View

/**
 * An interface for handling click events on a custom view.
 */
interface OnCustomClickListener {

    /**
     * Called when the custom view is clicked.
     *
     * @param v The clicked view.
     * @param event The motion event for the click.
     */
    fun onCustomClick(v: View, event: MotionEvent)

}
