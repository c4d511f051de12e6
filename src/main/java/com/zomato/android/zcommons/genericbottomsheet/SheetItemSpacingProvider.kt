/*
 * Supplies per-position margins, in pixels, for the items in a generic bottom sheet's adapter,
 * choosing each side by the runtime type and flags of the item at that position. Left and right
 * margins run the same ordered when chain, so the first matching branch wins. The two sides stay
 * symmetric except for the grid snippet, which drops the outer edge at each end of its row. Top
 * margin reacts only to a coloured calendar snippet, and bottom margin is null for every position.
 * The sheet's style provider creates instances, and each call reads the sheet's adapter again, so
 * results follow the list's current contents.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetDataType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextSnippetDataType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetDataType81
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * Holds no state beyond the sheet, and every lookup goes back to sheet.adapter. A missing adapter
 * makes the current item null, which falls through to 0 on the left, right and top.
 */
class SheetItemSpacingProvider(@JvmField val sheet: BaseGenericBottomSheet) : SnippetHelper.SnippetHelperItemType {

    /**
     * Returns null for every position, unlike the other sides, whose fallback is 0.
     */
    override fun getBottomMargin(position: Int): Int? = null

    override fun getLeftMargin(position: Int): Int? {
        val currentItem = sheet.adapter?.getItem(position)
        // The neighbours are used only by the separator branch, which needs the items on both
        // sides of the separator to be radio buttons.
        val previousItem = sheet.adapter?.getItem(position - 1)
        val nextItem = sheet.adapter?.getItem(position + 1)

        // Branch order matters: an item that satisfies several conditions takes the first branch
        // listed, so moving a branch can change the margin of items that match more than one.
        return when {
            currentItem is BaseSnippetData && currentItem is V3ImageTextSnippetDataType68 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            currentItem is V3ImageTextSnippetDataType81 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is V3ImageTextSnippetDataType66 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // A bordered separator gets the base inset only when it sits between two radio
            // buttons, matching the inset the next branch gives bordered ZRadioButton4Data rows. A
            // separator anywhere else falls to the later branches.
            currentItem is SnippetConfigSeparatorType
                    && (currentItem as? BorderHolder)?.border != null
                    && previousItem is ZRadioButton4Data
                    && nextItem is ZRadioButton4Data -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is ZRadioButton4Data
                    && (currentItem as? BorderHolder)?.border != null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is AccordionSnippetDataType14 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is SectionHeaderType5Data -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // A coloured item gets the base inset only when it also implements OffsetProvider with
            // shouldAddOffset true. Without that flag it falls through and gets 0 unless a later
            // branch matches.
            currentItem is BgColorHolder
                    && currentItem.bgColor != null
                    && (currentItem as? OffsetProvider)?.shouldAddOffset == true -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is V2ImageTextSnippetDataType19 -> {
                // The first cell of a grid row gets no left margin and the others get the mini
                // spacing, so with totalGridItems 3 the cells 1, 2 and 3 get 0, mini and mini. An
                // item that is not a GridItem compares null with 1 and so gets mini.
                if ((currentItem as? GridItem)?.gridItemPosition == 1) {
                    0
                } else {
                    sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                }
            }
            currentItem is ZTextSnippetType5Data -> {
                // horizontalMargin is converted with ViewUtils2.getPixelValue, and a null margin
                // yields 0.
                currentItem?.horizontalMargin?.let {
                    ViewUtils2.getPixelValue(it)
                } ?: 0
            }
            else -> {
                0
            }
        }
    }

    override fun getRightMargin(position: Int): Int? {
        val currentItem = sheet.adapter?.getItem(position)
        val previousItem = sheet.adapter?.getItem(position - 1)
        val nextItem = sheet.adapter?.getItem(position + 1)

        return when {
            currentItem is BaseSnippetData && currentItem is V3ImageTextSnippetDataType68 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            currentItem is V3ImageTextSnippetDataType81 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is V3ImageTextSnippetDataType66 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is SnippetConfigSeparatorType
                    && (currentItem as? BorderHolder)?.border != null
                    && previousItem is ZRadioButton4Data
                    && nextItem is ZRadioButton4Data -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is ZRadioButton4Data
                    && (currentItem as? BorderHolder)?.border != null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is AccordionSnippetDataType14 -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is SectionHeaderType5Data -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is BgColorHolder
                    && currentItem.bgColor != null
                    && (currentItem as? OffsetProvider)?.shouldAddOffset == true -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            currentItem is V2ImageTextSnippetDataType19 -> {
                // This mirrors the left rule: every cell except the last gets mini on the right,
                // so with totalGridItems 3 the cells get mini, mini and 0. If the item is not a
                // GridItem, both sides of the comparison are null and equal, so the right margin
                // is 0.
                if ((currentItem as? GridItem)?.gridItemPosition != (currentItem as? GridItem)?.totalGridItems) {
                    sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    0
                }
            }
            currentItem is ZTextSnippetType5Data -> {
                // This gives the same value as the left side, so the text snippet is inset equally
                // on both sides.
                currentItem?.horizontalMargin?.let {
                    ViewUtils2.getPixelValue(it)
                } ?: 0
            }
            else -> {
                0
            }
        }
    }

    override fun getTopMargin(position: Int): Int? {
        val currentItem = sheet.adapter?.getItem(position)

        return when {
            // Only a calendar snippet with a background colour is pushed down, by the extra
            // spacing, and every other item gets 0.
            currentItem is CalendarSnippetDataType1 && currentItem.bgColor != null -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            else -> {
                0
            }
        }
    }
}
