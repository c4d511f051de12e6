/*
 * Builds a type 26 image-text snippet from the widget's title, subtitle and optional icon, always
 * followed by a thick grey separator. Two items are therefore returned even when the widget data
 * is null. Text sizes are fixed per field, extrabold 500 for the title and medium 300 for the
 * subtitle, while the text and colors come from the widget.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType26Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType26ZType26Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // A null widget still produces a TextData, with null text and a null color name and
        // variation.
        val title = TextData(
            text = (data.data as BType26Data?)?.title?.text,
            sizeData = TextSizeData("extrabold", "500"),
            colorData = ColorData(data.data?.title?.colorName , data.data?.title?.colorVariation)
        )
        val subtitle = TextData(
            text = data.data?.subtitle?.text,
            sizeData = TextSizeData("medium", "300"),
            colorData = ColorData(data.data?.subtitle?.colorName , data.data?.subtitle?.colorVariation)
        )
        // No icon image is built when iconUrl is null. The width and height are given as the
        // size_48 dimension resource id.
        val iconImage = data.data?.iconUrl?.let{

             ImageData(
                url = it,
                width = R.dimen.size_48,
                height = R.dimen.size_48

            )
        }
        return listOf(
            ImageTextSnippetDataType26(
                titleData = title,
                subtitleData = subtitle,
                imageData = iconImage
            ),
            SnippetConfigSeparatorType(
                type = "thick",
                colorData = ColorData("grey", "100")
            ))
    }
}
