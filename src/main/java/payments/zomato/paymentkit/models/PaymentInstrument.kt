package payments.zomato.paymentkit.models

import payments.zomato.paymentkit.paymentdetails.DescriptionConfig
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

/**
 * The payment method a user picked, in one form for every kind (card, wallet, UPI, bank, pay on
 * delivery, checkout, generic): what to show for it and what the payment request needs.
 *
 * The handlers fill it under two sets of names; each pair names one value, the second name
 * filling in when the first is absent: displayText / name, paymentMethodId / paymentId,
 * paymentMethodType / type / paymentOptionCategory, defaultObject / paymentMediumObject.
 */
class PaymentInstrument(
    name: String? = null,
    displayText: String? = null,
    imageUrl: String? = null,
    type: String? = null,
    paymentOptionCategory: String? = null,
    paymentMethodId: String? = null,
    paymentId: String? = null,
    paymentMethodType: String? = null,
    defaultObject: Any? = null,
    paymentMediumObject: Any? = null,
    val paymentMediumType: String? = null,
    val paymentMediumSubType: String? = null,
    val paymentMethodSubtype: String? = null,
    val paymentMethodTypeForPromo: String? = null,
    val subtitle: String? = null,
    val subtitleColor: String? = null,
    val subtitleColorData: Any? = null,
    val subtitleBgColorData: Any? = null,
    val rightSubtitle: String? = null,
    val rightSubtitleColor: String? = null,
    val status: String? = null,
    val postParams: String? = null,
    val rechargeMethodType: String? = null,
    val rechargeOptions: String? = null,
    val cartCheckoutText: String? = null,
    val shouldRetainPaymentMethod: Boolean? = null,
    val showDefaultPayment: Boolean? = null,
    val descriptionConfig: DescriptionConfig? = null,
    val paymentForwardParams: String? = null
) : Serializable {

    /**
     * The user's Zomato Money wallet, when part of the payment is paid from it; set after the
     * instrument is built (from the default-payment answer).
     */
    var zomatoMoney: ZWallet? = null

    /** What the method is called on screen. */
    val displayText: String? = displayText ?: name

    /** Same as [displayText]. */
    val name: String? = name ?: displayText

    val imageUrl: String? = imageUrl

    /** Same as [imageUrl]. */
    val imageURL: String?
        get() = imageUrl

    /** The id of the chosen card, wallet, VPA, bank and so on. */
    val paymentMethodId: String? = paymentMethodId ?: paymentId

    /** The kind of method ("card", "upi", "wallet", "pay_on_delivery", ...). */
    val paymentMethodType: String? = paymentMethodType ?: type ?: paymentOptionCategory

    /** The category the method is listed under; the kind when none is given. */
    val paymentOptionCategory: String? = paymentOptionCategory ?: this.paymentMethodType

    /** The model the method came from (a ZCard, ZWallet, ZUpi, ...). */
    val defaultObject: Any? = defaultObject ?: paymentMediumObject

    override fun toString(): String =
        "PaymentInstrument(type=$paymentMethodType, id=$paymentMethodId, displayText=$displayText)"
}
