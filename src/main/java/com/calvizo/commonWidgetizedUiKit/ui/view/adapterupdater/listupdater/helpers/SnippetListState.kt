/*
 * Holds a snapshot of snippet lists with a sorted set of the snippets' item ids, for lookup by id.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers

import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.ConditionalSnippets
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import java.util.TreeSet

class SnippetListState(
    val snippets: List<CwBaseSnippetModel>?,
    val conditionalSnippets: List<ConditionalSnippets>?,
    val secondaryConditionalSnippets: List<ConditionalSnippets>?
) {
    /**
     * Snippets whose data is null, or whose id is null, are left out of the set. The set is null
     * when snippets is null.
     */
    val snippetIds: TreeSet<Any>? = snippets?.mapNotNullTo(TreeSet<Any>()) { it.data?.getItemId() }
}
