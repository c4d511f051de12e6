/*
 * Reports uncaught coroutine exceptions, wrapped in an Exception, through the payments tracker; it
 * is stored under the context key passed to its constructor.
 */
package payments.zomato.paymentkit.premiumcheckout

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.tracking.PaymentTracker

class PremiumCheckoutErrorTrackingHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Nothing is reported when PaymentSdk has no tracker configured.
        PaymentSdk.paymentsTracker?.let {
            PaymentTracker.trackExceptionWithTracker(it,
                Exception(exception))
        }
    }
}
