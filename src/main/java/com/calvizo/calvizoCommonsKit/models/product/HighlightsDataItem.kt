/*
 * One highlight entry with title, description and icon strings, each null when omitted; being
 * Serializable lets it travel inside its collection.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HighlightsDataItem(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("icon")
    val icon: String? = null
) : Serializable
