/*
 * Single-method click callback for the type-67 image snippet; as a fun interface it can be given
 * as a lambda.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import com.zomato.ui.atomiclib.data.action.ActionItemData

fun interface V3ImageTextSnippetType67Interaction {
    fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?)
}
