/*
 * Serializable display fields for one payment method; only the colour may be null.
 */
package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

data class PaymentMethodData(
    val imageUrl: String,
    val subtitle1: String,
    val subtitle2: String,
    val rightSubtitle2: String,
    val rightSubtitle2Color: String? = null
) : Serializable
