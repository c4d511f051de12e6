/*
 * Emits a thick separator followed by the widget's snippet, but only when that snippet is a
 * CrystalSnippetDataType6. Null data, null snippet data or any other snippet type yields an empty
 * mutable list.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType209ZTypeCrystalSnippetDataType6Transformer :
    WidgetRvMapper<CrystalSnippetItemsData> {
    override fun toUniversalRvData(data: WidgetModel<out CrystalSnippetItemsData>): MutableList<UniversalRvData> =
        data.data
            ?.snippetData
            ?.let { it as? CrystalSnippetDataType6 }
            ?.let {
                // The separator comes first, so it renders above the snippet.
                mutableListOf<UniversalRvData>(SnippetConfigSeparatorType(type = "thick"), it)
            }
            ?: mutableListOf()
}
