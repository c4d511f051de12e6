/*
 * Callbacks the snippet raises for a body click and for a button click, each with a possibly null
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ZV3ImageTextSnippetType13Interaction {
    fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?)
    fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?)
}
