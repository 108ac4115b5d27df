package com.britenia.showcase.ui.tooltip

/**
 * AUTO puts the tooltip under the view when the view is in the upper half of the screen (arrow on
 * top), above it otherwise (arrow at the bottom).
 */
enum class ArrowPosition {
    AUTO
}
