/*
 * Carries a title, subtitle, border colour and background colour for a price box, read by Gson
 * from the listed keys.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a missing key leaves that part unset; Java
 * serialization of an instance also needs TextData and ColorData to be Serializable.
 */
data class PriceBoxContainer(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
) : Serializable
