/*
 * Callback contract for receiving a snippet's click action data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V4ImageTextSnippetType11Interaction {
    fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?)
}
