package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

/**
 * Taps on the v2 image-text type-29 snippet.
 */
interface ActionListener {
    fun onV2ImageTextSnippetType29Clicked(data: V2ImageTextSnippetDataType29?)
}
