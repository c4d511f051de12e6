/*
 * Groups the optional banner_data and header_data objects of an import response; a key absent from
 * the JSON leaves its property null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImportAddressData constructor(
    @SerializedName("banner_data")
    @Expose
    val bannerData: BannerData? = null,

    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null
) : Serializable
