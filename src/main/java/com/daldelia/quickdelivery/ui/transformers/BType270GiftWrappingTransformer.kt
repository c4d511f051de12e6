/*
 * Wraps a gift wrapping widget into a single GiftWrappingSnippetData, or returns an empty list
 * when the widget data is null. The header, media, colors, border and click action are copied as
 * they are.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType270Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType270GiftWrappingTransformer: WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val  widgetHeader= ArrayList<UniversalRvData>()
        (data.data as BType270Data?)?.let {
            widgetHeader.add(
                GiftWrappingSnippetData(
                    header = it.header,
                    mediaData = it.mediaData,
                    bgColor = it.bgColor,
                    borderColor = it.borderColor,
                    borderWidth = it.borderWidth,
                    cornerRadius = it.snippetConfig?.bottomradius?.toInt(),
                    clickAction = it.clickAction
                ).apply {
                    // The bottom radius is used twice: converted with toInt as the snippet's
                    // cornerRadius, and unchanged here next to the top radius. Both stay null
                    // without snippetConfig.
                    topRadius=it.snippetConfig?.topRadius
                    bottomRadius=it.snippetConfig?.bottomradius
                }
            )

        }
        return widgetHeader
    }
}
