/*
 * Holds a list of images and an aspect ratio for them, read from the JSON keys images and
 * aspect_ratio.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Unlike images, aspectRatio has no default, so Kotlin callers must always pass it, even as null.
 */
data class ImageContainer(
    @Expose @SerializedName("images") val images: List<ImageData>? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float?
) : Serializable
