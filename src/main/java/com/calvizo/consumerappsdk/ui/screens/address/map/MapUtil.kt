package com.calvizo.consumerappsdk.ui.screens.address.map

import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.consumerappsdk.databinding.SearchPageBinding

/**
 * Map screen helpers. Callers hold their own instance (the map and save-address screens keep one
 * each), so this is a plain stateless class rather than an object.
 */
class MapUtil {

    /**
     * A null source is in neither list, so it yields false.
     */
    fun isEditAddressSource(source: MapEntrySource?): Boolean {
        return source in listOf(MapEntrySource.EDIT_ADDRESS_WITH_REFRESH, MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH)
    }

    /**
     * Called for each location lookup answer, before its cards are shown: the centre pin shows
     * once a point is resolved, for a saved address ([useSavedAddress]) as for a moved pin.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updatePinView(binding: SearchPageBinding, useSavedAddress: Boolean, entrySource: MapEntrySource?) {
        binding.pinContainer.isVisible = true
    }
}
