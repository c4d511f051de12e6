package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The data of a "payment_page_result" action: the result the payment page hands back to the
 * screen that opened it, and the action that screen runs with it. Both go into the result intent
 * under "payment_page_result_data" and "payment_page_result_trigger_action_data".
 */
data class PaymentPageResultData<T : Serializable>(
    @Expose @SerializedName("data") val data: T? = null,
    @Expose @SerializedName("trigger_action") val triggerAction: ActionItemData? = null
) : ActionData, Serializable
