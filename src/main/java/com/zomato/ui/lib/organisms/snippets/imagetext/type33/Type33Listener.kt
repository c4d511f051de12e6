package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Events of the image-text type-33 snippet: taps on the whole snippet, its cross button and its
 * top right button (each given the bound data), its first impression, and a tap on its right
 * button (given the button's click action, null when missing).
 */
interface Type33Listener {
    fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(snippetData: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33Impression(snippetData: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33TopRightButtonClicked(snippetData: ImageTextSnippetDataType33)
    fun onImageTextType33ButtonClick(actionItemData: ActionItemData?)
}
