/*
 * Carousel variant of the type-11 restaurant card data: it adds a media list, a scroll flag and
 * pager state to the parent card fields. setFromNetworkData fills the card from a
 * V2RestaurantCardDataType11 response, building styled ZTextData for the title and two subtitles
 * and copying the other fields across. The pager and carouselData fields are not set there and
 * start null. CarouselCallbacks later writes enableScrolling and carouselData.shouldAutoScroll on
 * this object when the user touches or clicks the gallery.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import java.io.Serializable

class ZV2ResCardCarouselData11(
    override var imageData: ImageData? = null,
    var mediaCarousel: List<MediaSnippetType1Data>? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var enableScrolling: Boolean? = null
) : ZV2ResCardData11(), Serializable, UniversalRvData, LifecycleStateListenerData, CompletelyVisibleScrollListener, CarouselResCardData {

    /**
     * Replaces the parent's config with a separate default instance of its own.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    override var pagerScrollState: Int? = null
    override var currentSelectedPage: Int? = null
    override var nextSelectedPage: Int? = null
    /**
     * Starts false and, like the pager fields, is not touched by setFromNetworkData.
     */
    var isPreloadProcessCompleted: Boolean = false
    var lastPageDependentDataPosition: Int? = null
    override var carouselData: ZCarouselGalleryRvData? = null

    /**
     * Same as the parent: the id is ignored.
     */
    override fun getToggleButton(id: String?) = rightToggleButton

    fun setFromNetworkData(data: V2RestaurantCardDataType11) {
        titleData = ZTextData.create(58, data.title, textColor = R.color.sushi_white, maxLines = 2, ellipsize = TextUtils.TruncateAt.END, lineSpacingMultiplier = LINE_SPACING_MULTIPLIER)
        // maxLines takes the response's value and falls back to 1; for example, a subtitle with
        // maxLines 3 gives 3 and a null subtitle gives 1, while the title is fixed at 2.
        subtitleData = ZTextData.create(2, data.subtitle, textColor = R.color.sushi_grey_200, maxLines = data.subtitle?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)
        subtitle2Data = ZTextData.create(23, data.subtitle2, textColor = R.color.sushi_grey_800, maxLines = data.subtitle2?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)
        
        // References are copied as they are; the response's topRightToggleButton becomes
        // rightToggleButton.
        imageData = data.imageData
        mediaCarousel = data.mediaCarousel
        topLeftImageData = data.topLeftImageData
        topLeftTag = data.topLeftTag
        ratingSnippetItemData = data.ratingSnippetItemData
        rightToggleButton = data.topRightToggleButton
        verticalSubtitles = data.verticalSubtitles
        clickAction = data.clickAction
        expandableContainerData = data.expandableContainerData
        isInActive = data.isInActive
        enableScrolling = data.enableScrolling
        shouldAnimateBorder = data.shouldAnimateBorder
        borderAnimYFactor = data.borderAnimYFactor
        border = data.border
        contentDescription = data.contentDescription
        extractAndSaveBaseTrackingData(data)
    }
}
