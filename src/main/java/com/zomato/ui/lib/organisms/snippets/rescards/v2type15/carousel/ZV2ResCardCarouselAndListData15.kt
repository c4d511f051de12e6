/*
 * Holds the display state of a restaurant card that pairs a media carousel with item lists, and
 * fills that state from a V2RestaurantCardDataType15 network object. setFromNetworkData copies
 * each network field onto an inherited ZV2ResCardData15 property. It wraps texts in ZTextData with
 * line limits and end truncation, and it builds the two lists items and infoitems. The pager
 * fields currentSelectedPage, nextSelectedPage and pagerScrollState start null and are not touched
 * by that mapping. Because setFromNetworkData overwrites imageData, mediaCarousel and
 * ratingSnippetItemData, values passed to the constructor last only until it runs.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.toPixelSize
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2RestaurantCardDataType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

class ZV2ResCardCarouselAndListData15(
    imageData: ImageData? = null,
    var mediaCarousel: List<MediaSnippetType1Data>? = null,
    ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var enableScrolling: Boolean? = null,
    var items: List<UniversalRvData>? = null,
    var infoitems: List<UniversalRvData>? = null
) : ZV2ResCardData15(), Serializable, UniversalRvData, LifecycleStateListenerData, CompletelyVisibleScrollListener, CarouselResCardData {

    /**
     * The constructor value seeds this override, and setFromNetworkData later replaces it with
     * data.imageData, even when that is null.
     */
    override var imageData = imageData

    override var ratingSnippetItemData = ratingSnippetItemData

    /**
     * Each instance gets its own new LayoutConfigData rather than one shared between cards.
     */
    override var layoutConfigData = LayoutConfigData()

    /**
     * The key is ignored, so every call returns rightToggleButton, which setFromNetworkData sets
     * from data.topRightToggleButton.
     */
    override fun getToggleButton(key: String?): ToggleButtonData? = rightToggleButton

    /**
     * Starts null, and setFromNetworkData leaves it alone, so mapping the card again keeps the
     * page already selected.
     */
    override var currentSelectedPage: Int? = null

    override var carouselData: ZCarouselGalleryRvData? = null

    /**
     * Starts null and, like the pager fields, is not reset by setFromNetworkData.
     */
    var lastPageDependentDataPosition: Int? = null

    override var nextSelectedPage: Int? = null

    override var pagerScrollState: Int? = null

    /**
     * Starts false and is not reset by setFromNetworkData, so a remapped card keeps the value it
     * had.
     */
    var isPreloadProcessCompleted: Boolean = false

    fun setFromNetworkData(data: V2RestaurantCardDataType15) {
        // The title falls back to three lines when the network title gives no maxLines, while most
        // texts below fall back to one; for example, a title with maxLines null is limited to 3.
        titleData = ZTextData.create(46, data.title, maxLines = data.title?.maxLines ?: 3, truncateAt = TextUtils.TruncateAt.END, lineSpacingMultiplier = 0.86f)
        subtitleData = ZTextData.create(2, data.subtitle, maxLines = data.subtitle?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        // The width and the height come from the prefix image's width and height. A missing side
        // falls back to Int.MIN_VALUE.
        subtitle1ImageData = ZImageData.fromImageData(data.subtitle?.prefixImage, imageDimensionInterface = SimpleImageDimension(data.subtitle?.prefixImage?.width?.toPixelSize() ?: Int.MIN_VALUE, data.subtitle?.prefixImage?.height?.toPixelSize() ?: Int.MIN_VALUE))
        subtitle2Data = ZTextData.create(2, data.subtitle2Data, maxLines = data.subtitle2Data?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        // The three top container texts are all set to the base white colour attribute, and each
        // reads from topContainerData, so a missing container gives texts built from null.
        topTitleData = ZTextData.create(21, data.topContainerData?.titleData, textColorAttr = R.attr.color_base_white, maxLines = data.topContainerData?.titleData?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        topSubtitleData = ZTextData.create(42, data.topContainerData?.subtitleData, textColorAttr = R.attr.color_base_white, maxLines = data.topContainerData?.subtitleData?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        topSubtitle2Data = ZTextData.create(22, data.topContainerData?.subtitle2Data, textColorAttr = R.attr.color_base_white, maxLines = data.topContainerData?.subtitle2Data?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        subtitle3Data = ZTextData.create(2, data.subtitle3Data, maxLines = data.subtitle3Data?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        subtitle4Data = ZTextData.create(2, data.subtitle4Data, maxLines = data.subtitle4Data?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        // Unlike its neighbours, bottomSubtitle gets no maxLines argument, so the default of
        // ZTextData.create applies.
        bottomSubtitle = ZTextData.create(2, data.bottomSubtitleData, truncateAt = TextUtils.TruncateAt.END)
        subtitle5Data = ZTextData.create(2, data.subtitle5Data, textColorAttr = R.attr.color_text_secondary, maxLines = data.subtitle5Data?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        subtitle6Data = ZTextData.create(2, data.subtitle6Data, textColorAttr = R.attr.color_text_secondary, maxLines = data.subtitle6Data?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        topContainerTitleData = ZTextData.create(2, data.imageTopContainerData?.titleData, textColorAttr = R.attr.color_text_secondary, maxLines = data.imageTopContainerData?.titleData?.maxLines ?: 1, truncateAt = TextUtils.TruncateAt.END)
        bottomImageData = data.bottomImageData
        topLeftImageData = data.topLeftImageData
        bottomSeparatorData = data.bottomSeparator
        railTopSeparatorData = data.topSeparator

        // The single snippetResultObject is wrapped in a one-item list for the delegate, and
        // filterNotNull drops null results; with no delegate set, items becomes null.
        items = UiLibBridge.delegate?.buildTabSnippetDefaults(data.snippetResultObject?.let { listOf(it) })?.filterNotNull()
        // Only the first horizontal rail loses its leading spacing
        (items?.firstOrNull { it is HorizontalRvData } as? HorizontalRvData)?.addInitialSpacing = false
        // infoitems always holds exactly one HorizontalRvData rail, built even when
        // bottomHorizontalCarouselTitles is null, and its leading spacing is turned off like that
        // of the first rail in items.
        infoitems = listOf(HorizontalRvData(data.bottomHorizontalCarouselTitles as? MutableList<InfoRailType4Data>).apply { addInitialSpacing = false })
        bgGradientColorData = data.bgGradient
        topGradientColorData = data.topContainerData?.bgGradient
        // Overwrites the values passed to the constructor for these three properties, null
        // included.
        imageData = data.imageData
        mediaCarousel = data.mediaCarousel
        ratingSnippetItemData = data.ratingSnippetItemData
        rightToggleButton = data.topRightToggleButton
        clickAction = data.clickAction
        isInActive = data.isInActive
        border = data.border
        topSeparatorData = data.topContainerData?.separator
        circularIconData = data.circularIconData
        contentDescription = data.contentDescription
        id = data.id
        topContainerImageData = data.imageTopContainerData?.bgImageData
        topContainerTilePrefixImageData = data.imageTopContainerData?.imageData
        // Runs last and takes the whole network object rather than the fields mapped above.
        extractAndSaveBaseTrackingData(data)
    }
}
