/*
 * Turns V2RestaurantCardDataType15 network data into the ready-to-display fields of a
 * ZV2ResCardData15, plus an optional network video. setFromNetworkData does all of the mapping in
 * a single pass. It wraps each text in ZTextData with a fixed style, colour, ellipsis and a
 * default line count, and copies images, separators, gradients, actions and ids across directly.
 * The video is taken only from the first media carousel item. The overridden interface properties
 * stay fixed at null, and the display values live in the separate inherited fields that the mapper
 * fills.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2RestaurantCardDataType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

/**
 * videoData can be given in the constructor, but setFromNetworkData always overwrites it, possibly
 * with null.
 */
class ZV2ResCardVideoData15(var videoData: NetworkVideoData? = null) : ZV2ResCardData15(), Serializable, ZResCardBaseData, UniversalRvData, LifecycleStateListenerData, CompletelyVisibleScrollListener {
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    /**
     * These vals are constant nulls; the display values live in titleData, subtitleData and
     * related fields set below.
     */
    override val infoTitle: TextData? = null
    override val imageData: ImageData? = null
    override val title: TextData? = null
    override val rating: RatingData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val subtitle: TextData? = null
    /**
     * The key is ignored, and this returns null until setFromNetworkData copies
     * topRightToggleButton into rightToggleButton.
     */
    override fun getToggleButton(key: String?): ToggleButtonData? {
        return rightToggleButton
    }

    override val isAd: Boolean? = null

    fun setFromNetworkData(data: V2RestaurantCardDataType15) {
        // Only the title falls back to 3 lines when the server sends no maxLines; the other texts
        // fall back to 1.
        titleData = ZTextData.create(46, data.title, textColor = com.zomato.ui.lib.R.color.color_black,
            maxLines = data.title?.maxLines ?: 3, ellipsize = TextUtils.TruncateAt.END, lineSpacingMultiplier = 0.86f)

        // The subtitle text and its prefix image both come from data.subtitle; if the image has no
        // width or height, that side becomes Int.MIN_VALUE instead of a toPx value.
        subtitleData = ZTextData.create(2, data.subtitle, textColor = com.zomato.ui.lib.R.color.sushi_grey_700, maxLines = data.subtitle?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)
        // The prefix image width and height are used for the dimensions.
        subtitle1ImageData = ZImageData.fromImageData(data.subtitle?.prefixImage, imageDimensionInterface = SimpleImageDimension(data.subtitle?.prefixImage?.width?.toPx() ?: Int.MIN_VALUE, data.subtitle?.prefixImage?.height?.toPx() ?: Int.MIN_VALUE))
        subtitle2Data = ZTextData.create(2, data.subtitle2Data, textColor = com.zomato.ui.lib.R.color.sushi_grey_700, maxLines = data.subtitle2Data?.maxLines
            ?: 1, ellipsize = TextUtils.TruncateAt.END)

        subtitle3Data = ZTextData.create(2, data.subtitle3Data, textColor = com.zomato.ui.lib.R.color.sushi_grey_700, maxLines = data.subtitle3Data?.maxLines
            ?: 1, ellipsize = TextUtils.TruncateAt.END)

        subtitle4Data = ZTextData.create(2, data.subtitle4Data, textColor = com.zomato.ui.lib.R.color.sushi_grey_700, maxLines = data.subtitle4Data?.maxLines
            ?: 1, ellipsize = TextUtils.TruncateAt.END)

        // Subtitles 5 and 6 take their colour from a theme attribute instead of a fixed colour
        // resource.
        subtitle5Data = ZTextData.create(2, data.subtitle5Data, textColorAttr = com.zomato.ui.lib.R.attr.color_text_secondary, maxLines = data.subtitle5Data?.maxLines
            ?: 1, ellipsize = TextUtils.TruncateAt.END)

        subtitle6Data = ZTextData.create(2, data.subtitle6Data, textColorAttr = com.zomato.ui.lib.R.attr.color_text_secondary, maxLines = data.subtitle6Data?.maxLines
            ?: 1, ellipsize = TextUtils.TruncateAt.END)

        // Each top container text is read through the nullable topContainerData, so when that
        // container is missing, create receives null data and the fallback of 1 line.
        topTitleData = ZTextData.create(21, data.topContainerData?.titleData, textColor = com.zomato.ui.lib.R.color.sushi_white,
            maxLines = data.topContainerData?.titleData?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)

        topSubtitleData = ZTextData.create(42, data.topContainerData?.subtitleData, textColor = com.zomato.ui.lib.R.color.sushi_white,
            maxLines = data.topContainerData?.subtitleData?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)

        topSubtitle2Data = ZTextData.create(22, data.topContainerData?.subtitle2Data, textColor = com.zomato.ui.lib.R.color.sushi_white,
            maxLines = data.topContainerData?.subtitle2Data?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)

        // No maxLines is passed here, so ZTextData.create uses its own default line count.
        bottomSubtitle = ZTextData.create(2, data.bottomSubtitleData, textColor = com.zomato.ui.lib.R.color.sushi_grey_700, ellipsize = TextUtils.TruncateAt.END)

        topContainerTitleData = ZTextData.create(2, data.imageTopContainerData?.titleData, textColorAttr = com.zomato.ui.lib.R.attr.color_text_secondary,
            maxLines = data.imageTopContainerData?.titleData?.maxLines ?: 1, ellipsize = TextUtils.TruncateAt.END)

        bottomImageData = data.bottomImageData
        bottomSeparatorData = data.bottomSeparator
        railTopSeparatorData = data.topSeparator

        // Only index 0 is checked. For example, a carousel of [image, video] gives null, because
        // the first item's mediaData is not a NetworkVideoData; an empty or null carousel also
        // gives null.
        videoData = data.mediaCarousel?.let { getListItemOrNull(0, it) }?.mediaContent?.mediaData as? NetworkVideoData
        ratingSnippetItemData = data.ratingSnippetItemData

        rightToggleButton = data.topRightToggleButton
        clickAction = data.clickAction
        bgGradientColorData = data.bgGradient
        topGradientColorData = data.topContainerData?.bgGradient

        isInActive = data.isInActive
        circularIconData = data.circularIconData

        topSeparatorData = data.topContainerData?.separator
        border = data.border
        contentDescription = data.contentDescription

        id = data.id
        // The full carousel is kept here, even though videoData used only its first item.
        mediaSnippetDataList = data.mediaCarousel
        topContainerImageData = data.imageTopContainerData?.bgImageData
        topContainerTilePrefixImageData = data.imageTopContainerData?.imageData
        // Tracking data is extracted from the same network object after every display field has
        // been assigned.
        extractAndSaveBaseTrackingData(data)
    }

    /**
     * Each instance starts with its own default LayoutConfigData, and setFromNetworkData never
     * replaces it.
     */
    override var layoutConfigData : LayoutConfigData = LayoutConfigData()

}
