/*
 * Styles an overlay with a title text, background colour, border and top and bottom corner radii,
 * each optional and read from its own JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable like CSAOCornerRadiusData, which it nests under "corner_radius_data".
 */
data class CSAOOverlayData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_data")
    val borderData: Border? = null,
    @Expose
    @SerializedName("corner_radius_data")
    val cornerRadiusData: CSAOCornerRadiusData? = null
): Serializable
