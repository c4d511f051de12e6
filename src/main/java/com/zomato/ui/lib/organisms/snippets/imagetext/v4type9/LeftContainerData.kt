/*
 * Models the left container of the snippet, read by Gson from the JSON keys image, top_left_image
 * and should_not_apply_border.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every field defaults to null when its key is absent from the JSON.
 */
data class LeftContainerData(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,

    @SerializedName("should_not_apply_border")
    @Expose
    val shouldNotApplyBorder: Boolean? = null
) : Serializable
