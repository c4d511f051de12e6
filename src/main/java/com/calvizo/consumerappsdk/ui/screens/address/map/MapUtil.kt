package com.calvizo.consumerappsdk.ui.screens.address.map

import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource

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
}
