/*
 * Groups optional title, message, button and try-again texts with an ActionItemData, all null by
 * default, in a Serializable data class compared by value.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PaymentFailureData(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val tryAgainText: String? = null,
    val failureActionItemData: ActionItemData? = null,
) : Serializable
