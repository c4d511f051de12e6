package payments.zomato.paymentkit.makePayment

import android.content.Intent

/**
 * Outcome of a payment: failedMessage is the server's message for a finished payment, and
 * pendingIntent opens the screen that carries a pending payment on.
 */
open class PaymentCompleteResult(val status: PaymentCompleteStatus,
                                          val failedMessage: String? = null,
                                          val pendingIntent: Intent? = null)
