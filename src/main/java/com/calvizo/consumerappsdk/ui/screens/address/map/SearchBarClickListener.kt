/*
 * Handles the address map's search bar. A tap is tracked as a SEARCH_BAR map click and then opens
 * address search with the change_location string.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils

class SearchBarClickListener(val fragment: MapFragment) : QdSearchBar.Interaction {
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        fragment.trackMapClick(MapFragment.MapClickSource.SEARCH_BAR)
        val resetAddress = ResourceUtils.getString(R.string.change_location)
        fragment.openAddressSearch(resetAddress)
    }

    /**
     * Mic taps are ignored.
     */
    override fun onSearchMicClicked(data: MicData?) {}
}
