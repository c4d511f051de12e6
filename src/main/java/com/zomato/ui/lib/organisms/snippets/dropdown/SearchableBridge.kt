package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.lib.utils.FilterableStringAdapter

internal class SearchableBridge(private val owner: DropdownSearchSnippet) : FilterableStringAdapter.FilterInteraction {
    /**
     * Filtering runs only while the owner reports pending input.
     */
    override fun isFilteringEnabled(): Boolean = owner.hasPendingInput
}
