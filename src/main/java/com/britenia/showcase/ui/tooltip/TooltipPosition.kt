package com.britenia.showcase.ui.tooltip

/**
 * CENTER centres the tooltip on the view, kept inside the screen margins.
 */
enum class TooltipPosition {
    CENTER
}
