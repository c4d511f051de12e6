/*
 * Coroutine exception handler for non-cancellation failures. It wraps the failure in a new
 * Exception and reports it to the SDK payments tracker, then calls showToast with null rather than
 * a message. Unlike the error-state handler, it logs no screen error and never calls
 * displayErrorState.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.tracking.trackExceptionWithTracker

internal class ToastExceptionHandler(
    private val viewModel: PaymentsOptionsViewModelImpl,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        if (exception !is CancellationException) {
            with(exception) {
                trackExceptionWithTracker(
                    PaymentSdk.paymentsTracker,
                    Exception(this)
                )
            }
            viewModel.showToast(null)
        }
    }
}
