package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the v2 image-text type-30 snippet: the whole snippet (its bound data) and its button
 * (the button's click action). Either argument may be null.
 */
interface ImageTextType30ActionListener {
    fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
    fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?)
}
