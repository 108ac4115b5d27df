/*
 * A RecyclerView that never intercepts touches from its children and never consumes its own. The
 * user cannot scroll it, and touches it leaves unhandled pass on to its parent.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class NoneRecyclerView : androidx.recyclerview.widget.RecyclerView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
        attrs, defStyle) {
        init()
    }

    private fun init() {
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false here means the view does not take the touch stream, so drags never reach
     * RecyclerView's own scrolling.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
