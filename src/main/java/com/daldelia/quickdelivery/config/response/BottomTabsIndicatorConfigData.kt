/*
 * Describes an indicator style parsed from JSON: a color given as ColorData or as a hex string,
 * plus an optional height.
 */
package com.daldelia.quickdelivery.config.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class BottomTabsIndicatorConfigData(
    @Expose
    @SerializedName("color")
    val color: ColorData? = null,
    @Expose
    @SerializedName("color_hex")
    val colorHex: String? = null,
    @Expose
    @SerializedName("height")
    val height: Int? = null,
) : Serializable
