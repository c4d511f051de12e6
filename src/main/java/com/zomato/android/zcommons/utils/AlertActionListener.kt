package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Runs the click action of the tapped alert button through the handler registered for
 * [handlerKey]; with no handler registered the tap only closes the alert.
 */
class AlertActionListener(
    private val handlerKey: String,
    private val activity: Activity?,
    private val callback: ApiCallCallback?,
    private val actionHandler: ((ActionItemData?) -> Unit)?,
    private val context: Context?,
    private val clickActionListener: ClickActionListener
) : (ButtonData?) -> Any? {

    override fun invoke(buttonData: ButtonData?): Any? =
        TagRegistry.getClickActionHandler(handlerKey)?.handleClickAction(
            buttonData?.clickAction,
            activity,
            callback,
            actionHandler,
            context,
            clickActionListener
        )
}
