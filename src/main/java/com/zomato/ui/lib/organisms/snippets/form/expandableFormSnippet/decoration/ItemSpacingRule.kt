package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * One spacing rule of a list's spacing configuration, read from the items of [adapter] at the
 * adapter position it is invoked with. [rule] picks the rule once at construction; the spacing
 * providers pass the rules in the base provider's order (side offset, section start, bottom
 * offset, edge spacing, section start spacing), so each rule number answers one of these:
 * - side offset (0, 5, 10, 15, 20): whether left/right spacing applies; full-width items (separators,
 *   horizontal lists, tab strips) draw edge to edge.
 * - section start (1, 3, 6, 11, 16, 21): whether the item gets top spacing; only the first item.
 * - bottom offset (2, 4, 7, 12, 17, 22): whether the item gets bottom spacing; every item of the list.
 * - edge spacing (8, 13, 18, 23): the side spacing in pixels; none for full-width items.
 * - section start spacing (9, 14, 19, 24): the top spacing in pixels of a section start; a header
 *   starting the list gets the extra spacing, anything else the base spacing.
 *
 * The result type is the one the parameter it is passed to expects (Boolean for the filters, Int
 * for the spacings).
 */
class ItemSpacingRule<R>(val adapter: UniversalAdapter, val rule: Int) : (Int) -> R {

    private val kind: Int = when (rule) {
        0, 5, 10, 15, 20 -> KIND_SIDE_OFFSET
        1, 3, 6, 11, 16, 21 -> KIND_SECTION_START
        2, 4, 7, 12, 17, 22 -> KIND_BOTTOM_OFFSET
        8, 13, 18, 23 -> KIND_EDGE_SPACING
        9, 14, 19, 24 -> KIND_SECTION_START_SPACING
        else -> throw IllegalArgumentException("No spacing rule $rule")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Int): R {
        val item = getListItemOrNull(position, adapter.items)
        val result: Any = when (kind) {
            KIND_SIDE_OFFSET -> item != null && !isFullWidth(item)
            KIND_SECTION_START -> position == 0 && adapter.itemCount > 0
            KIND_BOTTOM_OFFSET -> position in 0 until adapter.itemCount
            KIND_EDGE_SPACING -> if (item == null || isFullWidth(item)) {
                0
            } else {
                AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
            else -> if (item is SnippetHeaderType4DataV2 || item is HeaderSnippetDataType11) {
                AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            } else {
                AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
        }
        return result as R
    }

    private fun isFullWidth(item: UniversalRvData): Boolean =
        item is SnippetConfigSeparatorType ||
            item is HorizontalRvData ||
            item is HorizontalSnapRvData ||
            item is TabSnippetType6Data

    companion object {
        private const val KIND_SIDE_OFFSET = 0
        private const val KIND_SECTION_START = 1
        private const val KIND_BOTTOM_OFFSET = 2
        private const val KIND_EDGE_SPACING = 3
        private const val KIND_SECTION_START_SPACING = 4
    }
}
