package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An action the payment SDK hands to the host app (such as "view_emi_plans"): its type, the
 * params to post back, and the actions to run when the host's flow succeeds or fails.
 */
data class PaymentsClientActionData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null
) : ActionData
