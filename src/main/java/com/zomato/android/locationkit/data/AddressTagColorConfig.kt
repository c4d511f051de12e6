/*
 * Carries the optional background, border and text colors for an address tag as JSON-mapped,
 * Serializable fields.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Any color absent from the JSON stays null.
 */
data class AddressTagColorConfig(

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("text_color")
    @Expose
    val textColor: ColorData? = null,

) : Serializable
