/*
 * Forwards search bar events to the view model's searchOptionFromList, but only while the search
 * bar has focus. Typing sends the text, while finishing an edit or delivering a query sends an
 * empty string. Clear taps and right-container binding do nothing.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.molecules.VSearchBar

class FiltersSearchBarListener(
    private val sheet: FiltersBottomSheet
) : VSearchBar.SearchBarListener {
    override fun onTextChanged(text: String) {
        FiltersBottomSheet.apply {
            // Example: "a" sends nothing and "ab" searches. Deleting back to one character sends
            // no call at all.
            if (text.length > 1 && sheet.binding.searchBar.hasFocus()) {
                sheet.filtersViewModel.searchOptionFromList(text)
            }
        }
    }

    override fun onEditFinished() {
        FiltersBottomSheet.apply {
            if (sheet.binding.searchBar.hasFocus()) {
                sheet.filtersViewModel.searchOptionFromList("")
            }
        }
    }

    override fun onClearTapped() {

    }

    override fun onQueryDelivered(clearedText: String) {
        FiltersBottomSheet.apply {
            if (sheet.binding.searchBar.hasFocus()) {
                sheet.filtersViewModel.searchOptionFromList("")
            }
        }
    }

    override fun onRightContainerBound(
        rightContainer: FrameLayout,
        toolTipProvider: SearchBarRightContainerData
    ) {

    }
}
