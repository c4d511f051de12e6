/*
 * Bridges a toast action button to the click-action system: the clicked ActionItemData goes, with
 * the stored activity, callbacks, context and listener, to the handler that TagRegistry holds
 * under handlerKey, and FloatingToastDialog.dismissCurrent runs after that. The activity may be
 * null here.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.snippets.FloatingToastDialog
import com.zomato.ui.atomiclib.snippets.ToastActionViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ActionButtonClickHandler(
    private val handlerKey: String,
    private val activity: Activity?,
    private val callback: ApiCallCallback?,
    private val actionHandler: ((ActionItemData?) -> Unit)?,
    private val context: Context?,
    private val clickActionListener: ClickActionListener
) : ToastActionViewHolder.ActionClickListener {
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // If TagRegistry has no handler for handlerKey, the ?. call skips the dispatch and raises
        // no error.
        TagRegistry.getClickActionHandler(handlerKey)?.handleClickAction(
            actionItemData,
            activity,
            callback,
            actionHandler,
            context,
            clickActionListener
        )
        // This runs after dispatch, and also when no handler was found.
        FloatingToastDialog.dismissCurrent()
    }
}
