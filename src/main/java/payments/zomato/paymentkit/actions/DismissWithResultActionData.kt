package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The data of a "dismiss_with_result" action: the payment instrument whose method is sent back as
 * the page's result before the page closes.
 */
data class DismissWithResultActionData(
    @Expose @SerializedName("payment_instrument") val paymentInstrument: PaymentInstrument? = null
) : ActionData, Serializable
