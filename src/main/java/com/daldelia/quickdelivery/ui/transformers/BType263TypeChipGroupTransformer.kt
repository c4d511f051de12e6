/*
 * Turns a BType263 widget into one chip-container snippet that holds an optional header and a
 * block of chips. Each child widget is treated as a chip widget and mapped to chip snippets by
 * BType245ChipViewTransformer. A scrollable widget places the chips in a staggered horizontal
 * container, and any other widget places them in a chip group. The outer container takes its
 * background, radius, spacing and grid span from the widget and its model.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipWidgetData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.screens.productListing.helpers.ProductSpacingConfiguration
import com.daldelia.quickdelivery.ui.widgets.BType263Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType263TypeChipGroupTransformer: WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val snippets = ArrayList<UniversalRvData>()
        val header = WidgetTransformers.createHeader(data, true)
        val items = ArrayList<UniversalRvData>()
        (data.data as BType263Data?)?.items?.forEach { widget ->
            val chipWidget = widget as WidgetModel<ChipWidgetData>
            // This writes onto the shared child data. The chips built in the scrollable branch
            // below therefore carry this layout too, even though that branch maps the children
            // again.
            chipWidget.data?.chipLayoutData = LayoutConfigData(marginTop = 0, marginBottom = 4, paddingBottom = 8)
            // These snippets are used only by the non-scrollable chip group.
            items.addAll(BType245ChipViewTransformer().toUniversalRvData(chipWidget))
        }
        // The header is added before the chip block so that it renders above the chips.
        header?.let { snippets.add(it) }
        // A null isScrollable selects the chip group.
        val container = if (data.data?.isScrollable == true){
            val scrollData = data.data as BType263Data?
            val horzList = ArrayList<UniversalRvData>()
            scrollData?.items?.forEach { widget ->
                val child = BType245ChipViewTransformer().toUniversalRvData(widget as WidgetModel<ChipWidgetData>)
                horzList.addAll(child)
            }
            // Span count examples: maxRows 2 with six chips gives 2, while maxRows 2 with four
            // chips, or a null maxRows, gives 1.
            BHorizontalContainerData(
                items = horzList,
                // maxRows only applies when there are more than four chips
                layoutData = BHorizontalContainerData.HorizontalLayoutData(
                        spanCount = scrollData?.maxRows?.takeIf { horzList.size > 4 } ?: 1,
                        layoutType = "staggered"
                )
            )
        }else{
            // Only ChipSnippetData items are kept, so any other snippet type the chip transformer
            // returns is dropped.
            ChipGroupSnippetData(
                items = items.filterIsInstance<ChipSnippetData>(),
                layoutConfigData = data.data?.layoutConfigData,
                chipBackgroundData = data.data?.backgroundData,
                maxRows = data.data?.maxRows,
                bgColor = data.data?.bgColorHex?.let { hexColor ->  ColorUtils.hexToColorData(hexColor)},
                isScrollable = data.data?.isScrollable ?: false
            )
        }
        snippets.add(container)

        // The span is 12 divided by gridSpan in integer arithmetic. A null gridSpan gives 1,
        // gridSpan 4 gives 3 and gridSpan 5 gives 2.
        return listOf(
            ChipContainerData(
                items = snippets,
                layoutConfig = ContainerLayoutConfig(itemSpacing = 0),
                spacingConfiguration = ProductSpacingConfiguration(data.layoutConfig),
                bgColorHex = data.data?.bgColorHex,
                cardBgColor = data.data?.cardBgColor,
                radius = data.data?.raduis,
                spanLayoutConfig = SpanLayoutConfig.create(12 / (data.gridSpan ?: 12), "staggered")
            )
        )
    }
}
