/*
 * Gson model of an address list response: the saved addresses, a message, import data and UI data
 * with banners. Every field is nullable and defaults to null, so keys missing from the JSON stay
 * null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressList(
    @SerializedName("addresses")
    @Expose
    var addresses: List<Address>? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("import_address_data")
    var importAddressData: ImportAddressData? = null,

    @SerializedName("ui_data")
    @Expose
    var uiData: UiData? = null
) :Serializable{

    /**
     * The banners live under the "ui_data" key. BannerData must also be Serializable for Java
     * serialization of the whole list to succeed.
     */
    data class UiData(
        @SerializedName("banners")
        @Expose
        var banners: List<BannerData>? = null
    ) : Serializable
}
