/*
 * Builds a horizontal carousel of image-and-title cards, optionally preceded by a header, and
 * wraps both in one grid container. Cards come from the explicit items. When those are absent,
 * they come from the trending searches, which are first turned into items with fixed colors and a
 * title that doubles as the click action data. Each card records its index and the carousel width
 * settings. The container takes its corner radius, background and per-side spacing from the model.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3Type19SnippetStateData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.WidgetTransformers
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R as ZuiLibR

class BType129ZTypeHorizontalV219Transformer : WidgetRvMapper<BType129Data> {
    override fun toUniversalRvData(model: WidgetModel<out BType129Data>): List<UniversalRvData> {
        val data = ArrayList<UniversalRvData>()
        WidgetTransformers.createHeader(model, true)?.let { data.add(it) }
        // Without explicit items, the cards are built from the trending searches
        val items: List<Any>? =
            model.data?.items ?: model.data?.trendingSearches?.map {
                BType129Data.ItemData(
                    image = ImageData(it.image.orEmpty(), ColorData("blue", "100"), 1f),
                    title = TextData(it.title, ColorData("grey", "900"), TextSizeData("medium", "200")),
                    clickAction = ActionItemData(actionData = it.title),
                    cornerRadius = ResourceUtils.getDimension(ZuiLibR.dimen.sushi_spacing_macro)
                )
            }
        val listOfCardData = ArrayList<V3ImageTextSnippetDataType19>()
        items?.forEachIndexed { index, cardItem ->
            cardItem as BType129Data.ItemData
            listOfCardData.add(
                V3ImageTextSnippetDataType19(
                    defaultStateData = V3Type19SnippetStateData(
                        imageData = cardItem.image,
                        titleData = cardItem.title,
                        clickAction = cardItem.clickAction,
                        cornerRadius = cardItem.cornerRadius?.toInt(),
                        titleMinLines = cardItem.titleMinLines ?: 2),
                    spanLayoutConfig = SpanLayoutConfig.create(model.data?.sectionCount ?: 2, "carousel")
                ).apply {
                    // Without a visibleCards value, four and a half cards fit the width, so half a
                    // card shows at the edge.
                    visibleCards = model.data?.visibleCards?.toFloat() ?: 4.5f
                    position = index
                }
            )
        }
        data.add(
            BHorizontalContainerData(
                items = listOfCardData,
                bgColorHex = String.format("#%06X", 0xFFFFFF and ResourceUtils.getColor(ZuiLibR.color.sushi_white)),
                topRadius = ResourceUtils.getDimension(ZuiLibR.dimen.size_32),
                bottomRadius = ResourceUtils.getDimension(ZuiLibR.dimen.size_32)))
        // Returns one grid container holding the header, if any, followed by the carousel.
        return arrayListOf(
            GridContainerData(
                items = data,
                layoutConfig = ContainerLayoutConfig(
                    cornerRadius = model.data?.cornerRadius?.toInt()),
                spacingConfiguration = object : SpacingConfiguration {
                    // The padding string is parsed once, when this object is created, and all four
                    // getters reuse the result. With no padding, every side resolves to the zero
                    // dimension.
                    val spacingModel: SpacingConfigModel? =
                        model.data?.padding?.let { CommonUtils.parseSpacing(it) }

                    override fun getBottomSpacing(): Int =
                        ResourceUtils.getDimensionPixelSize(
                            spacingModel?.bottom?.let { ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0) }
                                ?: ZuiLibR.dimen.dimen_0
                        )

                    // Left and right both read the offset value, so the horizontal spacing is
                    // always symmetric.
                    override fun getLeftSpacing(): Int =
                        ResourceUtils.getDimensionPixelSize(
                            spacingModel?.offset?.let { ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0) }
                                ?: ZuiLibR.dimen.dimen_0
                        )

                    override fun getRightSpacing(): Int =
                        ResourceUtils.getDimensionPixelSize(
                            spacingModel?.offset?.let { ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0) }
                                ?: ZuiLibR.dimen.dimen_0
                        )

                    override fun getTopSpacing(): Int =
                        ResourceUtils.getDimensionPixelSize(
                            spacingModel?.top?.let { ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0) }
                                ?: ZuiLibR.dimen.dimen_0
                        )
                },
                bgColorHex = model.layoutConfig?.bgColor
            )
        )
    }
}
