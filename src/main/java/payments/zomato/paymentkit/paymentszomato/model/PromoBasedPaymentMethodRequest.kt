package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * The request for payment methods that a promotion applies to: the promotion's data, as the
 * server sent it, and the usual payment method request.
 */
data class PromoBasedPaymentMethodRequest(
    val promoData: String?,
    val paymentMethodRequest: PaymentMethodRequest?
) : Serializable
