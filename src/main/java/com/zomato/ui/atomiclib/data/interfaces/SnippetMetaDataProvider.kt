package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data that knows its rank among the snippets of the page, reported with its tracking.
 */
interface SnippetMetaDataProvider {
    var rankValue: Int?
}
