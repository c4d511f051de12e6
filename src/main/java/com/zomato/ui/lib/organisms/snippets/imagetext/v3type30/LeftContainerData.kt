/*
 * Describes the left-hand block of an image-text snippet: one image or a list of images, a
 * background image and colour, a top-left image, an optional nested BottomContainerData and a
 * corner radius, each read by Gson from the key beside it. Serializable lets the object travel
 * through Java serialization together with its BottomContainerData, which is Serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class LeftContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeftContainerData) return false

        if (imageData != other.imageData) return false
        // List equality compares element by element and in order, so the same images in another
        // order make two containers unequal.
        if (images != other.images) return false
        if (bgImageData != other.bgImageData) return false
        if (bgColorData != other.bgColorData) return false
        if (topLeftImageData != other.topLeftImageData) return false
        // The nested comparison uses BottomContainerData.equals, which checks its colour and
        // title.
        if (bottomContainerData != other.bottomContainerData) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    override fun hashCode(): Int {
        // Seven fields fold together with multiplier 31. A null list and an empty list differ,
        // because the empty list hashes to 1 rather than 0.
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        result = 31 * result + (topLeftImageData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeftContainerData(imageData=$imageData, images=$images, bgImageData=$bgImageData, bgColorData=$bgColorData, topLeftImageData=$topLeftImageData, bottomContainerData=$bottomContainerData, cornerRadius=$cornerRadius)"
    }
}
