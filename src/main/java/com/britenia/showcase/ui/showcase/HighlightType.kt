package com.britenia.showcase.ui.showcase

/**
 * Shape of the hole around the showcased view.
 */
enum class HighlightType {
    RECTANGLE
}
