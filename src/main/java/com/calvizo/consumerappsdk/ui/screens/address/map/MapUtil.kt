package com.calvizo.consumerappsdk.ui.screens.address.map

import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource

object MapUtil {

    /**
     * A null source is in neither list, so it yields false.
     */
    fun isEditAddressSource(source: MapEntrySource?): Boolean {
        return source in listOf(MapEntrySource.EDIT_ADDRESS_WITH_REFRESH, MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH)
    }
}
