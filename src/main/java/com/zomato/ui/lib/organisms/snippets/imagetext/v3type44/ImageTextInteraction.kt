/*
 * Declares a callback that receives a snippet's nullable action item data on click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextInteraction {
    fun onV3ImageTextSnippetType44Click(data: ActionItemData?)
}
