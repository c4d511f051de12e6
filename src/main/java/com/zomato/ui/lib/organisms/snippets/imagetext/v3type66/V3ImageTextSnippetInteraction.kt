/*
 * Callback through which the type-66 snippet reports the action of the tapped part, which may be
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives click actions from [ZV3ImageTextSnippetType66].
 */
interface V3ImageTextSnippetInteraction {
    fun onV3ImageTextSnippetType66Click(data: ActionItemData?)
}
