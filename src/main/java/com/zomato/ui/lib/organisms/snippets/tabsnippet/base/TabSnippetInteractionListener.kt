package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Tabs of a tab snippet being selected (with the tab and its position) and unselected.
 */
interface TabSnippetInteractionListener {
    fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?)
    fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?)
}
