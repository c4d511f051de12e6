package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.android.zcommons.v2_filters.data.Header

/**
 * What the filters sheet's header and footer show: the main header and the header of an open
 * section, the apply button's text and state, whether filters are applied (so they can be
 * cleared), and whether the button's loader runs.
 */
data class UpdateHeaderAndFooterState(
    val isApplyButtonEnabled: Boolean,
    val applyFilters: Boolean,
    val isApplyButtonCompleted: Boolean,
    val applyButtonText: String?,
    val header: Header?,
    val sectionHeader: Header?,
    val isShimmer: Boolean
) {

    /**
     * Applied filters can be cleared.
     */
    val isClearButtonEnabled: Boolean
        get() = applyFilters

    /**
     * The apply button takes taps once it is no longer busy.
     */
    val isApplyButtonClickable: Boolean
        get() = isApplyButtonCompleted

    /**
     * Same as [isShimmer].
     */
    val showLoader: Boolean
        get() = isShimmer
}
