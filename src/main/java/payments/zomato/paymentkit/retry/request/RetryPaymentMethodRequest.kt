package payments.zomato.paymentkit.retry.request

import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * What the retry page needs after a payment failed: the method that failed, the checkout to pick
 * another method for, the failed payment itself, the order, and whether the failed method was
 * already a fallback.
 */
data class RetryPaymentMethodRequest(
    val paymentInstrument: PaymentInstrument?,
    val paymentMethodRequest: PaymentMethodRequest?,
    val retryPaymentRequest: RetryPaymentRequest?,
    val orderId: String? = null,
    val isFallbackPaymentMethod: Boolean = false
) : Serializable {

    /** Same as [paymentInstrument]: the method whose payment failed. */
    val currentPaymentInstrument: PaymentInstrument?
        get() = paymentInstrument
}
