/*
 * Supplies the border item decoration for the generic bottom sheet's list. The border lookups
 * resolve the adapter item at a position and read width, radius, config and colors from it when it
 * implements BorderHolder. Widths and radii pass through toPixels and come back as Float, and
 * colors are resolved against the sheet's context. The nested margin provider picks left and right
 * insets by snippet type, using neighbouring items for separators and grid position for grid
 * cells. Top and bottom margins are always zero. Nothing is cached: each answer reads the sheet's
 * adapter at the moment of the call.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.graphics.PathEffect
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetDataType81
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

@Suppress("TooManyFunctions")
class BottomSheetItemStyleProvider(val sheet: BaseGenericBottomSheet) : BorderItemDecoration.BorderLookup {

    /**
     * Null when the item is no BorderHolder or has no border or width; otherwise the width is
     * converted with toPixels and widened to Float.
     */
    override fun getBorderWidth(position: Int): Float? {
        val borderHolder = getListItemOrNull(position, sheet.adapter?.items) as? BorderHolder
        return borderHolder?.border?.width?.toPixels()?.toFloat()
    }

    /**
     * Each call builds a new margin provider, which holds only the sheet, so instances are
     * interchangeable.
     */
    override fun getMarginConfiguration() = BottomSheetMarginProvider(sheet)

    /**
     * Left and right margins come from two matching type switches, so a change to one side usually
     * needs the mirror change on the other.
     */
    class BottomSheetMarginProvider(private val sheet: BaseGenericBottomSheet) : BorderItemDecoration.MarginConfig {

        override fun getBottomMargin(position: Int): Int {
            return 0
        }

        override fun getLeftMargin(position: Int): Int {
            // Neighbours are fetched for every item, but only the separator branch reads them.
            val previousItem = sheet.adapter?.getItem(position - 1)
            val nextItem = sheet.adapter?.getItem(position + 1)
            val item = sheet.adapter?.getItem(position)
            // Type 63, 81, multiline type 12 and radio button 4 items get base spacing; type 22
            // and text type 5 use their own horizontalMargin, or 0 when it is unset.
            return when (item) {
                is V3ImageTextSnippetDataType63 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetDataType81 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetDataType22 -> item.horizontalMargin?.toPixels() ?: 0
                is ZMultilineTextSnippetDataType12 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is ZTextSnippetType5Data -> item.horizontalMargin?.toPixels() ?: 0
                is V2ImageTextSnippetDataType19 -> {
                    // The first cell of a grid row (gridItemPosition 1) sits flush on the left and
                    // later cells get mini spacing; an item that is no GridItem fails the check
                    // and also gets mini spacing.
                    if ((item as? GridItem)?.gridItemPosition == 1) 0 else
                        sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }
                is ZRadioButton4Data -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is SnippetConfigSeparatorType ->
                    if (previousItem is ZRadioButton4Data && nextItem is ZRadioButton4Data)
                        // A separator is inset by base spacing only between two radio button 4
                        // items, matching their inset; anywhere else it gets 0.
                        sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    else
                        0
                else -> 0
            }
        }

        override fun getRightMargin(position: Int): Int {
            val previousItem = sheet.adapter?.getItem(position - 1)
            val nextItem = sheet.adapter?.getItem(position + 1)
            val item = sheet.adapter?.getItem(position)

            return when (item) {
                is V3ImageTextSnippetDataType63 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetDataType81 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is V3ImageTextSnippetDataType22 -> item.horizontalMargin?.toPixels() ?: 0
                is ZMultilineTextSnippetDataType12 -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is ZTextSnippetType5Data -> item.horizontalMargin?.toPixels() ?: 0
                is V2ImageTextSnippetDataType19 -> {
                    val gridItem = item as? GridItem
                    // With totalGridItems 3, cell 3 gets no right margin and cells 1 and 2 get
                    // mini spacing, so with the left rule the row is flush at both ends. If the
                    // cast fails, both sides are null and equal, so a non-grid item gets 0 here.
                    if (gridItem?.gridItemPosition == gridItem?.totalGridItems)
                        0
                    else
                        sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }
                is ZRadioButton4Data -> sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                is SnippetConfigSeparatorType ->
                    if (previousItem is ZRadioButton4Data && nextItem is ZRadioButton4Data)
                        sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    else
                        0
                else -> 0
            }
        }

        override fun getTopMargin(position: Int): Int {
            return 0
        }
    }

    /**
     * The config is taken straight from the item's border; null when the item is no BorderHolder
     * or has no border.
     */
    override fun getBorderConfig(position: Int): Border.Config? {
        return (getListItemOrNull(position, sheet.adapter?.items) as? BorderHolder)?.border?.config
    }

    override fun getBorderColor(position: Int): Int {
        return sheet.context?.let {
            // Only the first border color is resolved; when the let yields null, as with no
            // context, the transparent color resource is returned instead.
            val borderColorData =
                getListItemOrNull(0, (getListItemOrNull(position, sheet.adapter?.items) as? BorderHolder)?.border?.colors)
            ViewUtils2.resolveColor(it, borderColorData)
        } ?: ResourceUtils.getColorFromContext(
            sheet.context,
            R.color.color_transparent
        )
    }

    // A gradient is only drawn when the border has more than one color
    override fun getGradientColors(position: Int): ArrayList<Int>? {
        // mapNotNullTo drops colors that fail to resolve, and all of them when the sheet has no
        // context, so the list can be shorter or empty even for a border with two or more colors.
        return getListItemOrNull(position, sheet.adapter?.items)?.let { data ->
            (data as? BorderHolder)?.border?.colors
                ?.takeIf { it.size > 1 }
                ?.mapNotNullTo(arrayListOf()) { color ->
                    sheet.context?.let { ctx -> ViewUtils2.resolveColor(ctx, color) }
                }
        }
    }

    /**
     * Same lookup path as the width: the radius in toPixels units widened to Float, null when
     * absent.
     */
    override fun getBorderRadius(position: Int): Float? {
        return (getListItemOrNull(position, sheet.adapter?.items) as? BorderHolder)?.border?.radius?.toPixels()?.toFloat()
    }

    /**
     * Both hooks return null for every position; only the border data above varies per item.
     */
    override fun getDecorationItem(position: Int): DecorationSettings? = null

    override fun getPathEffect(position: Int): PathEffect? = null
}
