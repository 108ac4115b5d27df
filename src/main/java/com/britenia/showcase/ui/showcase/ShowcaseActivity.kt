/*
 * Builds the dimmed screen and the tooltip card in onCreate from the intent extras and the theme,
 * then places them again after every layout of the card. place turns the target's screen rectangle
 * into root coordinates, hands it to HighlightView for the hole, moves the card by translation and
 * rebinds the arrow state. close is the single exit, reached from the close button, back, and taps
 * on HighlightView.
 */
package com.britenia.showcase.ui.showcase

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.britenia.showcase.R
import com.britenia.showcase.databinding.LayoutShowcaseBinding
import com.britenia.showcase.databinding.LayoutTooltipBinding
import com.britenia.showcase.ui.tooltip.TextDesPosition
import com.britenia.showcase.ui.tooltip.TooltipViewState

/**
 * The showcase screen (theme ShowcaseTransparentTheme): the screen dimmed except a hole around the
 * target view, and the tooltip card next to it with its arrow on the target. Colours come from
 * the theme's Showcase_Theme attributes. A tap anywhere (outside the target only when
 * cancellableFromOutsideTouch), the close button or back closes it with RESULT_OK.
 */
class ShowcaseActivity : AppCompatActivity() {

    /**
     * Extra keys that ShowcaseManager.show fills; the target is sent as left, top, right and
     * bottom in screen pixels.
     */
    companion object {
        const val EXTRA_TARGET = "showcase_target"
        const val EXTRA_DESCRIPTION = "showcase_description"
        const val EXTRA_TEXT_POSITION = "showcase_text_position"
        const val EXTRA_BACKGROUND_ALPHA = "showcase_background_alpha"
        const val EXTRA_TITLE_TEXT_SIZE = "showcase_title_text_size"
    }

    private lateinit var tooltip: LayoutTooltipBinding
    private lateinit var highlight: HighlightView
    /**
     * Stays empty when the target extra is missing, and then HighlightView cuts no hole.
     */
    private var targetOnScreen = Rect()
    /**
     * Read from the theme; when false, only a tap inside the hole closes the screen.
     */
    private var cancellable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showcase = LayoutShowcaseBinding.inflate(layoutInflater)
        setContentView(showcase.root)
        intent.getIntArrayExtra(EXTRA_TARGET)?.let { targetOnScreen = Rect(it[0], it[1], it[2], it[3]) }

        // Every attribute must be read before the recycle below.
        val a = obtainStyledAttributes(R.styleable.Showcase_Theme)
        val windowColor = a.getColor(R.styleable.Showcase_Theme_windowBackgroundColor, Color.BLACK)
        val state = TooltipViewState(
            titleText = intent.getStringExtra(EXTRA_DESCRIPTION),
            titleTextSize = intent.getIntExtra(EXTRA_TITLE_TEXT_SIZE, 14).toFloat(),
            titleTextColor = a.getColor(R.styleable.Showcase_Theme_titleTextColor, ContextCompat.getColor(this, R.color.black)),
            descriptionTextColor = a.getColor(R.styleable.Showcase_Theme_descriptionTextColor, ContextCompat.getColor(this, R.color.black)),
            backgroundColor = a.getColor(R.styleable.Showcase_Theme_popupBackgroundColor, ContextCompat.getColor(this, R.color.popupBackground)),
            closeButtonColor = a.getColor(R.styleable.Showcase_Theme_closeButtonColor, ContextCompat.getColor(this, R.color.black)),
            closeButtonVisibility = if (a.getBoolean(R.styleable.Showcase_Theme_showCloseButton, true)) View.VISIBLE else View.GONE
        )
        cancellable = a.getBoolean(R.styleable.Showcase_Theme_cancellableFromOutsideTouch, true)
        a.recycle()

