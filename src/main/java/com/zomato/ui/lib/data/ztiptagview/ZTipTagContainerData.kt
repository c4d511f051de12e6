/*
 * Holds a tip tag container parsed by Gson: an optional title, solid background color and
 * gradient, each null when its key is absent, and Serializable so it can travel through Java
 * serialization.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTipTagContainerData(
        @SerializedName("title")
        @Expose val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose val bgColor: ColorData? = null,
        @SerializedName("gradient")
        @Expose val gradientColorData: GradientColorData? = null) : Serializable
