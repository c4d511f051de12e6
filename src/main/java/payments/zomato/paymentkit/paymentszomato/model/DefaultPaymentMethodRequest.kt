package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * The request for the user's default payment method at checkout: the cart's amount and credits,
 * who pays and where, the method chosen so far, and the host's extra params and feature flags.
 * DefaultHandlerImpl posts each field as a form field.
 */
data class DefaultPaymentMethodRequest(
    val amount: String? = null,
    val creditsUsed: String? = null,
    val phone: String? = null,
    val cityId: String? = null,
    val criteria: String? = null,
    val onlinePaymentsFlag: String? = null,
    val paymentMethodId: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodSubtype: String? = null,
    val forceActiveCheck: String? = null,
    val additionalParams: String? = null,
    val businessS2SFeatures: List<String?>? = null,
    val shouldRetainPaymentMethod: Boolean? = null
) : Serializable
