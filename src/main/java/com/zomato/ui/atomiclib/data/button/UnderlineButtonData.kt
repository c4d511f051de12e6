package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The line drawn under a text button: its colour, its gap below the text and its thickness (both
 * dimension resources; null keeps the default).
 */
data class UnderlineButtonData(
    @SerializedName("color")
    @Expose
    val color: ColorData? = null,
    @SerializedName("y_offset")
    @Expose
    val yOffset: Int? = null,
    @SerializedName("stroke_size")
    @Expose
    val strokeSize: Int? = null
) : Serializable
