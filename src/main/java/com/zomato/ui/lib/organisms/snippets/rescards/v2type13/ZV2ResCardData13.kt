/*
 * Builds the view-ready card model from a V2RestaurantCardDataType13 network object.
 * setFromNetworkData copies media, rating, layout and side-block fields. It turns each raw info
 * item into a ZInfoItemData and fills the display fields of each bottom item. It must run before
 * binding, because every field not passed to the constructor stays null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData

open class ZV2ResCardData13(
    var bgMedia: Media? = null,
    var imageData: ImageData? = null,
    var ratingContainerData: RatingContainerData? = null,
    var bottomItems: List<ImageTitleWithGradientData>? = null,
    var bottomItemsConfigData: BottomItemsConfigData? = null,
    var infoItems: List<ZInfoItemData>? = null,
    var cornerRadius: Int? = null,
    var bottomContainerWidth: Int? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * These three fields sit in the class body, not the constructor, so only assignment or
     * setFromNetworkData can set them.
     */
    var leftImageData: ImageData? = null
    var rightBlock: BlockContainerData? = null
    var infoItemsConfigData: InfoItemsConfigData? = null

    fun setFromNetworkData(data: V2RestaurantCardDataType13) {
        bgMedia = data.bgMedia
        imageData = data.imageData
        ratingContainerData = data.ratingContainerData

        // A null network list stays null. Otherwise each entry becomes a new ZInfoItemData whose
        // text comes from ZTextData.create with 11, and its other four fields are copied as is.
        infoItems = data.infoItems?.map {
            ZInfoItemData(
                zTextData = ZTextData.create(11, it.titleData),
                imageData = it.imageData,
                iconData = it.iconData,
                borderColor = it.borderColor,
                borderGradient = it.borderGradient
            )
        }
        // These writes change the network items themselves. bottomItems below then stores that
        // same list, so the card and its source data share the converted items.
        data.bottomItems?.forEach { item ->
            item.zTitleData = ZTextData.create(13, item.titleData)
            item.zImageData = ZImageData.fromImageData(
                imageData = item.imageData,
            )
            item.zSubtitle = ZTextData.create(25, item.subtitleData)
        }

        bottomItemsConfigData = data.bottomItemsConfigData
        bottomItems = data.bottomItems

        cornerRadius = data.cornerRadius
        bottomContainerWidth = data.bottomContainerWidth
        infoItemsConfigData = data.infoItemsConfig
        leftImageData = data.leftImageData
        rightBlock = data.rightBlock
        extractAndSaveBaseTrackingData(data)
    }
}
