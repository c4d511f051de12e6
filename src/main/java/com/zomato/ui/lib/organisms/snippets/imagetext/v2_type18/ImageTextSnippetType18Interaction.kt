package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

/**
 * Taps on the v2 image-text type-18 snippet, given the data bound at the time (null before any).
 */
interface ImageTextSnippetType18Interaction {
    fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
}
