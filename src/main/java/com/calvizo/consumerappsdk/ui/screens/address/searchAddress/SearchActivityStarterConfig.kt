/*
 * Holds the address search screen's launch settings. It is Serializable so it can be carried
 * inside the activity model stored in the intent extras.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import java.io.Serializable

data class SearchActivityStarterConfig(
    val source: SearchAddressScreenSource,
    val sectionsConfig: BaseAddressSectionConfig,
    val highlightedAddressIds: List<Long>? = null,
    val areZAddressesImported: Boolean = false,
    val pageSource: String? = SOURCE_OTHERS,
    val addressId: Int? = null
) : Serializable {
    companion object {
        /**
         * Values for pageSource; a config built without one gets SOURCE_OTHERS.
         */
        const val SOURCE_PROFILE = "SOURCE_PROFILE"
        const val SOURCE_OTHERS = "SOURCE_OTHERS"
    }
}
