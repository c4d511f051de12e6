package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What a payment needs before its order exists: the amount, who pays and where, promo and credits,
 * and the gateway and mandate settings. The payment request is built from it once the order id
 * and payments hash are known (see [PostOrderPaymentRequest]).
 */
data class PreOrderPaymentRequest(
    val amount: String,
    val phone: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val address: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    val resCFT: String? = null,
    val credits: String? = null,
    val gatewayInfo: String? = null,
    val mandateRegistration: Int? = null,
    val mandateConfig: String? = null,
    val isNoCvvFlow: Boolean? = null,
    val isPremiumCheckoutFlow: Boolean? = null
) : Serializable
