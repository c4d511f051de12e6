package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the generic bottom sheet's list: each time a scroll comes to rest, the sheet
 * scans again for the items that are now completely visible.
 */
class BottomSheetScrollListener(private val sheet: BaseGenericBottomSheet) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            sheet.notifyCompletelyVisibleItemEvent()
        }
    }
}
