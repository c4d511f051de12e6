/*
 * Routes payment-kit click actions: the action is first offered to ActionHandler with the
 * activity, or the context when there is no activity. It is passed to the shared base handler only
 * when neither host exists or ActionHandler reports it did not consume it.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData

object PaymentClickActionHandler : BaseCommonsClickActionHandler() {
    /**
     * Tag identifying this handler as the payments commons kit.
     */
    override fun getCommonsKitTag(): String = "payments"

    override fun handleClickAction(
        data: ActionItemData?,
        activity: Activity?,
        onApiCallCallback: ApiCallCallback?,
        callback: ((ActionItemData?) -> Unit)?,
        context: Context?,
        flowType: ClickActionListener,
        otherInteractionData: SnippetClickHandlerData?,
        preseedDismissTracers: View?
    ): Boolean {
        // Fall back to the common handler only when the payment handler did not consume the action
        val host = activity ?: context
        if (host == null || !ActionHandler.handleAction(host, data, onApiCallCallback, null, true)) {
            super.handleClickAction(data, activity, onApiCallCallback, callback, context, flowType, otherInteractionData, preseedDismissTracers)
        }
        // Returns true on every path, so the result never signals an unhandled action, even when
        // the base handler did the work.
        return true
    }
}
