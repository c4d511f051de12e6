/*
 * Callbacks that a host implements for tab item clicks, unselection and tab layout scrolling, plus
 * TooltipHandler's tooltip handling.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.lib.data.TooltipHandler

interface TabSnippetListener : TooltipHandler {
    fun onTabSnippetItemClicked(item: BaseTabSnippet, childItem: BaseTabSnippetItem?, position: Int?)
    fun onTabLayoutScrolled(position: Int)
    fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet, item: BaseTabSnippetItem?)
}
