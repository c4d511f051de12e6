/*
 * Extends the commons click handling with chat-specific routing under the CHAT kit tag. GoTo and
 * deeplink payloads are handed to the ChatGenericListingActivity behind the context, API-call
 * payloads trigger a network call directly, and anything else falls through to the base handler.
 */
package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.functions.Function3

object ChatClickActionHandler : BaseCommonsClickActionHandler() {

    override fun getCommonsKitTag() = "CHAT"

    override fun handleActionItem(
        data: ActionItemData?,
        activity: Activity?,
        apiCallback: ApiCallCallback?,
        function: ((ActionItemData?) -> Unit)?,
        context: Context?,
        flowType: ClickActionListener,
        data1: SnippetClickHandlerData?,
        view: View?
    ): Boolean {
        val actionDataObj = data?.actionData
        when {
            // When the context doesn't resolve to a ChatGenericListingActivity, the let block is
            // skipped and control reaches the base-handler fallback below.
            actionDataObj is GoToActionData -> {
                (ViewUtils2.getActivityFromContext(context) as? ChatGenericListingActivity)?.let {
                    it.resolveActionsFromChatResolver(data)
                    return true
                }
            }
            actionDataObj is DeeplinkActionContent -> {
                (ViewUtils2.getActivityFromContext(context) as? ChatGenericListingActivity)?.let {
                    it.resolveActionsFromChatResolver(data)
                    return true
                }
            }
            actionDataObj is ApiCallActionData -> {
                // Only the CHAT tag, payload and context are passed, so the activity, apiCallback
                // and view given to this method go unused on this path.
                ClickActionApiOnTapHelper.triggerNetworkCall("CHAT", actionDataObj, context = context)
                return true
            }
        }
        // Fall back to the base handler for everything not handled above
        super.handleActionItem(data, activity, apiCallback, function, context, flowType, data1, view)
        // True is returned even after the fallback, so callers can't tell whether the base handler
        // acted.
        return true
    }


}
