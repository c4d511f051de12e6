/*
 * Meets the text snippet type 3 listener with empty handlers, so both the right-icon tap and the
 * snippet tap are ignored and the supplied ApiCallCallback is never invoked.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Listener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class TextSnippetType3ClickListener : TextSnippetType3Listener {
    override fun onTextSnippetType3RightIconClick(
        itemData: ActionItemData?,
        clickCallback: ApiCallCallback?
    ) {
    }

    override fun onTextSnippetType3Click(clickedSnippetData: TextSnippetType3Data?) {
    }
}
