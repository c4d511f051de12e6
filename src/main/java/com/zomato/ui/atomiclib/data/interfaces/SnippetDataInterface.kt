package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Snippet data that has an id and keeps the server response it was built from.
 */
interface SnippetDataInterface {
    val id: String?
    val snippetResponseData: SnippetResponseData?
}
