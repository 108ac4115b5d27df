package com.britenia.showcase.showcase

import android.app.Activity
import android.content.Intent
import android.view.View
import com.britenia.showcase.ui.showcase.HighlightType
import com.britenia.showcase.ui.showcase.ShowcaseActivity
import com.britenia.showcase.ui.tooltip.ArrowPosition
import com.britenia.showcase.ui.tooltip.TextDesPosition
import com.britenia.showcase.ui.tooltip.TooltipPosition

/**
 * Highlights one view of an activity with a tooltip over a dimmed screen. show() starts
 * ShowcaseActivity for a result; it answers RESULT_OK when closed.
 */
class ShowcaseManager private constructor(private val builder: Builder) {

    /**
     * The view's place is taken now, so it must be laid out.
     */
    fun show(activity: Activity, requestCode: Int) {
        val target = builder.target ?: return
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val intent = Intent(activity, ShowcaseActivity::class.java)
            .putExtra(ShowcaseActivity.EXTRA_TARGET, intArrayOf(location[0], location[1], location[0] + target.width, location[1] + target.height))
            .putExtra(ShowcaseActivity.EXTRA_DESCRIPTION, builder.description)
            .putExtra(ShowcaseActivity.EXTRA_TEXT_POSITION, builder.textPosition.name)
            .putExtra(ShowcaseActivity.EXTRA_BACKGROUND_ALPHA, builder.backgroundAlpha)
            .putExtra(ShowcaseActivity.EXTRA_TITLE_TEXT_SIZE, builder.textSize)
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Arrow position, highlight type and tooltip position each have one kind (AUTO, RECTANGLE,
     * CENTER), so they are taken and need not travel.
     */
    class Builder {
        internal var target: View? = null
        internal var description: String? = null
        internal var arrow = ArrowPosition.AUTO
        internal var highlight = HighlightType.RECTANGLE
        internal var tooltip = TooltipPosition.CENTER
        internal var textPosition = TextDesPosition.RIGHT
        internal var backgroundAlpha = 200
        internal var textSize = 14

        fun view(view: View) = apply { target = view }
        fun descriptionText(text: String) = apply { description = text }
        fun arrowPosition(position: ArrowPosition) = apply { arrow = position }
        fun highlightType(type: HighlightType) = apply { highlight = type }
        fun tooltipPosition(position: TooltipPosition) = apply { tooltip = position }
        fun textDesPosition(position: TextDesPosition) = apply { textPosition = position }

        /** 0 (clear) to 255 (opaque) for the dimmed screen. */
        fun windowBackgroundAlpha(alpha: Int) = apply { backgroundAlpha = alpha.coerceIn(0, 255) }

        /** In sp. */
        fun titleTextSize(size: Int) = apply { textSize = size }
        fun build() = ShowcaseManager(this)
    }
}
