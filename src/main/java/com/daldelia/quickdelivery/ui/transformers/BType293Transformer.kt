/*
 * Maps the widget to exactly one button-with-loader row, whose bottom corner radius comes from the
 * widget's snippetConfig.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType293Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType293Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // A safe cast, so data of another type still produces the row, with a null button and a
        // null radius.
        val widgetData = data.data as? BType293Data
        return listOf(ButtonWithLoaderSnippetData(button = widgetData?.buttonData)
            .apply { bottomRadius = widgetData?.snippetConfig?.bottomradius })
    }

}
