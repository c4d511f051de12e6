/*
 * Builds exactly one image-and-text snippet for a single order item. The snippet shows a 72×72
 * image, the item name, the unit and quantity in grey, a blank spacer line and the price. Tapping
 * it carries the whole item model as the action data.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType162Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

class BType162ZType38Transformer : WidgetRvMapper<BType162Data> {
    override fun toUniversalRvData(data: WidgetModel<out BType162Data>): List<UniversalRvData> {
        // A missing image falls back to an empty URL, so ImageData is always built.
        val imageData = ImageData(
            data.data?.image ?: "",
            width = 72,
            height = 72
        )
        val nameData = ZTextData.create(
            13, TextData(data.data?.name))
        // Unit and quantity are concatenated with no separator, so unit "x" and quantity 2 give
        // "x2".
        val quantityData = ZTextData.create(
            13,
            TextData("${data.data?.unit}${data.data?.quantity}",
                color = ColorData("grey", "600")),
        )
        // Two spaces fill the second subtitle slot so that the price lands in the third slot.
        val spacerData = ZTextData.create(
            13, TextData("  ")
        )
        val priceData = ZTextData.create(
            13, TextData("${data.data?.price}")
        )
        // The item model itself becomes the action payload, so any click handler receives the full
        // item rather than a deeplink.
        val clickAction = ActionItemData(actionData = data.data)
        val cornerType = CornerType.NONE
        return listOf(
            ZV2ImageTextSnippetDataType30(
                image = imageData,
                title = nameData,
                subtitle = quantityData,
                subtitle2 = spacerData,
                subtitle3 = priceData,
                button = null,
                clickAction = clickAction,
                cornerType = cornerType
            )
        )
    }
}
