/*
 * Describes a delivery background as an optional list of colors, an optional image and an optional
 * anchor height, each read by Gson from its JSON key.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable
import java.util.ArrayList

/**
 * AnchorHeight is a Double, so a fractional height in the JSON is kept as it was sent.
 */
data class DeliveryBgData(
    @SerializedName("colors")
    @Expose
    val colors: ArrayList<ColorData>? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("anchor_height")
    @Expose
    val anchorHeight: Double? = null,
) : Serializable
