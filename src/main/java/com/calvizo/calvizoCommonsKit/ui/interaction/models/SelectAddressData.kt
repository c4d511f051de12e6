/*
 * A request to open address selection; it carries the selection type, the source screen and a
 * query_meta string, all optional and read from JSON.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectAddressData(
    @SerializedName("address_selection_source") @Expose val addressSelectionSource: AddressSelectionType? = null,
    @SerializedName("screen_source")  @Expose val screenSource: SearchAddressScreenSource? = null,
    @SerializedName("query_meta")  @Expose val queryMeta: String? = null) : Serializable {
    /**
     * A constant tag getter without a backing field, so Gson serialization omits it.
     */
    val type: String
        get() = "select_address"
}
