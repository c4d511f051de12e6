/*
 * Holds what a carousel restaurant card shows, along with its pager state, and fills most of that
 * from a network card model. setFromNetworkData turns each text field into ZTextData with a fixed
 * size, colour and ellipsis. It falls back to a default line count when the server sends none,
 * copies images, gradients, separators and actions by reference, and saves base tracking data
 * last. Pager fields and carouselData are not touched by that mapping, so they keep any values
 * they already had.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2RestaurantCardDataType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

/**
 * All four constructor values may be null, and enableScrolling is set to false from the gallery
 * callbacks after a touch or item click.
 */
class ZV2ResCardCarouselData15(
    override var imageData: ImageData? = null,
    var mediaCarousel: List<MediaSnippetType1Data>? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var enableScrolling: Boolean? = null
) : ZV2ResCardData15(),
    Serializable,
    UniversalRvData,
    LifecycleStateListenerData,
    CompletelyVisibleScrollListener,
    CarouselResCardData {
    /**
     * Each card gets its own new LayoutConfigData rather than a shared one.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    override var carouselData: ZCarouselGalleryRvData? = null
    /**
     * The page and scroll-state fields stay null until something outside this class assigns them.
     */
    override var currentSelectedPage: Int? = null

    var lastPageDependentDataPosition: Int? = null
    override var nextSelectedPage: Int? = null
    override var pagerScrollState: Int? = null
    /**
     * Starts false for every new card, and setFromNetworkData does not reset it.
     */
    var isPreloadProcessCompleted: Boolean = false

    /**
     * sourceId is ignored, so every caller gets rightToggleButton.
     */
    override fun getToggleButton(sourceId: String?): ToggleButtonData? = rightToggleButton

    /**
     * Overwrites every display field it sets from data, with nullable sources left null instead of
     * keeping older values.
     */
    fun setFromNetworkData(data: V2RestaurantCardDataType15) {
        // The title falls back to three lines, so title.maxLines null gives 3 and title.maxLines 2
        // gives 2.
        titleData = ZTextData.create(
            data = data.title,
            size = 46,
            maxLines = data.title?.maxLines ?: 3,
            colorResId = R.color.color_black,
            ellipsize = TextUtils.TruncateAt.END,
            lineSpacingMultiplier = 0.86f
        )

        // Most subtitles fall back to one line. The prefix image built next uses its width and
        // height in dp converted to px, or Int.MIN_VALUE for a side that is missing.
        subtitleData = ZTextData.create(
            data = data.subtitle,
            size = 2,
            maxLines = data.subtitle?.maxLines ?: 1,
            colorResId = R.color.sushi_grey_700,
            ellipsize = TextUtils.TruncateAt.END
        )

        // Dimensions are taken from the prefix image width and height
        subtitle1ImageData = ZImageData.fromImageData(
            data.subtitle?.prefixImage,
            imageDimensionInterface = SimpleImageDimension(
                data.subtitle?.prefixImage?.width?.dpToPx() ?: Int.MIN_VALUE,
                data.subtitle?.prefixImage?.height?.dpToPx() ?: Int.MIN_VALUE
            )
        )

        // subtitle2, 3 and 4 use the same fixed grey colour resource as subtitle.
        subtitle2Data = ZTextData.create(
            data = data.subtitle2Data,
            size = 2,
            maxLines = data.subtitle2Data?.maxLines ?: 1,
            colorResId = R.color.sushi_grey_700,
            ellipsize = TextUtils.TruncateAt.END
        )

        // The three top-container texts are white and come from topContainerData, the same object
        // whose bgGradient becomes topGradientColorData below.
        topTitleData = ZTextData.create(
            data = data.topContainerData?.titleData,
            size = 21,
            maxLines = data.topContainerData?.titleData?.maxLines ?: 1,
            colorResId = R.color.sushi_white,
            ellipsize = TextUtils.TruncateAt.END
        )

        topSubtitleData = ZTextData.create(
            data = data.topContainerData?.subtitleData,
            size = 42,
            maxLines = data.topContainerData?.subtitleData?.maxLines ?: 1,
            colorResId = R.color.sushi_white,
            ellipsize = TextUtils.TruncateAt.END
        )

        topSubtitle2Data = ZTextData.create(
            data = data.topContainerData?.subtitle2Data,
            size = 22,
            maxLines = data.topContainerData?.subtitle2Data?.maxLines ?: 1,
            colorResId = R.color.sushi_white,
            ellipsize = TextUtils.TruncateAt.END
        )

        subtitle3Data = ZTextData.create(
            data = data.subtitle3Data,
            size = 2,
            maxLines = data.subtitle3Data?.maxLines ?: 1,
            colorResId = R.color.sushi_grey_700,
            ellipsize = TextUtils.TruncateAt.END
        )

        subtitle4Data = ZTextData.create(
            data = data.subtitle4Data,
            size = 2,
            maxLines = data.subtitle4Data?.maxLines ?: 1,
            colorResId = R.color.sushi_grey_700,
            ellipsize = TextUtils.TruncateAt.END
        )

        // subtitle5 and subtitle6 take their colour from a theme attribute rather than a fixed
        // resource, so they follow the current theme.
        subtitle5Data = ZTextData.create(
            data = data.subtitle5Data,
            size = 2,
            maxLines = data.subtitle5Data?.maxLines ?: 1,
            colorAttr = R.attr.color_text_secondary,
            ellipsize = TextUtils.TruncateAt.END
        )

        subtitle6Data = ZTextData.create(
            data = data.subtitle6Data,
            size = 2,
            maxLines = data.subtitle6Data?.maxLines ?: 1,
            colorAttr = R.attr.color_text_secondary,
            ellipsize = TextUtils.TruncateAt.END
        )

        // No maxLines is passed here, so the default in ZTextData.create applies.
        bottomSubtitle = ZTextData.create(data = data.bottomSubtitleData, size = 2, colorResId = R.color.sushi_grey_700, ellipsize = TextUtils.TruncateAt.END)

        // imageTopContainerData also supplies topContainerImageData and
        // topContainerTilePrefixImageData further down, and all three are null when it is absent.
        topContainerTitleData = ZTextData.create(
            data = data.imageTopContainerData?.titleData,
            size = 2,
            maxLines = data.imageTopContainerData?.titleData?.maxLines ?: 1,
            colorAttr = R.attr.color_text_secondary,
            ellipsize = TextUtils.TruncateAt.END
        )

        // From here on, values are assigned straight from data with no copy and no fallback.
        bottomImageData = data.bottomImageData

        topLeftImageData = data.topLeftImageData

        bottomSeparatorData = data.bottomSeparator

        railTopSeparatorData = data.topSeparator

        bgGradientColorData = data.bgGradient

        // The root bgGradient and the top container's bgGradient go to two separate fields.
        topGradientColorData = data.topContainerData?.bgGradient

        imageData = data.imageData

        // The gallery callbacks read this list by the card's current index when an item is
        // clicked.
        mediaCarousel = data.mediaCarousel

        ratingSnippetItemData = data.ratingSnippetItemData

        // This is the value getToggleButton returns.
        rightToggleButton = data.topRightToggleButton

        clickAction = data.clickAction

        isInActive = data.isInActive

        border = data.border

        // topSeparatorData comes from the top container, while railTopSeparatorData above takes
        // the card's own topSeparator.
        topSeparatorData = data.topContainerData?.separator

        circularIconData = data.circularIconData

        contentDescription = data.contentDescription

        id = data.id

        topContainerImageData = data.imageTopContainerData?.bgImageData

        topContainerTilePrefixImageData = data.imageTopContainerData?.imageData

        // Runs after all fields are assigned, taking the network object itself as input.
        extractAndSaveBaseTrackingData(data)
    }
}
