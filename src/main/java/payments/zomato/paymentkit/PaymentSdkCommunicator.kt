package payments.zomato.paymentkit

import android.app.Activity
import payments.zomato.paymentkit.actions.PaymentsClientActionData

/**
 * What the host app does for the payment SDK: whether it offers EMI, and how it handles a payment
 * action that the SDK hands over.
 */
interface PaymentSdkCommunicator {

    fun isEmiSupported(): Boolean

    fun handlePaymentAction(context: Activity, handleActionClientData: PaymentsClientActionData)
}
