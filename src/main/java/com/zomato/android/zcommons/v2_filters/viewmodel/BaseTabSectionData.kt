package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * A tab of the filters sheet's tab snippet being selected or unselected: the tab, the position of
 * the chip tapped in it (when selected), and how many items the tab's section lets the user pick.
 */
data class BaseTabSectionData(
    val tabId: String?,
    val childPosition: Int? = null,
    val maxSelectionCount: Int? = null
) {

    /**
     * Same as [childPosition].
     */
    val position: Int?
        get() = childPosition
}
