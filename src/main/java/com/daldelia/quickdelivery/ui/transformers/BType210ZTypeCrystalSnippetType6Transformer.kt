/*
 * Passes the widget's snippet through as a one-item list when it is a CrystalSnippetDataType6,
 * with no separator or styling added.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType210ZTypeCrystalSnippetType6Transformer :
    WidgetRvMapper<CrystalSnippetItemsData> {
    /**
     * The safe cast means a different snippet type, like missing data, gives an empty list rather
     * than an exception.
     */
    override fun toUniversalRvData(data: WidgetModel<out CrystalSnippetItemsData>): MutableList<UniversalRvData> =
        data.data
            ?.snippetData
            ?.let { it as? CrystalSnippetDataType6 }
            ?.let { mutableListOf<UniversalRvData>(it) }
            ?: mutableListOf()
}
