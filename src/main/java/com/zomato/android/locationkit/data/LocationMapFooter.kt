/*
 * Holds an optional footer that Gson reads from the keys type, title, subtitle and bg_color. All
 * four properties are mutable and null until set. The class is Serializable, and its toString
 * lists all four.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LocationMapFooter(
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null
) : Serializable {
    override fun toString(): String {
        return "LocationMapFooter(type=$type, title=$title, subtitle=$subtitle, bgColor=$bgColor)"
    }
}
