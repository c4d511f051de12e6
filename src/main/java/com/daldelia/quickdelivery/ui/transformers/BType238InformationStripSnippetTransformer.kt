/*
 * Passes a payload that already is a UniversalRvData through as a one-item list. Null or any other
 * payload gives an empty list.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType238InformationStripSnippetTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // The safe as? cast yields null for other types instead of throwing, which falls through
        // to emptyList.
        val finalList =
            data.data
                ?.let { it as? UniversalRvData }
                ?.let { listOf(it) }
                ?: emptyList()
        return finalList
    }
}
