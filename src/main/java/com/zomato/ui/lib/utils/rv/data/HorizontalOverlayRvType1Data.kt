package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * Overlay list data whose background layout is of type 1 (BGLayoutType1Data); its own class picks
 * the overlay renderer and the item_horizontal_overlay_list_1 layout.
 */
class HorizontalOverlayRvType1Data(
    rvType: String?,
    itemList: List<UniversalRvData>?,
    chooseOfferTextData: ColorData?,
    layoutData: BGLayoutModel?,
    bgImageData: BGLayoutModel?,
    featureSetBackgroundData: GradientColorData?,
    width: Float?,
    widthFactor: Int?,
    shouldRemoveOffset: Boolean?,
    title: TextData?,
    subtitle: TextData?,
    bgImage: ImageData?,
    topRadius: Float? = null,
    bottomRadius: Float? = null,
    border: Border? = null,
    showAsSingleSnippet: Boolean? = null
) : HorizontalOverlayRvData(
    rvType = rvType,
    itemList = itemList,
    chooseOfferTextData = chooseOfferTextData,
    layoutData = layoutData,
    bgImageData = bgImageData,
    featureSetBackgroundData = featureSetBackgroundData,
    width = width,
    widthFactor = widthFactor,
    shouldRemoveOffset = shouldRemoveOffset,
    title = title,
    subtitle = subtitle,
    bgImage = bgImage,
    topRadius = topRadius,
    bottomRadius = bottomRadius,
    border = border,
    showAsSingleSnippet = showAsSingleSnippet
)
