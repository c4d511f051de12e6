/*
 * Holds a widget payload, read from JSON by Gson, with a foreground color, a background color, and
 * size and type strings; each field is nullable and defaults to null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class BType266Data(
    @SerializedName("color")
    @Expose
    val color: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("size")
    @Expose
    val size: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
) : BaseWidgetData() {
    /**
     * Prints only the four constructor fields, in declaration order, so any state inherited from
     * BaseWidgetData is left out.
     */
    override fun toString(): String {
        return "BType266Data(color=$color, bgColor=$bgColor, size=$size, type=$type)"
    }
}
