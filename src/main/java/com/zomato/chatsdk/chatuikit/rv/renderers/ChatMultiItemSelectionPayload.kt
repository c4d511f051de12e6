package com.zomato.chatsdk.chatuikit.rv.renderers

/**
 * Partial update of a multi item selection snippet: the new stepper [count] of the item
 * [snippetId] in the section [sectionId]; [ChatMultiItemSelectionSnippetVR] applies it without
 * rebinding the snippet.
 */
data class ChatMultiItemSelectionPayload(
    val sectionId: String?,
    val snippetId: String?,
    val count: Int?
)
