/*
 * Holds the details of one payment attempt, all fixed at construction, and derives the amount to
 * charge by subtracting credits from amount. The class is Serializable, and every field is a
 * String, Int or Boolean, so the whole object can pass through Java serialization.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable
import kotlin.math.roundToInt
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2

class PaymentRequest : Serializable {
    val orderId: String?
    val amount: String?
    val paymentsHash: String?
    val phone: String?
    val cityId: String?
    val address: String?
    val cityName: String?
    val promoCode: String?
    val email: String?
    val resCFT: String?
    val credits: String?
    val serviceType: String
    /**
     * Apart from serviceType, countryId is the only non-null property; every other field may be
     * null.
     */
    val countryId: String
    val gatewayInfo: String?
    val cardId: String?

    val mandateRegistration: Int?
    val mandateConfig: String?
    val isNoCvvFlow: Boolean?
    val shouldRetainPaymentMethod: Boolean?

    val paymentsConfigParams: String?
    val isPremiumCheckout: Boolean?

    val transactionAmount: String
        get() {
            // This is recomputed on every read from the string fields. For example, amount "250.5"
            // and credits "50.25" give 200.25; times 100 is 20025.0, roundToInt gives 20025, and
            // dividing by 100f gives 200.25, returned as "200.25". A whole-number result prints
            // with a trailing ".0", and credits larger than amount give a negative string.
            val finalCost =
                PaymentUtils2.parseFloatOrZero(amount) -
                        PaymentUtils2.parseFloatOrZero(credits)
            return ((finalCost * 100.0).roundToInt() / 100.0f).toString()
        }


    /**
     * Only serviceType and countryId have no defaults, so callers can pass just those two plus any
     * named fields they need.
     */
    constructor(
        orderId: String? = null, amount: String? = null, paymentsHash: String? = null, phone: String? = null,
        cityId: String? = null, address: String? = null, cityName: String? = null, promoCode: String? = null,
        email: String? = null, resCFT: String? = null,
        credits: String? = null,
        serviceType: String,
        countryId: String,
        gatewayInfo: String? = null,
        cardId: String? = null,
        mandateRegistration: Int? = null,
        mandateConfig: String? = null,
        isNoCvvFlow: Boolean? = null,
        shouldRetainPaymentMethod: Boolean? = null,
        paymentsConfigParams: String? = null,
        isPremiumCheckout: Boolean? = null,
    ) {
        this.orderId = orderId
        this.amount = amount
        this.paymentsHash = paymentsHash
        this.phone = phone
        this.cityId = cityId
        this.address = address
        this.cityName = cityName
        this.promoCode = promoCode
        this.email = email
        this.credits = credits
        this.serviceType = serviceType
        this.countryId = countryId
        this.cardId = cardId
        this.resCFT = resCFT
        this.gatewayInfo = gatewayInfo
        this.mandateRegistration = mandateRegistration
        this.mandateConfig = mandateConfig
        this.isNoCvvFlow = isNoCvvFlow
        this.shouldRetainPaymentMethod = shouldRetainPaymentMethod
        this.paymentsConfigParams = paymentsConfigParams
        this.isPremiumCheckout = isPremiumCheckout
    }
}
