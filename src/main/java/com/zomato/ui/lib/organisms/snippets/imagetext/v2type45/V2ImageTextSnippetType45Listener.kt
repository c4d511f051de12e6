package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

/**
 * Taps on the v2 image-text type-45 snippet's top strip.
 */
interface V2ImageTextSnippetType45Listener {
    fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
}
