/*
 * Describes one progress state read by Gson: an integer progress, a list of progress colors, a
 * background color, an image and a title, all nullable and Java-serializable.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ProgressData(
    @Expose
    @SerializedName("progress")
    val progress: Int? = null,
    @Expose
    @SerializedName("progress_colors")
    val progressColors: List<ColorData>? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