        // 200 is also the Builder's default. setAlphaComponent replaces the theme colour's own
        // alpha, so black with 200 becomes 0xC8000000.
        val alpha = intent.getIntExtra(EXTRA_BACKGROUND_ALPHA, 200)
        highlight = HighlightView(this, ColorUtils.setAlphaComponent(windowColor, alpha))
        // Index 0 puts the dimmed layer under every other child, so it only gets the taps that the
        // card does not take.
        showcase.mainRoot.addView(highlight, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The card added below takes the place of this view.
        showcase.desView.visibility = View.GONE

        // It is not attached here because it is added at the next step with its own margins.
        tooltip = LayoutTooltipBinding.inflate(layoutInflater, showcase.mainRoot, false)
        val margin = resources.getDimensionPixelSize(R.dimen.showcase_padding_16dp)
        showcase.mainRoot.addView(tooltip.root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(margin, 0, margin, 0) })
        // Only the title row is shown, and the description sent by ShowcaseManager is shown
        // through titleText.
        tooltip.linearCompatButtons.visibility = View.GONE
        tooltip.textViewTooltipDescription.visibility = View.GONE
        // Only LEFT aligns the title to the start; RIGHT or a missing extra aligns it to the end.
        val left = intent.getStringExtra(EXTRA_TEXT_POSITION) == TextDesPosition.LEFT.name
        tooltip.textViewTooltipTitle.gravity = (if (left) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL
        tooltip.imageViewTooltipClose.setOnClickListener { close() }
        tooltip.tooltipViewState = state
        // The card's width and height are known only after layout. Rebinding the state lays the
        // card out again, and the state != old check in place ends that loop once the arrow
        // settles.
        tooltip.root.addOnLayoutChangeListener { card, _, _, _, _, _, _, _, _ -> place(showcase.mainRoot, card, margin) }
    }

    /**
     * Puts the card under the target when the target is in the upper half, above it otherwise,
     * centred on it within the margins, and points the arrow at the target's centre.
     */
    private fun place(root: View, card: View, margin: Int) {
        // The target came in screen coordinates, but the card and the hole live in the root, which
        // can sit lower on the screen, for instance under the status bar.
        val rootOnScreen = IntArray(2)
        root.getLocationOnScreen(rootOnScreen)
        val target = Rect(targetOnScreen)
        target.offset(-rootOnScreen[0], -rootOnScreen[1])
        highlight.setTarget(target)
        val gap = resources.getDimensionPixelSize(R.dimen.showcase_padding_8dp)
        val below = target.centerY() < root.height / 2
        // The bounds are 48 and 432 when the root is 1080 px wide, the margin 48 and the card 600;
        // a target centred at x 100 gives -200, which becomes 48. maxOf keeps the upper bound from
        // falling below the lower one when the card is wider than the room, because coerceIn
        // throws in that case.
        val left = (target.centerX() - card.width / 2).coerceIn(margin, maxOf(margin, root.width - margin - card.width))
        val top = if (below) target.bottom + gap else target.top - gap - card.height
        // Translation moves the card without changing its layout params, so moving it does not by
        // itself start another layout.
        card.translationX = (left - card.left).toFloat()
        card.translationY = (top - card.top).toFloat()
        val arrow = if (below) tooltip.imageViewTopArrow else tooltip.imageViewBottomArrow
        val old = tooltip.tooltipViewState ?: return
        val state = old.copy(
            topArrowVisibility = if (below) View.VISIBLE else View.GONE,
            bottomArrowVisibility = if (below) View.GONE else View.VISIBLE,
            arrowMargin = (target.centerX() - left - arrow.width / 2).coerceAtLeast(0)
        )
        // Binding the new state is put off until this layout callback has returned.
        if (state != old) card.post { tooltip.tooltipViewState = state }
    }

    private fun close() {
        // Every way out reports RESULT_OK, and there is no exit animation, just as show started
        // the screen with none.
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(0, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close()
    }

    /**
     * The dimmed screen with a rounded hole around the target.
     */
    @SuppressLint("ViewConstructor")
    private inner class HighlightView(context: Context, color: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        /**
         * The hole reaches this far beyond the target on each side.
         */
        private val padding = resources.getDimension(R.dimen.showcase_padding_8dp)
        private val radius = resources.getDimension(R.dimen.showcase_card_radius)
        private val hole = RectF()
        private val target = Rect()

        fun setTarget(rect: Rect) {
            // place calls this after every layout, so an unchanged rectangle causes no redraw.
            if (rect == target) return
            target.set(rect)
            hole.set(rect)
            hole.inset(-padding, -padding)
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path()
            // The rounded rectangle lies inside the full rectangle, so even-odd filling leaves it
            // unpainted, and that gap is the hole.
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!target.isEmpty) path.addRoundRect(hole, radius, radius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // It acts on the finger lifting, not on the press. Returning true for the press is
            // what makes the lift arrive here at all.
            if (event.actionMasked == MotionEvent.ACTION_UP && (cancellable || hole.contains(event.x, event.y))) close()
            return true
        }
    }
}
