package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Failure details shown to the user, with an optional follow-up action.
 */
interface PaymentFailureInfo {
    val failureAction : ActionItemData?
    val message : String?
    val paymentFailureData  : CartPaymentFailureData?
}
