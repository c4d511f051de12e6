/*
 * Turns adapter filtering on only while the owning MultiSelectionDropdownSnippet's
 * hasPendingChange is true.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.lib.utils.FilterableStringAdapter

internal class DismissableBridge(private val owner: MultiSelectionDropdownSnippet) : FilterableStringAdapter.FilterInteraction {
    override fun isFilteringEnabled(): Boolean = owner.hasPendingChange
}
