package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * One spacing rule per [ruleIndex], read against the items of [adapter] at the adapter position
 * passed to [invoke]. Each spacing provider hands one of these to a slot of
 * BaseSpacingConfigurationProvider, so the slot decides the result type [T]: the filters
 * (shouldApplyOffset, sectionStartFilter, bottomOffsetFilter) get a Boolean, the spacing getters
 * (betweenSpacing, edgeSpacing, topSpacingProvider) get a size in pixels. The rule of an index
 * matches the slot and the list its provider decorates:
 *
 * - 0, 1: referral scratch card grid (top spacing for the first grid row, bottom spacing for cards)
 * - 2 to 5: snippet lists of the stories (side spacing, offsets, gaps above items, last item)
 * - 6, 7: v2 filter sections; 8 to 10: v2 filter items
 * - 11 to 14: chat action input sheet; 15 to 19: chat generic listing (page-side spacing)
 * - 20 to 22: chat item selection grid; 23: chat ui kit list
 * - 29 (and any other index): calendar grid
 *
 * A null adapter has no items, so every lookup gives a null item.
 */
class AdapterSpacingFunction<T>(val adapter: UniversalAdapter?, val ruleIndex: Int) : (Int) -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Int): T {
        val items = adapter?.items
        val itemCount = adapter?.itemCount ?: 0
        val item = getListItemOrNull(position, items)
        val isLastItem = position == itemCount - 1

        val result: Any = when (ruleIndex) {
            // Referral scratch cards: every card of the first grid row gets the top spacing, and
            // a list that starts with something else gets it on that first item only.
            0 -> position == 0 || (item is GridItem && item.isGridItem && item.isFirstRowItem)
            // Referral scratch cards: the cards get the bottom spacing; separators and the footer
            // after the last card do not.
            1 -> item is RvItemHelper || (item is GridItem && item.isGridItem)
            // Story snippets: page-side spacing at the sides, none for items that run edge to
            // edge.
            2 -> if (isFullWidth(item)) 0 else dimen(R.dimen.sushi_spacing_page_side)
            3 -> !isFullWidth(item)
            // The gap between snippets is the top spacing, which the provider's top spacing rule
            // reads off the previous item; a separator carries its own gap. So the bottom spacing
            // goes under the last item only.
            4 -> item !is SnippetConfigSeparatorType
            5 -> isLastItem
            // Filter sections: side spacing for all but separators; top spacing on the first.
            6 -> item !is SnippetConfigSeparatorType
            7 -> position == 0
            // Filter items: the filter container wrapper lays out its own sides.
            8 -> item !is SnippetConfigSeparatorType && item !is ZFilterContainerWrapperData
            // Filter items: the gap before each item is its top spacing, which the provider's
            // top spacing table sets per item (titles, type 1 filters, a tab row, a button after
            // a rail) and otherwise defaults; separators carry their own gap.
            9 -> item !is SnippetConfigSeparatorType
            // Filter items: the list gets bottom spacing after its last item only, the rest are
            // spaced by their tops.
            10 -> isLastItem
            // Chat action input sheet: rows keep the side spacing; the first row gets the top
            // spacing and the last the bottom spacing.
            11 -> item !is SnippetConfigSeparatorType
            12 -> position == 0
            13 -> isLastItem
            14 -> dimen(R.dimen.sushi_spacing_page_side)
            // Chat generic listing: the same side spacing for every item, top spacing on the
            // first and bottom spacing under each.
            15 -> true
            16 -> position == 0
            17 -> true
            18 -> dimen(R.dimen.sushi_spacing_page_side)
            19 -> dimen(R.dimen.sushi_spacing_page_side)
            // Chat item selection grid: the selection items, the icon text rows and the text
            // separators are inset. Every item takes the top spacing that the grid's top spacing
            // table gives it (dimen_10 for a selection item, loose for an icon text row after
            // one, and the default for the rest).
            20 -> item is ItemSelectionV2Data || item is ZIconTextSnippetType1Data || item is ZSeparatorWithTextData
            21 -> item != null
            22 -> isLastItem
            // Chat ui kit list: bottom spacing after the last item only.
            23 -> isLastItem
            // Calendar grid: rails and titles run edge to edge, the date cells are inset.
            else -> item !is HorizontalRvData && item !is TitleRvData
        }
        return result as T
    }

    /**
     * Items that run edge to edge: separators, rails and full-bleed images.
     */
    private fun isFullWidth(item: UniversalRvData?): Boolean =
        item is SnippetConfigSeparatorType ||
                item is HorizontalRvData ||
                item is HorizontalListProvider ||
                item is ZImageViewItemRendererData

    private fun dimen(id: Int): Int = ResourceUtils.getDimensionPixelOffset(id)
}
