/*
 * Holds one optional colour set for the floating pill, read by Gson: two background colours and an
 * icon colour. FloatingPillWidget keeps one Config for its collapsed look and one for its expanded
 * look.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class Config(
    @SerializedName("bg_color1")
    @Expose
    val bgColor1: ColorData?,
    @SerializedName("bg_color2")
    @Expose
    val bgColor2: ColorData?,
    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData?

) : Serializable {
    override fun toString(): String {
        return "Config(bgColor1=$bgColor1, bgColor2=$bgColor2, iconColor=$iconColor)"
    }
}
