/*
 * Gson-mapped, Serializable model for a tag: title text, background color, border color, border
 * width and corner radius. Every field is nullable and defaults to null, so a JSON payload can
 * leave out any of them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomTagContainer(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Float? = null,
    @Expose
    @SerializedName("corner_radius") val cornerRadius: Int? = null
): Serializable
