package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Impressions of and taps on the v2 image-text type-14 snippet: the snippet, its right action, the button after its subtitle, and any other action it carries.
 */
interface ImageTextSnippetType14Interaction {
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?)
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
}
