package payments.zomato.paymentkit.makePayment

import android.content.Intent

/**
 * url is a plain parameter, not a property, so it is accepted but not kept.
 */
open class PaymentCompleteResult(val status: PaymentCompleteStatus,
                                          url: String? = null,
                                          val intent: Intent? = null)
