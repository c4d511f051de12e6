/*
 * Callback that a host implements to handle a click on a type-40 snippet, given optional action
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZV3ImageTextSnippetType40Interaction {

    fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?)
}
