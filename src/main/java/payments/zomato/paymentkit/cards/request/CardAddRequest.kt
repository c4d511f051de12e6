/*
 * Serializable request data with card token, name and app id, plus an optional nullable
 * additional-params string.
 */
package payments.zomato.paymentkit.cards.request

import java.io.Serializable

data class CardAddRequest(
    val cardToken: String,
    val cardName: String,
    val appId: String,
    val additionalParams: String? = null
) : Serializable
