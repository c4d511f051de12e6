/*
 * Declares one click handler that takes an action and snippet click data, plus optional API-call
 * and action callbacks, extra PlainMarker data and the origin view, each of which defaults to
 * null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback

interface HeaderDataSource {

    fun handleClickActionEvent(
            itemData: ActionItemData?,
            data: SnippetClickHandlerData?,
            apiCallBackActionCallback: ApiCallCallback? = null,
            actionCallback: ActionCallback? = null,
            clickActionExtraData: PlainMarker? = null,
            originView: View? = null
    )
}
