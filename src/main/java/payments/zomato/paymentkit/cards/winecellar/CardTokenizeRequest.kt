package payments.zomato.paymentkit.cards.winecellar

import java.io.Serializable

/**
 * What the card vault's tokenize call is sent: the card holder's first name, the card number and
 * its expiry month and year.
 */
data class CardTokenizeRequest(
    val firstName: String?,
    val allDigits: String?,
    val cardExpiryMonth: String?,
    val cardExpiryYear: String?
) : Serializable
