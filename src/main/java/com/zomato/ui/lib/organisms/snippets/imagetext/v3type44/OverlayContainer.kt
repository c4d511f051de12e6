/*
 * Holds an optional title, icon and background colour for an overlay, read through Gson from the
 * JSON keys title, icon and bg_color; it is Serializable, so Java serialization can carry it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OverlayContainer(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("icon")
        val iconData: IconData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null
) : Serializable
