/*
 * Action data that names a snippet and carries an optional enabled flag. Neither field has Gson
 * annotations.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshSnippetData(
    val snippetId: String? = null,
    val setEnabled: Boolean? = null
) : ActionData
