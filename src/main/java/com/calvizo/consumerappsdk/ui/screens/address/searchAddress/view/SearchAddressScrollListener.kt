/*
 * Hides the soft keyboard attached to the sheet's search bar whenever the user starts dragging the
 * list; the settling and idle states leave the keyboard as it is.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.KeyboardPaddingHelper

class SearchAddressScrollListener(private val sheet: SearchAddressBottomSheet) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            KeyboardPaddingHelper.hideKeyboardForView(
                sheet.activity, sheet.binding.searchBar
            )
        }
    }
}
