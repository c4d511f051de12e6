package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType293Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Always returns exactly one button snippet, even when buttonData is null.
 */
class BType293Transformer : WidgetRvMapper {
    override fun toUniversalRvData(data: WidgetModel<BType293Data>): List<UniversalRvData?> {
        // bottomRadius stays null when snippetConfig is missing.
        return listOf(ButtonWithLoaderSnippetData(buttonData = data.data?.buttonData)
            .apply { bottomRadius = data.data?.snippetConfig?.bottomradius })
    }

}
