/*
 * Holds an overlay's background colour and optional corner radius, which Gson reads from
 * "bg_color" and "corner_radius". It implements java.io.Serializable, so it can be written with
 * Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class OverlayContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgData: ColorData?,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null
) : Serializable
