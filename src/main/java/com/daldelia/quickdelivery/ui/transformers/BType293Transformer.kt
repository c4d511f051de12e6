package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType293Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

/**
 * Always returns exactly one button snippet, even when buttonData is null.
 */
class BType293Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData?> {
        // bottomRadius stays null when snippetConfig is missing.
        return listOf(ButtonWithLoaderSnippetData(buttonData = data.data?.buttonData)
            .apply { bottomRadius = data.data?.snippetConfig?.bottomradius })
    }

}
