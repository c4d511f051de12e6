package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A header image that loads in two steps: the small thumbnail first (at the given image size), then
 * the full image over it. [thumbLoaded] is set on the client once the thumbnail is shown, so a
 * rebind goes straight to the full image.
 */
data class MediaDetailsData(
    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("thumb_url")
    val thumbUrl: String? = null,

    @Expose
    @SerializedName("image_width")
    val imageWidth: Int? = null,

    @Expose
    @SerializedName("image_height")
    val imageHeight: Int? = null
) : Serializable {

    var thumbLoaded: Boolean? = null
}
