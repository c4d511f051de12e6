package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a [ZV3ImageTextSnippetType73]: the snippet reports its action item (see
 * [V3ImageTextType73ClickListener]), the top-right icon reports the snippet's data.
 */
interface V3ImageTextType73Listener {
    fun onV3ImageTextType73Clicked(actionItemData: ActionItemData?)
    fun onV3ImageTextType73TopRightIconClicked(data: ZV3ImageTextSnippetDataType73?)
}
