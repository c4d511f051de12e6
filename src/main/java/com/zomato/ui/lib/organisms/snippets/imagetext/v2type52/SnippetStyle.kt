package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a v2 image-text type-52 snippet, reported with the click action of the bound data (null
 * when the data has none); see [V2ImageTextType52ClickListener].
 */
interface SnippetStyle {
    fun onZV2ImageTextType52Click(actionItemData: ActionItemData?)
}
