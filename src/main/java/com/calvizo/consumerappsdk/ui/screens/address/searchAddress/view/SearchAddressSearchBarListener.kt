/*
 * Passes search bar events to the bottom sheet and its view model; only text changes and delivered
 * queries do anything, and the other callbacks are no-ops.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.molecules.VSearchBar

class SearchAddressSearchBarListener(private val sheet: SearchAddressBottomSheet) : VSearchBar.SearchBarListener {
    override fun onClearTapped() = Unit
    override fun onRightContainerBound(rightContainer: FrameLayout, toolTipProvider: SearchBarRightContainerData) {}
    override fun onQueryDelivered(clearedText: String) {
        // A delivered query does not search: it resets the keyword and empties the suggestions.
        sheet.searchKeyword = ""
        sheet.viewModel.clearSuggestions()
    }
    override fun onEditFinished() = Unit
    override fun onTextChanged(text: String) {
        sheet.searchKeyword = text
        // Each text change starts a suggestion fetch with the full current text.
        sheet.viewModel.fetchLocationSuggestions(text, sheet.placesClient)
    }
}
