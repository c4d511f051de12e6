package com.zomato.walletkit

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
}
