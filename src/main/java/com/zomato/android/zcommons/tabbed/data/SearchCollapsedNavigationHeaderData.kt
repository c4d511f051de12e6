/*
 * Holds the title, background colour and corner radius of a collapsed navigation header, each
 * bound to the JSON key in its @SerializedName; all three are nullable and default to null.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SearchCollapsedNavigationHeaderData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("background_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null
) : Serializable
