package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Bottom strip of a V3 image-text snippet of type 47: a title and subtitle over a progress bar,
 * an image on the right, on its own background colour.
 */
data class V3ImageTextSnippet47BottomContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("progress_data") val progressData: ProgressDataType2? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
