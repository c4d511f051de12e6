/*
 * Action payload holding the single image to preview, read from the JSON "image" key and null when
 * missing.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class ImagePreviewActionData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null
): ActionData
