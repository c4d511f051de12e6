package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import java.io.Serializable

/**
 * The still shown in place of a video until it plays: an image url with its aspect ratio, or a
 * frame already grabbed on the device as a Base64-encoded image (never serialised).
 */
open class VideoThumbnailData : Serializable {

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = null

    @Transient
    var bitmap: String? = null

    /** The size the still is loaded at (set on the client, as on ImageData). */
    @Transient
    var imageDimensionInterface: ImageDimensionProvider? = null
}
