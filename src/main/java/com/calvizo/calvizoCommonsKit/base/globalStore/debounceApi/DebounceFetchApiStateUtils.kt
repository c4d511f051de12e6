package com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi

internal fun Map<String, Any?>.getDebounceState(pageId: Int) : DebounceFetchApiState {
    // A missing key or a value of another type falls back to a fresh empty state instead of
    // failing.
    return this["DEBOUNCE_FETCH_API_STATE_" + pageId] as? DebounceFetchApiState ?: DebounceFetchApiState()
}

/**
 * The debounce state the store holds for the page, an empty one when none is stored yet.
 */
fun selectDebounceApiState(pageId: Int, state: Map<String, Any?>): DebounceFetchApiState =
    state.getDebounceState(pageId)
