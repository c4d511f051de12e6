package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * Fetches the payment method the user pays with by default; the answer comes back through the
 * callback, not a return value.
 */
interface DefaultPaymentMethodHandler {
    fun fetchDefaultPaymentMethod(
        callback: PaymentCallback,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        context: Context
    )
}
