/*
 * Serializable holder of a completion action, additional params and a PaymentInstrument, all
 * defaulting to null.
 */
package payments.zomato.paymentkit.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PaymentsCompletionData(
    val completionActionData: ActionItemData? = null,
    val additionalParams: String? = null,
    val paymentInstrument: PaymentInstrument? = null
): Serializable
