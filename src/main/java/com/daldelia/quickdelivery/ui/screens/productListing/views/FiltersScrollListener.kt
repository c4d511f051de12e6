/*
 * Hides the keyboard, through the sheet's context and root view, as soon as the list starts being
 * dragged or settling. Returning to idle triggers nothing.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.KeyboardPaddingHelper

class FiltersScrollListener(
    private val sheet: FiltersBottomSheet
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        FiltersBottomSheet.apply {
            // Any scroll movement hides the keyboard
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                KeyboardPaddingHelper.hideKeyboardForView(sheet.context, sheet.binding.root)
            }
        }
    }
}
