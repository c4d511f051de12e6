/*
 * Holds data for the video variant of restaurant card type 11, filled from a network
 * V2RestaurantCardDataType11 through setFromNetworkData. The base card's image, title, subtitle,
 * info title, rating and feature image are always null here. The text shown comes from titleData
 * and the subtitle fields set during that copy, and the video comes from the first media carousel
 * entry.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import java.io.Serializable

class ZV2ResCardVideoData11(var videoData: NetworkVideoData? = null) : ZV2ResCardData11(), Serializable,
    ZResCardBaseData, UniversalRvData,
    LifecycleStateListenerData, CompletelyVisibleScrollListener {

    override val imageData: ImageData?
        get() = null

    override val title: TextData?
        get() = null

    override val subtitle: TextData?
        get() = null

    override val infoTitle: TextData?
        get() = null

    /**
     * bgColor and borderColor are stored and start as null. setFromNetworkData does not set them.
     */
    override var bgColor: ColorData? = null

    override var borderColor: ColorData? = null

    override val rating: RatingData?
        get() = null

    override val rightBottomFeatureImage: ImageData?
        get() = null

    override var isAd: Boolean? = null

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /**
     * The id argument is ignored, and every lookup returns the single right toggle button.
     */
    override fun getToggleButton(id: String?) = rightToggleButton

    fun setFromNetworkData(data: V2RestaurantCardDataType11) {
        // The title is fixed at 2 lines. When a source text is null, maxLines falls back to 1 for
        // subtitle and subtitle2 and to 3 for subtitle3.
        this.titleData = ZTextData.Companion.create(
            58,
            data.title,
            truncateAt = TextUtils.TruncateAt.END,
            colorResId = R.color.sushi_white,
            maxLines = 2,
            lineSpacingMultiplier = 0.86f
        )
        this.subtitleData = ZTextData.Companion.create(
            2, data.subtitle,
            colorResId = R.color.sushi_grey_200,
            maxLines = data.subtitle?.maxLines ?: 1,
            truncateAt = TextUtils.TruncateAt.END
        )
        this.subtitle2Data = ZTextData.Companion.create(
            23, data.subtitle2,
            colorResId = R.color.sushi_grey_800,
            maxLines = data.subtitle2?.maxLines ?: 1,
            truncateAt = TextUtils.TruncateAt.END
        )
        this.subtitle3Data = ZTextData.Companion.create(
            2, data.subtitle3,
            colorResId = R.color.sushi_white,
            maxLines = data.subtitle3?.maxLines ?: 3,
            truncateAt = TextUtils.TruncateAt.END
        )
        // If mediaCarousel is null, or no first entry is found, or that entry's mediaData is not a
        // NetworkVideoData, videoData becomes null. This overwrites any value passed to the
        // constructor.
        this.videoData = data.mediaCarousel?.let { getListItemOrNull(0, it) }?.mediaContent?.mediaData as? NetworkVideoData
        // The remaining fields are assigned by reference from the source object, not rebuilt.
        this.topLeftImageData = data.topLeftImageData
        this.topLeftTag = data.topLeftTag
        this.ratingSnippetItemData = data.ratingSnippetItemData
        this.rightToggleButton = data.topRightToggleButton
        this.verticalSubtitles = data.verticalSubtitles
        this.clickAction = data.clickAction
        this.isInActive = data.isInActive
        this.borderAnimYFactor = data.borderAnimYFactor
        this.shouldAnimateBorder = data.shouldAnimateBorder
        this.border = data.border
        this.contentDescription = data.contentDescription
        this.expandableContainerData = data.expandableContainerData
        // Tracking data is extracted from the same source object after all display fields are set.
        extractAndSaveBaseTrackingData(data)
    }

}
