package com.zomato.ui.atomiclib.data.filters.base

/**
 * Common parent of the interactions of the filter snippets: told when a filter item is tapped; each
 * filter type adds its own callbacks.
 */
interface BaseFilterInteraction {
    fun onFilterSnippetItemClicked(filterItem: BaseFilterItem?)
}
