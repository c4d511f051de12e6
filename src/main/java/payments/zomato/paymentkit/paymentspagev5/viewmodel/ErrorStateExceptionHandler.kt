/*
 * Coroutine exception handler for non-cancellation failures. It wraps the failure in a new
 * Exception and reports it to the SDK payments tracker, logs a screen error under a fixed fragment
 * tag, and then calls displayErrorState on the view model.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.tracking.logScreenError
import payments.zomato.paymentkit.tracking.trackExceptionWithTracker

internal class ErrorStateExceptionHandler(
    private val viewModel: PaymentsOptionsViewModelImpl,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Cancellation is normal coroutine shutdown, so it is not reported and the error state is
        // not shown.
        if (exception !is CancellationException) {
            with(exception) {
                trackExceptionWithTracker(
                    PaymentSdk.paymentsTracker,
                    Exception(this)
                )
            }
            logScreenError("PaymentOptionsFragment", exception.localizedMessage, exception = exception)
            viewModel.displayErrorState()
        }
    }
}
