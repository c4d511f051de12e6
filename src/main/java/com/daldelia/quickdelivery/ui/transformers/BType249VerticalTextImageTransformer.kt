/*
 * Maps a BType249Data widget to a single vertical text-image snippet. It copies the title,
 * subtitle and bottom button, and passes 12 divided by the model's gridSpan to the span layout
 * config.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType249Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType249VerticalTextImageTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {

        val type249Data = data.getData<BType249Data>()
        // A snippet is produced even when the data is absent; its fields are just null. Integer
        // division gives 12/4 = 3, and a null gridSpan gives 1. A gridSpan of 0 throws
        // ArithmeticException, and anything above 12 yields 0.
        val snippetData = VerticalTextImageSnippetData(
            title = type249Data?.titleData,
            subTitle = type249Data?.subTitleData,
            bottomButton = type249Data?.bottomButton,
            spanLayoutConfig = SpanLayoutConfig.create(12 / (data.gridSpan ?: 12), "grid")
        )
        return mutableListOf(snippetData)
    }
}
