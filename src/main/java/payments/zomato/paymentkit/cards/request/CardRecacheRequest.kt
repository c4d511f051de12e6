/*
 * Holds a card token and CVV with hand-written value equality, so two requests are equal only when
 * both strings match.
 */
package payments.zomato.paymentkit.cards.request

class CardRecacheRequest(val cardToken: String, val cardCVV: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardRecacheRequest) return false
        if (cardToken != other.cardToken) return false
        if (cardCVV != other.cardCVV) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardToken.hashCode()
        // The standard 31-multiplier combine, token first; e.g. a token hash of 1 and a CVV hash
        // of 2 give 31*1+2 = 33.
        result = 31 * result + cardCVV.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardRecacheRequest(cardToken=$cardToken, cardCVV=$cardCVV)"
    }
}
