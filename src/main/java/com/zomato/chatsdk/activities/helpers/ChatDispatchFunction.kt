package com.zomato.chatsdk.activities.helpers

import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One callback of several, chosen by [type], over a captured [target] and [arg]; callers hold it
 * as the function type of the slot they fill.
 *
 * - 3: the side-offset filter of a spacing provider built on an adapter ([target] is the
 *   UniversalAdapter, [arg] an optional `() -> Int` extra spacing). Given an adapter position it
 *   answers whether the item there gets the left/right spacing: items that run edge to edge
 *   (separators, rails, full-bleed images) do not, unless the page asks for extra spacing.
 *
 * Any other type is not a callback this class knows and throws.
 */
class ChatDispatchFunction(
    val type: Int,
    val target: Any?,
    val arg: Any?
) : (Any?) -> Boolean {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Boolean =
        when (type) {
            3 -> {
                val adapter = target as UniversalAdapter?
                val extraSpacing = arg as (() -> Int)?
                val item = getListItemOrNull(value as Int, adapter?.items)
                item != null && (!isFullWidth(item) || (extraSpacing?.invoke() ?: 0) > 0)
            }
            else -> throw IllegalArgumentException("No chat dispatch of type $type")
        }

    /**
     * Items that run edge to edge: separators, rails and full-bleed images.
     */
    private fun isFullWidth(item: UniversalRvData): Boolean =
        item is SnippetConfigSeparatorType ||
            item is HorizontalRvData ||
            item is HorizontalListProvider ||
            item is ZImageViewItemRendererData
}
