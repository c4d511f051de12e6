/*
 * Gson model for an image tag view. It holds an optional image, tag and overlay badge list read
 * from JSON keys, and all default to null. cornerRadiusInPixel carries no Gson annotations and is
 * meant to be set in code.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class ImageTagData(
    @SerializedName("overlay_badges")
    @Expose
    val overlayBadgeData: List<OverlayBadgeData>? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    val cornerRadiusInPixel: Int? = null
): Serializable
