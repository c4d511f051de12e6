/*
 * Pairs an Intent with a message string in one open holder.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Intent

open class IntentWithMessage(
    val intent: Intent,
    val message: String,
)
