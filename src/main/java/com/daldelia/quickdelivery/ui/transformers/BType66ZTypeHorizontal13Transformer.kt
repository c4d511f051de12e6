/*
 * Flattens a horizontal widget's child widgets into a single horizontal container row. Before
 * rendering, each child takes on layout values: visibleCards falls back to the parent's value,
 * while width, height and aspectRatio are copied from the first object whenever it sets them, so
 * every card is sized alike. Each child is then rendered by BType64ZType13Transformer, and the
 * items are collected in order into one BHorizontalContainerData with the parent's bgColor.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.BType64Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType66ZTypeHorizontal13Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        model.objects?.forEach {
            it.layoutConfig?.visibleCards = it.layoutConfig?.visibleCards
                ?: model.layoutConfig?.visibleCards
            // The first object's width overrides each child's own width. A child keeps its own
            // width only when the first object has none.
            it.layoutConfig?.width = CommonUtils.getOrNull(0, model.objects)?.layoutConfig?.width
                    ?: it.layoutConfig?.width
            it.layoutConfig?.height = CommonUtils.getOrNull(0, model.objects)?.layoutConfig?.height
                    ?: it.layoutConfig?.height
            it.layoutConfig?.aspectRatio = CommonUtils.getOrNull(0, model.objects)?.layoutConfig?.aspectRatio
                    ?: it.layoutConfig?.aspectRatio
            // The children are changed before this call, so the delegate sees the sizes set above.
            list.addAll(BType64ZType13Transformer().toUniversalRvData(it as WidgetModel<out BType64Data>))
        }
        val rvList = mutableListOf<UniversalRvData>()
        // Exactly one container is returned even when objects is null or empty; in that case its
        // items list is empty.
        rvList.add(
            BHorizontalContainerData(
                bgColor = model.layoutConfig?.bgColor?.let {
                    ColorUtils.hexToColorData(
                        it
                    )
                },
                items = list
            )
        )
        return rvList
    }
}
