/*
 * Holds the data for a type 14 restaurant card shown as a media carousel, filled from network data
 * by setFromNetworkData. Many inherited properties are overridden with null defaults. Mutable ones
 * such as carouselData, currentSelectedPage, pagerScrollState, nextSelectedPage and
 * enableScrolling hold pager and scroll state that views write at run time. setFromNetworkData
 * turns the network title and subtitle into white, ellipsized text, copies the other fields
 * across, and extracts base tracking data last.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.V2RestaurantCardDataType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14
import java.io.Serializable

class ZV2ResCardCarouselData14(
    var mediaCarousel: List<MediaSnippetType1Data>? = null
) : ZV2ResCardData14(), Serializable, UniversalRvData, CarouselResCardData, CompletelyVisibleScrollListener, LifecycleStateListenerData {
    /**
     * These val overrides are fixed at null and cannot be assigned later, not even by
     * setFromNetworkData.
     */
    override val infoTitle: TextData? = null
    override var carouselData: ZCarouselGalleryRvData? = null
    override val rating: RatingData? = null
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null
    override val title: TextData? = null
    override val subtitle: TextData? = null
    override var bgColor: ColorData? = null
    override val imageData: ImageData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val rightToggleButton: ToggleButtonData? = null
    override var isInActive: Boolean? = null
    override val secondaryClickActions: List<ActionItemData>? = null
    override var borderColor: ColorData? = null
    /**
     * Each instance gets its own LayoutConfigData, so unlike most properties here this one is
     * never null.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    override val isAd: Boolean? = null
    override var currentSelectedPage: Int? = null
    override var pagerScrollState: Int? = null
    override var nextSelectedPage: Int? = null
    var lastPageDependentDataPosition: Int? = null
    /**
     * Stays null until the gallery listener sets it to false on an item click or a touch.
     */
    var enableScrolling: Boolean? = null
    override var spanLayoutConfig: SpanLayoutConfig? = null
    /**
     * Starts false for each new instance, and nothing in this class sets it.
     */
    var isPreloadProcessCompleted: Boolean = false

    fun setFromNetworkData(data: V2RestaurantCardDataType14) {
        // The title falls back to one line when the network title or its maxLines is null. For
        // example, maxLines 2 shows two lines and ends longer text with an ellipsis.
        titleData = (ZTextData.create(
            18,
            data.title,
            colorId = R.color.sushi_white,
            maxLines = data.title?.maxLines ?: 1 ,
            ellipsize = TextUtils.TruncateAt.END
        ))
        // The subtitle falls back to two lines when the network subtitle or its maxLines is null,
        // and is also ellipsized at the end.
        subtitleData = (
            ZTextData.create(
                15,
                data.subtitle,
                colorId = R.color.sushi_white,
                maxLines = data.subtitle?.maxLines ?: 2,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        separatorData = data.separatorData
        leftImageData = data.leftImageData
        // This is the list that the gallery listener indexes with the card's normalised index when
        // tracking an item click.
        mediaCarousel = data.mediaCarousel
        clickAction = data.clickAction
        verticalSubtitles = data.verticalSubtitles
        gradient = data.gradient
        isInActive = data.isInActive
        spanLayoutConfig = data.spanLayoutConfig
        visibleCards = data.visibleCards
        ratingSnippetItemData = data.ratingSnippetItemData
        dummyBottomSubtitlesViewHeight = data.dummyBottomSubtitlesViewHeight
        // Runs after every field above has been copied from the same network object.
        extractAndSaveBaseTrackingData(data)
    }
}
