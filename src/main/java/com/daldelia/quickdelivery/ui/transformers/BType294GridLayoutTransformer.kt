/*
 * Flattens a grid widget into at most one GridContainerData row. Each non-null child widget is
 * rendered by BType64ZType13Transformer, and the resulting rows go into a horizontal container
 * placed after an optional header. The grid's background, click action and corner radii are then
 * copied onto the container. The capped card count is written into each child's layoutConfig
 * first, because the child transformer reads that field to size its card.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.snippets.data.GridContainerData
import com.daldelia.quickdelivery.ui.widgets.BType294Data
import com.daldelia.quickdelivery.ui.widgets.BType64Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType294GridLayoutTransformer : WidgetRvMapper<BType294Data> {
    override fun toUniversalRvData(model: WidgetModel<out BType294Data>): List<UniversalRvData> {
        val data = ArrayList<UniversalRvData>()

        val modelData = model.data
        // With visibleCards 3 and five child objects the count is 3.0, and with visibleCards 7 and
        // five objects it is 5.0. The child count includes null entries, since it is taken before
        // filterNotNull.
        val visibleCards = modelData?.layoutConfig?.visibleCards
        // Visible cards are capped at the number of child widgets
        val itemCount = if (modelData != null && visibleCards != null) {
            visibleCards.toDouble().takeIf { it < model.objects.orEmpty().size }
                ?: model.objects.orEmpty().size.toDouble()
        } else {
            null
        }

        model.objects
            .orEmpty()
            .filterNotNull()
            .forEach { type64Data ->
                type64Data.layoutConfig?.visibleCards = itemCount
                data.addAll(BType64ZType13Transformer().toUniversalRvData(type64Data as WidgetModel<out BType64Data>))
            }

        val snippets = mutableListOf<CwBaseSnippetModel>()
        model.data.let { type294 ->
            type294?.header?.let {
                snippets.add(
                    CwBaseSnippetModel(
                        data = it
                    )
                )
            }
        }
        snippets.add(
            CwBaseSnippetModel(
                data = BHorizontalContainerData(
                    items = data
                )
            )
        )

        // Without grid data nothing is emitted, even if child rows were built; the background
        // colour falls back from the payload's bgColorHex to the widget layoutConfig's bgColor.
        return model.data?.let {
            listOf(
                GridContainerData(
                    items = snippets,
                    containerLayoutConfig = it.containerLayoutConfig,
                    bgImage = it.bgImage,
                    bgContainerColorHex = it.bgColorHex ?: model.layoutConfig?.bgColor,
                    clickAction = it.bgImage?.clickAction
                ).apply {
                    topRadius = it.snippetConfig?.topRadius
                    bottomRadius = it.snippetConfig?.bottomradius
                }.let { gridData -> gridData.transformToCuratedData(gridData) }
            )
        }.orEmpty()
    }
}
