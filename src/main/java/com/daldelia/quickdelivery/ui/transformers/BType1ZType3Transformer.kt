/*
 * Turns a category grid widget into one grid snippet per category, and can add an expand/collapse
 * button after them. The column count controls three things: how many categories are kept while
 * collapsed, the span config of each cell, and the first-row and last-row flags. Expansion is
 * enabled only when the widget supplies both an expand button and an initial row count. When it
 * is, the kept cells are tagged and the button comes last in the list. Null widget data yields an
 * empty list.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.R
import java.util.Locale
import kotlin.math.ceil

class BType1ZType3Transformer : WidgetRvMapper<BType1Data> {
    override fun toUniversalRvData(widget: WidgetModel<out BType1Data>): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        val data = widget.data
        // With no data the column count falls back to 1, which is the divisor for the row math
        // further down.
        val columnCount = data?.columnCount ?: 1
        val expandButton = data?.expandButton
        val initialRows = data?.initialRows
        // Both values must be present: a button alone or a row count alone leaves every category
        // shown and adds no button.
        val isExpandable = expandButton != null && initialRows != null
        val dataList =
            data?.categories?.let {
                if (isExpandable) {
                    // While collapsed only the first rows are shown
                    val max = initialRows ?: it.size / columnCount
                    // With 3 columns and 2 initial rows this keeps categories 0..5; a list
                    // holding fewer than columns times rows is kept whole.
                    it.slice(0 until minOf(columnCount * max, it.size))
                } else {
                    it
                }
            }

        // A missing aspect ratio makes every image square (1f).
        val widgetRatio = widget.layoutConfig?.aspectRatio

        // The list is built in one pass, so each index below is the category's position in the
        // possibly truncated list.
        list.addAll(
            dataList?.subList(0, dataList.size)?.mapIndexed { index, category ->
                ImageTextSnippetDataTypeCategoryGrid(
                    imageData = ImageData(
                        url = category.image ?: "",
                        placeHolderColor = ColorData("blue", "100"),
                        aspectRatio = widgetRatio?.toFloat() ?: 1f,
                    ),
                    titleData = TextData(
                        text = category.name,
                        colorData = ColorData("grey", "900"),
                        typeData = TextSizeData("semibold", "200"),
                        maxLines = 2,
                    ),
                    titleBottomSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                    clickAction = ActionItemData(actionData = CalvizoDeeplinkActionData(category.deeplink)),
                    spanLayoutConfig = SpanLayoutConfig.create(columnCount, "grid"),
                ).apply {
                    // With 3 columns, indexes 0, 1 and 2 count as the first row.
                    isFirstRowItem = index < columnCount
                    isGridItem = true
                    // This finds the start index of the last row. For 7 items in 3 columns:
                    // ceil(7/3)=3, (3-1)*3=6, so only index 6 is last. For 6 items the start is 3,
                    // so indexes 3 to 5 are last.
                    isLastRowItem = index >= (ceil(dataList.size / columnCount.toDouble()) - 1) * columnCount
                    visibleCards = columnCount.toFloat()
                    // Cells are tagged "EXPANDING" only when the widget is expandable; otherwise
                    // they carry no identification.
                    identificationData =
                        if (isExpandable) {
                            IdentificationData("EXPANDING", null)
                        } else {
                            null
                        }
                }
            } ?: listOf(),
        )

        // The button is appended after all grid cells, so it always follows the last row.
        if (isExpandable) {
            list.add(
                ZCollapsibleButtonRendererData(
                    expandedText = expandButton?.expandedLabel?.text?.takeIf { it.isNotEmpty() }?.let {
                        TextData(
                            text = it.capitalize(
                                Locale.getDefault(),
                            ),
                            colorData = ColorData("black", null),
                            typeData = TextSizeData("bold", "200"),
                            suffixIcon = IconData("e824"),
                        )
                    },
                    collapsedText = expandButton?.collapsedLabel?.text?.takeIf { it.isNotEmpty() }?.let {
                        TextData(
                            text = it.capitalize(Locale.getDefault()),
                            colorData = ColorData("black", null),
                            typeData = TextSizeData("bold", "200"),
                            suffixIcon = IconData("e821"),
                        )
                    },
                    bgColor = ColorData("blue", "100"),
                    borderColor = ColorData("blue", "100"),
                    clickAction = ActionItemData().apply { snippetIdentifier = widget.tracking?.widgetMeta?.id },
                ),
            )
        }
        return list
    }
}
