package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

/**
 * Taps on the v2 image-text type-46 snippet, given the data bound at the time (null before any).
 */
interface V2ImageTextSnippetType46Listener {
    fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
}
