package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the v2 image-text type-28 snippet: the bound data and its click action, either may be
 * null.
 */
interface ActionListener {
    fun onElementTap(data: V2ImageTextSnippetDataType28?, clickAction: ActionItemData?)
}
