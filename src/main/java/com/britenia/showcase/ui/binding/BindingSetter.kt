package com.britenia.showcase.ui.binding

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Setters the tooltip's data binding calls.
 */
object BindingSetter {

    /**
     * Start margin in px; with a percentage, the view is centred at that fraction of its parent's
     * width instead.
     */
    @JvmStatic
    fun layoutMarginStart(view: View, margin: Int, percentage: Int?) {
        if (percentage == null) {
            setMarginStart(view, margin)
        } else {
            view.post {
                val parent = view.parent as? View ?: return@post
                setMarginStart(view, parent.width * percentage / 100 - view.width / 2)
            }
        }
    }

    private fun setMarginStart(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.marginStart == margin) return
        params.marginStart = margin
        view.layoutParams = params
    }

    /**
     * Text size in sp; 0 or less keeps the layout's size.
     */
    @JvmStatic
    fun setTextSizeInSp(textView: TextView, size: Float) {
        if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
