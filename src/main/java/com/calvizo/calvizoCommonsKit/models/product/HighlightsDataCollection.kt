/*
 * Headed, typed list of highlight items parsed by Gson; items is a mutable list, so parsed
 * contents can be changed in place.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HighlightsDataCollection(
    @Expose
    @SerializedName("heading")
    val heading: String? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("items")
    val items: MutableList<HighlightsDataItem>? = null
) : Serializable
