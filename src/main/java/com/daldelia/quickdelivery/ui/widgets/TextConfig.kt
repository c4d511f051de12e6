/*
 * Text style read from JSON by Gson that pairs a TextSizeData font with a ColorData. Either one is
 * null when its key is missing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

data class TextConfig(
    @Expose @SerializedName("font") val font: TextSizeData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null
): Serializable
