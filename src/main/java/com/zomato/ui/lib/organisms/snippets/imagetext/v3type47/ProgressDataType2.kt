/*
 * Gson-mapped, Serializable settings for a progress indicator: fill value, colours, background,
 * shadow, title, corner radius, side images and a flag for animating to completion.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ProgressDataType2(
    @Expose @SerializedName("progress") var progress: Int? = null,
    @Expose @SerializedName("progress_colors") val progressColors: List<ColorData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("shadow_color") val shadowColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("should_animate_to_completion") val shouldAnimateToCompletion: Boolean? = null,
    @Expose @SerializedName(value = "image", alternate = ["left_image"]) val leftImage: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null
) : Serializable {
    var hasAnimated: Boolean? = null
}
