/*
 * Gson-mapped brand entry with a title, a name and a deeplink action parsed as
 * CalvizoDeeplinkActionData from the "deeplink" key.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three fields default to null, so any missing key leaves that field null.
 */
data class BrandsData(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: CalvizoDeeplinkActionData? = null

) : Serializable
