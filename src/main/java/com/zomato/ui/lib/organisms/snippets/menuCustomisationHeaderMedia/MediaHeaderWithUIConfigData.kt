package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.MediaDetailsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

/**
 * Gson model for the media header of the menu customisation sheet: an image or a video (by its
 * media type) at the given size, a low resolution image shown while the media loads, a tag at the
 * left and icons at the right. tracked records that its impression was sent.
 */
data class MediaHeaderWithUIConfigData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("media") val mediaData: Media? = null,
    @Expose @SerializedName("media_details") val mediaDetailsData: MediaDetailsData? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("should_disable_image_loading") val shouldDisableImageLoading: Boolean? = null,
    @Expose @SerializedName("left_tag") val leftTag: TagData? = null,
    @Expose @SerializedName("right_icons") val rightIconsData: List<IconData>? = null,
) : BaseSnippetData(), UniversalRvData {

    @set:JvmName("setTrackedFlag")
    var tracked: Boolean = false
}
