/*
 * Holds a map marker's icon and background colour, read by Gson from "icon" and "bg_color".
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

/**
 * Either field is null when its key is absent.
 */
data class MarkerIconData(
    @Expose
    @SerializedName("icon")
    val iconData: IconData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?
) : Serializable
