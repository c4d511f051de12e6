/*
 * Holds a card id and a card name, both required and non-null.
 */
package payments.zomato.paymentkit.cards.editcard.model

data class CardEditRequest(
    val cardID: Int,
    val cardName: String
) {
    override fun toString(): String {
        return "CardEditRequest(cardID=$cardID, cardName=$cardName)"
    }
}
