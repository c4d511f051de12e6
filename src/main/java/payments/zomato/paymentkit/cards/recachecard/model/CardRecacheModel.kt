/*
 * Serializable value carrying a ZCard and an optional amount; tokenisation defaults to false, and
 * flow type and source default to empty strings.
 */
package payments.zomato.paymentkit.cards.recachecard.model

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

data class CardRecacheModel(
    val amount: String?,
    val zCard: ZCard,
    val isTokenisationFlow:Boolean = false,
    val verifyFlowType: String = "",
    val source: String = ""
) : Serializable
