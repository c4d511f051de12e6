package com.zomato.walletkit

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the snippet lists of the wallet and gift card pages into list items.
 */
object GiftCardListUtils {

    /**
     * Each snippet whose parsed data is a list item becomes that item. A snippet of another kind
     * goes through [mapper], when one is given, and every list item among what it returns (one
     * item or a list of them) is added in order; other snippets are left out.
     */
    @JvmStatic
    @JvmOverloads
    fun toRvDataList(
        list: List<SnippetResponseData?>?,
        mapper: ((SnippetResponseData) -> Any?)? = null,
    ): ArrayList<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        list?.forEach { snippetResponseData ->
            snippetResponseData ?: return@forEach
            val snippetData = snippetResponseData.snippetData
            if (snippetData is UniversalRvData) {
                items.add(snippetData)
                return@forEach
            }
            when (val mapped = mapper?.invoke(snippetResponseData)) {
                is UniversalRvData -> items.add(mapped)
                is Iterable<*> -> mapped.forEach { if (it is UniversalRvData) items.add(it) }
            }
        }
        return items
    }

    /**
     * Keeps the tab snippets that [filterFn] accepts (all of them when no filter is given) and
     * gives null when none is left, so the tab strip is hidden rather than shown empty.
     */
    @JvmStatic
    fun filterTabSnippetItems(
        rawItems: List<*>?,
        isHorizontal: Boolean,
        filterFn: Function1<*, *>?,
        parentSnippet: BaseTabSnippet?,
        visibleTabs: List<*>?,
        hasScrolled: Boolean,
    ): List<*>? {
        @Suppress("UNCHECKED_CAST")
        val accepts = filterFn as? Function1<Any?, Any?>
        val items = rawItems?.filter { item -> accepts == null || accepts.invoke(item) == true }
        return items?.takeIf { it.isNotEmpty() }
    }

    /**
     * The gift card collection's snippets as list items, in the order the page shows them: each
     * snippet's parsed item in place, nulls and snippets of other kinds left out.
     */
    @JvmStatic
    fun rearrangeGiftCardCollectionItemList(list: List<SnippetResponseData?>?): ArrayList<UniversalRvData> =
        toRvDataList(list)
}
