/*
 * Separator style read from JSON by Gson: a type string and a ColorData, each null when its key is
 * missing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SeparatorConfig(

    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null
): Serializable
