package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Snippet data that keeps the server response it was built from.
 */
interface SnippetDataInterface {
    val snippetResponseData: SnippetResponseData?
}
