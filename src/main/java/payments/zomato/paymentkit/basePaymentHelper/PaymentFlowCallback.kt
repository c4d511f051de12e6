package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.models.InstrumentChoice
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Bridges PaymentCallback events back into a suspended coroutine and keeps the helper's button
 * state in step.
 */
class PaymentFlowCallback(
    private val helper: BasePaymentHelperImpl,
    private val continuation: Continuation<Any?>
) : PaymentCallback {

    override fun onFailure() {
        with(helper) {
            // Pending is cleared and loading set before the button refresh, so the button redraws
            // in its post-payment state.
            this.isPaymentInProgress = false
            this.isLoading = true
            updateCartButton()
        }
        // A Continuation may be resumed only once; a second terminal callback on this instance
        // would throw.
        continuation.resume(true)
    }

    override fun onSuccess(defaultPaymentInformation: InstrumentChoice) {

        with(helper) {
            this.showCancelOption = defaultPaymentInformation.selected
            this.isPaymentInProgress = false
            this.isLoading = true
        }
        // approved is nullable; null counts as not approved.
        val isApproved: Boolean = (defaultPaymentInformation.approved == true)
        val instrument: PaymentInstrument? = defaultPaymentInformation.instrument

        // Both branches assign the same instrument; an unapproved choice with a null instrument
        // keeps the previous selection, while an approved null clears it.
        if (isApproved) {
            helper.selectedInstrument = instrument
        } else if (instrument != null) {
            helper.selectedInstrument = instrument
        }
        helper.updateCartButton()
        // Resumes with true for a choice as well as for a failed fetch, so the caller cannot tell
        // them apart by the value.
        continuation.resume(true)
    }
    /**
     * Does not resume; the coroutine stays suspended until onSuccess or onFailure.
     */
    override fun onStart() {
        helper.isPaymentInProgress = true
        helper.updateCartButton()
    }

}
