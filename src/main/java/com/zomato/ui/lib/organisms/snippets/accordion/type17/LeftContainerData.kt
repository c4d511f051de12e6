/*
 * Groups a row's left-side images, read from the JSON keys image and top_left_image; the vertical
 * item loads and sizes its top-left view from imageData.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class LeftContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
) : Serializable
