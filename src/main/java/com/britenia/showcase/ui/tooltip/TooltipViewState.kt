package com.britenia.showcase.ui.tooltip

import android.view.View

/**
 * What layout_tooltip shows: texts (sizes in sp), colours, which arrow and the close button are
 * visible, and the arrow's start margin in px (or a percentage of the card width when set).
 */
data class TooltipViewState(
    val titleText: String? = null,
    val descriptionText: String? = null,
    val titleTextSize: Float = 0f,
    val descriptionTextSize: Float = 0f,
    val titleTextColor: Int = 0,
    val descriptionTextColor: Int = 0,
    val backgroundColor: Int = 0,
    val closeButtonColor: Int = 0,
    val closeButtonVisibility: Int = View.VISIBLE,
    val topArrowVisibility: Int = View.VISIBLE,
    val bottomArrowVisibility: Int = View.GONE,
    val arrowMargin: Int = 0,
    val arrowPercentage: Int? = null
)
