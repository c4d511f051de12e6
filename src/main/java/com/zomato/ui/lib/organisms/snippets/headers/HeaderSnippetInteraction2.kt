package com.zomato.ui.lib.organisms.snippets.headers

/**
 * Receives taps on the share button of a header snippet of type 5.
 */
interface HeaderSnippetInteraction2 {
    fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
}
