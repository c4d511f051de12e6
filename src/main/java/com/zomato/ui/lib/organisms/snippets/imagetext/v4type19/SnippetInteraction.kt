package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the v4 image-text type-19 snippet: the whole snippet, a row's left image and a row's
 * right button, each reported with its click action.
 */
interface SnippetInteraction {
    fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?)
    fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?)
    fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?)
}
