/*
 * Declares one callback that receives a clicked button's action data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextSnippetType81Listener {
    fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)
}
