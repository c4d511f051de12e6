package payments.zomato.paymentkit.payments.urllogging

import java.io.Serializable

/**
 * The URLs a payment web view has loaded, in load order, kept for logging the payment's web flow.
 * The list is created on the first reported URL.
 */
data class PaymentUrlData(
    var urls: ArrayList<String?>? = null
) : Serializable
