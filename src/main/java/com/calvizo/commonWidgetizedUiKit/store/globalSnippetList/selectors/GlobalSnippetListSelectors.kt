/*
 * Reads the global snippet list state out of the store's state map, where it sits under
 * GlobalSnippetListState.TYPE, and looks up single snippet lists by key in it. The object offers
 * the same lookups as members.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.state.GlobalSnippetListState

fun getGlobalSnippetListState(map: Map<String, Any?>): GlobalSnippetListState {
    val state = map[GlobalSnippetListState.TYPE]
    // A missing or mistyped entry yields a fresh empty state, so a key lookup returns null instead
    // of failing.
    return if(state is GlobalSnippetListState) state else GlobalSnippetListState()
}

fun getSnippetList(key: String, map: Map<String, Any?>): List<CwBaseSnippetModel>? =
    getGlobalSnippetListState(map).snippetListMap[key]

/**
 * The selectors in the form callers from Java-style code use, on the store's state map.
 */
object GlobalSnippetListSelectors {
    fun select(state: Map<String, Any?>): GlobalSnippetListState = getGlobalSnippetListState(state)

    fun getSnippetList(key: String, state: Map<String, Any?>): List<CwBaseSnippetModel>? =
        getGlobalSnippetListState(state).snippetListMap[key]
}
