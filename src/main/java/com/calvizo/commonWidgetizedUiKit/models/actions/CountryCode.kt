/*
 * Holds one country-code entry as Gson reads it. Every field is nullable and defaults to null, so
 * missing keys leave nulls, and the properties can still change after parsing.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryCode(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("code")
    @Expose
    var code: Int? = null,
    @SerializedName("display_name")
    @Expose
    var displayName: String? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null
) : Serializable
