/*
 * Reduces the four snippet-list actions into a new state that maps each list key to a snippet
 * list. Each call copies the current map, rewrites at most one key, and returns a fresh state
 * wrapping a HashMap copy, so earlier state objects keep their own maps. Any other action type
 * returns an equivalent copy of the current state.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.modifiers

import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.AddToSavedList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.RemoveFromSavedList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.ResetSnippetList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions.SetSnippetList
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.state.GlobalSnippetListState
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import java.util.concurrent.CopyOnWriteArrayList

class GlobalSavedSnippetListStateModifier : StateModifier() {

    override val name: String get() {
        return "GLOBAL_SNIPPET_LIST_STATE"
    }

    override val defaultState: Any get() {
        return GlobalSnippetListState()
    }

    override fun reduce(
        appState: Map<String, Any>,
        action: Action
    ): Any {
        val snippetListState = GlobalSnippetListSelectors.select(appState)
        // All edits go into this copy and never into the selected state's map.
        val snippetListMap = snippetListState.snippetListMap.toMutableMap()
        when (action) {
            is ResetSnippetList -> {
                // This is the only action that creates an empty list for a key, which lets
                // AddToSavedList add to that key later.
                snippetListMap[action.key] = CopyOnWriteArrayList()
            }
            is SetSnippetList -> {
                NetworkDataCurator.curateSnippetModels(action.snippets)?.let {
                    snippetListMap[action.key] = CopyOnWriteArrayList(it)
                }
            }
            is RemoveFromSavedList -> {
                snippetListMap[action.key]?.let {
                    // Items with no data or no id are kept, because a null id is never in
                    // snippetIds.
                    val newList = it.filter {  item ->
                        item.data?.getItemId() !in action.snippetIds
                    }
                    snippetListMap[action.key] = CopyOnWriteArrayList(newList)
                }
            }
            is AddToSavedList -> {
                val currentSnippets = NetworkDataCurator.curateSnippetModels(action.snippets) ?: listOf()
                // Nothing happens when the key has no list yet, so Reset or Set must create the
                // list first.
                snippetListMap[action.key]?.let { CopyOnWriteArrayList(it) }?.run {
                    if (action.insertIndex == null) {
                        addAll(currentSnippets)
                    } else {
                        // The insertIndex must be within 0..size. For example, 3 on a 3-item list
                        // appends, while 4 throws IndexOutOfBoundsException.
                        addAll(action.insertIndex, currentSnippets)
                    }
                    snippetListMap[action.key] = CopyOnWriteArrayList(this)
                }
            }
        }
        return GlobalSnippetListState(snippetListMap =HashMap(snippetListMap))
    }
}
