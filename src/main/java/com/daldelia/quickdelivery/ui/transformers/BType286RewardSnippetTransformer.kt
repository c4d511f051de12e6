/*
 * Puts the reward widget's freebie snippets into one horizontal container after overriding each
 * snippet's visible-card count and height from the widget's layout config. The result always holds
 * exactly one row, and that row is empty when the data is missing or is not BType286Data.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType286Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType286RewardSnippetTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val bgColor = WidgetRvMapper.ColorResolver.resolveColor(data.layoutConfig?.bgColor)
        val visibleCards = data.layoutConfig?.visibleCards
        // A safe cast, so data of any other type gives null here and an empty container below.
        val widgetData = data.data as? BType286Data
        val snippetList: List<UniversalRvData> = widgetData?.freebieSnippetList?.map {
            // The snippets are changed in place and returned as they are. A layout visibleCards of
            // 2 becomes 2.0f, and a missing value falls back to 1.1f.
            it.visibleCards = visibleCards?.toFloat() ?: 1.1f
            it.snippetHeight = -1
            it
        } ?: emptyList()
        val container = BHorizontalContainerData(
            items = snippetList.toMutableList(),
            bgColor = bgColor,
            itemAnimatorType = "squeeze_add_remove",
        )
        container.bottomRadius = widgetData?.snippetConfig?.bottomradius
        return listOf(container)
    }
}
