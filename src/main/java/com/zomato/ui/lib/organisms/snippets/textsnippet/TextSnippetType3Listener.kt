/*
 * Callback contract for a type 3 text snippet, reporting a whole-snippet click and a right icon
 * click that carries an API callback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

interface TextSnippetType3Listener {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, apiCallCallback: ApiCallCallback?)
}
