package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

/**
 * Taps on a text snippet of type 21: the snippet and its right icon report their click actions;
 * its right toggle goes through [SnippetInteraction2].
 */
interface TextSnippetType21Interaction : SnippetInteraction2 {
    fun onTextSnippetType21Clicked(actionItemData: ActionItemData?)
    fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?)
}
