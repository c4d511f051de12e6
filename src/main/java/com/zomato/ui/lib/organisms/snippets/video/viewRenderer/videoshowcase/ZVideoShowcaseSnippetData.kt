/*
 * Holds the display data for a video showcase snippet and fills it from a network
 * VideoTextSnippetDataType1. setFrom maps the network fields onto styled text, image and media
 * objects, fixing text sizes, colours and an unrounded 16:9 video frame. The remaining fields and
 * tracking data are copied across as they are. VideoShowcaseVR renders this data, and
 * disableClickTracking returns true.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1

/**
 * Most fields are vars so that setFrom can fill an instance built with defaults;
 * secondaryClickActions is a val and setFrom never sets it.
 */
class ZVideoShowcaseSnippetData(
    var title: ZTextData? = null,
    var subtitle1: ZTextData? = null,
    var leftImage: ImageData? = null,
    var image: ZImageData? = null,
    var media: VideoShowcaseData? = null,
    var id: String? = null,
    var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var clickAction: ActionItemData? = null,
    var topTag: TagData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    LifecycleStateListenerData,
    BaseSnippetData2 {

    /**
     * Overwrites each field except secondaryClickActions, so fields copied straight across become
     * null when the network value is null.
     */
    fun setFrom(networkData: VideoTextSnippetDataType1) {
        title = ZTextData.create(
            textSize = 36,
            textData = networkData.title,
            maxLines = 2,
        )
        subtitle1 = ZTextData.create(
            textSize = 23,
            textData = networkData.subtitle1,
            colorRes = R.color.sushi_grey_800,
        )
        leftImage = networkData.leftImage
        image = ZImageData.fromImageData(networkData.image, bgColorLight = R.color.color_transparent)
        // media always gets a new VideoShowcaseData, even when networkData.video is null; in that
        // case only the corner and aspect settings are applied.
        media = VideoShowcaseData().apply {
            networkData.video?.let { setFrom(it) }
            makeCornersRounded = false
            // 16f/9f evaluates to about 1.778.
            aspectRatio = (16f/9f)
        }
        ratingSnippetItemData = networkData.ratingSnippetItemData
        clickAction = networkData.clickAction
        verticalSubtitles = networkData.verticalSubtitles
        extractAndSaveBaseTrackingData(networkData)
        id = networkData.id
        topTag = networkData.topTag
        contentDescription = networkData.contentDescription
    }

    /**
     * This always returns true, regardless of the data.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }
}
