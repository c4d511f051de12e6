/*
 * Routes click actions to a shared executor: handleClickAction forwards every argument unchanged
 * to handleActionItem, which first hands the flow type to the CommonsEventSender communicator and
 * then branches on the type of the action's data. Auth action data yields false, while anything
 * else, including a null action, goes to ClickActionUtils.executeAction tagged with the subclass's
 * getCommonsKitTag. The executor's Boolean result is returned to the caller.
 */
package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.utils.ImageUtils

abstract class BaseCommonsClickActionHandler {

    /**
     * Supplied by each subclass; its value is passed as commonsKitTag with every action that
     * reaches ClickActionUtils.
     */
    abstract fun getCommonsKitTag(): String

    /**
     * Public entry point whose defaults let callers pass only the action; flowType defaults to the
     * crystal action item resolver flow.
     */
    open fun handleClickAction(
        clickAction: ActionItemData?,
        activity: Activity? = null,
        apiCallback: ApiCallCallback? = null,
        customActionHandler: ((ActionItemData?) -> Unit)? = null,
        context: Context? = null,
        flowType: ClickActionListener = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
        snippetClickHandlerData: SnippetClickHandlerData? = null,
        view: View? = null
    ) : Boolean = handleActionItem(
        clickAction, activity, apiCallback, customActionHandler, context, flowType, snippetClickHandlerData, view
    )

    /**
     * The dispatch behind [handleClickAction]; a subclass overrides this to resolve its own actions
     * first and calls super for the rest.
     */
    open fun handleActionItem(
        clickAction: ActionItemData?,
        activity: Activity?,
        apiCallback: ApiCallCallback?,
        customActionHandler: ((ActionItemData?) -> Unit)?,
        context: Context?,
        flowType: ClickActionListener,
        snippetClickHandlerData: SnippetClickHandlerData?,
        view: View?
    ) : Boolean {
        // Runs before the type check, so the flow type is reported even for auth actions that
        // return false.
        CommonsEventSender.getCommunicator().handleFlowType(flowType)
        return when (clickAction?.actionData) {
            is AuthActionData -> {
                // The base dispatch does not execute auth actions and returns false for them; a
                // subclass override can handle them before calling super.
                false
            }
            else -> {
                // Each context source can stand in for the other: the activity falls back to
                // ImageUtils.findActivity(context), and the flow context falls back to the
                // activity.
                ClickActionUtils.executeAction(
                    commonsKitTag = getCommonsKitTag(),
                    clickAction = clickAction,
                    callingActivity = activity ?: ImageUtils.findActivity(context),
                    callback = apiCallback,
                    callback3 = customActionHandler,
                    flowContext = context ?: activity,
                    flowType = flowType
                )
            }
        }
    }

}
