/*
 * Holds the data for the video variant of the type 14 restaurant card, adding a network video on
 * top of the type 14 card data. Fields that the shared card interfaces require but this card does
 * not show are fixed to null or to defaults. setFromNetworkData fills the card from a
 * V2RestaurantCardDataType14 response. It styles the title and subtitle as white, end-ellipsized
 * text and takes the video from the first media carousel item.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.V2RestaurantCardDataType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14
import java.io.Serializable

class ZV2ResCardVideoData14(
    var videoData: NetworkVideoData? = null
) : ZV2ResCardData14(), Serializable, ZResCardBaseData, UniversalRvData, LifecycleStateListenerData, CompletelyVisibleScrollListener {
    
    /**
     * These overrides satisfy the inherited card interfaces. Those declared val stay null for this
     * card. The var ones can be set later, as setFromNetworkData does for spanLayoutConfig,
     * ratingSnippetItemData and isInActive.
     */
    override var bgColor: ColorData? = null

    override var borderColor: ColorData? = null

    override var spanLayoutConfig: SpanLayoutConfig? = null

    override val layoutConfigData: LayoutConfigData = LayoutConfigData()

    override val imageData: ImageData? = null

    override val title: TextData? = null

    override val subtitle: TextData? = null

    override val infoTitle: TextData? = null

    override val rating: RatingData? = null

    override val rightBottomFeatureImage: ImageData? = null

    override val secondaryClickActions: List<ActionItemData>? = null

    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null

    override val isAd: Boolean? = null

    override val rightToggleButton: ToggleButtonData? = null

    override var isInActive: Boolean? = null

    fun setFromNetworkData(data: V2RestaurantCardDataType14) {
        // The title defaults to one line and the subtitle to two when the response gives no
        // maxLines; text size types 18 and 15 are passed as given.
        titleData = ZTextData.create(
            textSizeType = 18,
            textData = data.title,
            color = R.color.sushi_white,
            maxLines = data.title?.maxLines ?: 1,
            ellipsize = TextUtils.TruncateAt.END
        )
        subtitleData = ZTextData.create(
            textSizeType = 15,
            textData = data.subtitle,
            color = R.color.sushi_white,
            maxLines = data.subtitle?.maxLines ?: 2,
            ellipsize = TextUtils.TruncateAt.END
        )
        separatorData = data.separatorData
        leftImageData = data.leftImageData
        // Only the first carousel entry is read, so a null or empty carousel, or an entry with no
        // media content, leaves mediaData null.
        val mediaData = data.mediaCarousel?.let { getListItemOrNull(0, it) }
            ?.mediaContent?.mediaData
        // Media that is not a NetworkVideoData sets videoData to null, overwriting any earlier
        // value.
        videoData = mediaData as? NetworkVideoData
        clickAction = data.clickAction
        verticalSubtitles = data.verticalSubtitles
        gradient = data.gradient
        isInActive = data.isInActive
        spanLayoutConfig = data.spanLayoutConfig
        visibleCards = data.visibleCards
        dummyBottomSubtitlesViewHeight = data.dummyBottomSubtitlesViewHeight
        ratingSnippetItemData = data.ratingSnippetItemData
        // Tracking data is extracted from the same response after all display fields have been
        // copied.
        extractAndSaveBaseTrackingData(data)
    }
}
