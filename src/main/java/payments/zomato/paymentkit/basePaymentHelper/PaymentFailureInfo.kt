package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Failure details shown to the user, with an optional follow-up action. A payment status poll
 * answer implements it too, so it also carries the poll's status, order id, the retries left and
 * the delay before the next poll, and what to do on success.
 */
interface PaymentFailureInfo {
    val failureAction : ActionItemData?
    val message : String?
    val paymentFailureData  : CartPaymentFailureData?
    val status: String?
    val deeplink: String?
    val orderID: String?
    val retryCount: Int?
    val delay: Int?
    val successAction: ActionItemData?
}
