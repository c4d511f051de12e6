/*
 * Builds a single type-43 image-text snippet for an order-history widget. It combines an image, a
 * subtitle, a title, a large solid button with the widget's CTA text, a white background and fixed
 * image dimensions read from resources. Missing fields pass through as null text, except the image
 * URL, which falls back to a literal.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderhistory.BType212Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class BType212ZType43Transformer : WidgetRvMapper<BType212Data> {
    override fun toUniversalRvData(data: WidgetModel<out BType212Data>): MutableList<UniversalRvData> {
        val historyData = data.data
        val imageData = ImageData(historyData?.imageUrl ?: "")
        val subTitle = TextData(
            historyData?.subTitle,
            colorData = ColorData("grey", "700"),
            typeData = TextSizeData("regular", "300"),
        )
        val title = TextData(
            historyData?.title,
            colorData = ColorData("black", "500"),
            typeData = TextSizeData("medium", "500"),
        )
        // The button text may be null; size and type are fixed regardless of the data.
        val button = ButtonData().apply {
            this.text = historyData?.ctaText
            this.size = "large"
            this.type = "solid"
        }
        // Most arguments are positional, so each value lands in a slot by its place in the
        // constructor. Moving or adding one shifts the image, subtitle, title, button and
        // background into the wrong fields. Only the two image sizes are passed by name.
        val snippetInfo = ImageTextSnippetDataType43(
            imageData,
            subTitle,
            null,
            null,
            title,
            null,
            button,
            null,
            null,
            null,
            ColorData("white", "900"),
            null,
            null,
            null,
            imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.qd_btype_212_image_height),
            imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.qd_btype_212_image_width),
        )

        // The list always holds exactly this one snippet, even when the widget data is null.
        return mutableListOf(snippetInfo)
    }
}
