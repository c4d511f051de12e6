package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

/**
 * Taps on the v2 image-text type-59 snippet, its right button and its two right icons.
 */
interface V2ImageTextSnippetType59Interaction {
    fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
}
