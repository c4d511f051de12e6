package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * The apply button's text before the latest header and footer update, to restore it later.
 */
data class PreviousState(
    val applyButtonText: String?
)
