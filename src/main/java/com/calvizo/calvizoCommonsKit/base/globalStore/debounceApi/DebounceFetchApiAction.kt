/*
 * Declares the store action that records a fetched result for one snippet on one page.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi

import com.calvizo.droidflux.interfaces.Action2

sealed class DebounceFetchApiAction(
    open val pageId : Int
) : Action2 {
    data class StoreSuccess(
        override val pageId: Int,
        val snippetId: String,
        val state: Any?
    ) : DebounceFetchApiAction(pageId)
}
