package payments.zomato.paymentkit.cards.recachecard

/**
 * Checks what the CVV screen is given before it sends the CVV to be cached again for a card.
 */
object ValidationManager {

    /**
     * True when there is a card token to cache the CVV for and [cvv] is a card security code:
     * three or four digits.
     */
    @JvmStatic
    fun isCVVValid(cardToken: String?, cvv: String?): Boolean {
        if (cardToken.isNullOrEmpty() || cvv == null) return false
        return cvv.length in 3..4 && cvv.all { it.isDigit() }
    }
}
