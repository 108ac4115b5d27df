package com.britenia.showcase.ui.tooltip

/**
 * Side of the tooltip the description text is aligned to.
 */
enum class TextDesPosition {
    RIGHT,
    LEFT
}
