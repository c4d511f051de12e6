/*
 * Holds the display state for a card snippet and fills it from a V2RestaurantCardDataType12
 * network model. setFromNetworkData first copies the network fields across. Then, for each copied
 * container that is non-null, it builds the z-prefixed text, image and icon fields from the
 * matching network container. The bottom item list is handled index by index, and base tracking
 * data is saved at the end.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

open class ZV2ResCardData12(
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var subtitleButtonData: ButtonData? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    var ratingContainerData: RatingContainerData? = null,
    var bottomContainerItems: List<BottomContainerData>? = null,
    var bottomContainerData: BottomContainerData? = null,
    var topContainerData: TopContainerData? = null,
    var bgMedia: Media? = null,
    var nudgeInfoData: NudgeInfoData? = null,
    var additionalInfoData: BottomContainerData? = null,
    open var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var infoContainerData: BottomContainerData? = null
) : BaseSnippetData(), BgColorHolder, SnippetData, UniversalRvData {

    /**
     * Calling it again reassigns every field it touches, including setting a field back to null
     * when the network model lacks that value.
     */
    fun setFromNetworkData(data: V2RestaurantCardDataType12) {
        titleData = ZTextData.create(48, data.titleData)
        subtitleData = ZTextData.create(2, data.subtitleData)
        subtitleButtonData = data.subtitleButtonData
        bgColor = data.bgColor
        gradientColorData = data.gradientColorData
        ratingContainerData = data.ratingContainerData
        bottomContainerData = data.bottomContainerData
        bottomContainerItems = data.bottomContainerItems
        topContainerData = data.topContainerData
        bgMedia = data.bgMedia
        nudgeInfoData = data.nudgeInfoData
        additionalInfoData = data.additionalInfoData
        shouldRemoveOffset = data.shouldRemoveOffset

        // These blocks run only when the copied container is non-null, so an absent container
        // leaves its z-prefixed fields unbuilt.
        topContainerData?.apply {
            zImageData = ZImageData.fromImageData(data.topContainerData?.imageData)
            zTitleData = ZTextData.create(12, data.topContainerData?.titleData)
        }
        // Here the prefix image and suffix icon are reassigned unconditionally, unlike in the item
        // loop below.
        bottomContainerData?.apply {
            zTextData = ZTextData.create(12, data.bottomContainerData?.titleData)
            zPrefixImageData = ZImageData.fromImageData(data.bottomContainerData?.prefixImageData)
            zSuffixIconData = ZIconData.create(data.bottomContainerData?.suffixIconData)
        }
        // Each item is paired with the network item at the same index, and its zTextData is always
        // reassigned.
        bottomContainerItems?.forEachIndexed { index, item ->
            item.zTextData = ZTextData.create(
                12,
                getListItemOrNull(index, data.bottomContainerItems)?.titleData
            )
            // The prefix image and suffix icon are set only when the network item has them, so an
            // item lacking one keeps its earlier value.
            getListItemOrNull(index, data.bottomContainerItems)?.prefixImageData?.let {
                item.zPrefixImageData = ZImageData.fromImageData(
                    getListItemOrNull(index, data.bottomContainerItems)?.prefixImageData
                )
            }
            getListItemOrNull(index, data.bottomContainerItems)
                ?.suffixIconData?.let {
                    item.zSuffixIconData = ZIconData.create(
                        getListItemOrNull(index, data.bottomContainerItems)
                            ?.suffixIconData
                    )
                }
        }
        additionalInfoData?.apply {
            zTextData = ZTextData.create(12, data.additionalInfoData?.titleData)
            zPrefixImageData = ZImageData.fromImageData(data.additionalInfoData?.prefixImageData)
            zSuffixIconData = ZIconData.create(
                data.additionalInfoData?.suffixIconData
            )
        }
        // infoContainerData is copied as is, with no z-prefixed fields built for it.
        infoContainerData = data.infoContainer
        extractAndSaveBaseTrackingData(data)
        // Tracking from the additional-info block is saved after the card's own, and only when
        // that block exists.
        data.additionalInfoData?.let { extractAndSaveBaseTrackingData(it) }
    }
}
