/*
 * Holds the two optional colours for a price, one for the struck-off value and one for the normal
 * text, both mapped from JSON keys.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PriceColorConfig(
    @Expose
    @SerializedName("strikeoff_color")
    val strikeOffColor: ColorData? = null,

    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null,
): Serializable
