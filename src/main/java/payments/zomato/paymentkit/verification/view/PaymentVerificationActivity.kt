/*
 * Base screen for payment verification that turns the back button into a choice between cancelling
 * and staying. A back press is tracked and opens one of two dialogs: a server-provided alert when
 * the view model has back-button dialog data, or a local MessageDialog built from the view model's
 * message and labels. Confirming sends a user_cancellation request through CancelPaymentHandler,
 * and its result feeds handleCancellationStatus. Any final status cancels the view model and calls
 * the subclass's setResultAndFinish. Subclasses must assign verificationViewModel, repository and
 * trackId before back presses or destruction, since the base reads them then.
 */
package payments.zomato.paymentkit.verification.view

import android.view.View
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cancellation.CancelPaymentHandler
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.dialogs.MessageDialog
import payments.zomato.paymentkit.verification.data.PaymentStatusPoller
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewContract

abstract class PaymentVerificationActivity : PaymentsBaseActivity() {
    /**
     * Assigned by the subclass. It is read when the back dialog is built and when a cancel
     * completes.
     */
    lateinit var verificationViewModel: VerificationViewContract
    abstract val trackId: String
    /**
     * Stopped in onDestroy, so it must be assigned before the screen is destroyed or that access
     * throws.
     */
    lateinit var repository: PaymentStatusPoller

    /**
     * Called once a cancel completes, success or error. The subclass decides what result to return
     * before finishing.
     */
    abstract fun setResultAndFinish()

    companion object {
        /**
         * A button of the cancel dialog: "skip_online_payment" cancels the payment, any other
         * action goes to the action handler.
         */
        @JvmStatic
        fun onCancelDialogAction(activity: PaymentVerificationActivity, buttonData: ButtonData?) {
            if (buttonData?.clickAction?.actionType == "skip_online_payment") {
                activity.handleUserCancellation(activity.trackId, null)
            } else {
                buttonData?.clickAction?.let {
                    ActionHandler2.handleActionWithDefaults(activity, it)
                }
            }
        }
    }

    private fun cancelTransactionDialog() {
        // Server-provided dialog data takes priority, and its buttons are routed through
        // onCancelDialogAction.
        if (verificationViewModel.getBackButtonDialogData() != null) {
            AlertPopupHelper.showAlertDialogIfAllowed(
                verificationViewModel.getBackButtonDialogData(),
                this,
                actionHandler = { buttonData -> onCancelDialogAction(this, buttonData) }
            )
        } else {
            // The listener object is held by a local strong reference until the builder takes it,
            // so the weak reference below cannot be cleared before then.
            val listener = object : MessageDialog.DialogClickListener {
                    // The positive button means staying on the page. The event is tracked and only
                    // the dialog is dismissed.
                    override fun onPositiveClick(zCustomDialog: MessageDialog) {
                        trackPollingPage("SDKPollingPageBackDeclined")
                        zCustomDialog.dismiss()
                    }

                    // The negative button confirms leaving. The dialog is passed on so its loader
                    // can show while the cancel call runs.
                    override fun onNegativeClick(zCustomDialog: MessageDialog) {
                        trackPollingPage("SDKPollingPageBackConfirmed")
                        handleUserCancellation(trackId, zCustomDialog)
                    }
                }
            val listenerReference: Reference<MessageDialog.DialogClickListener> = WeakReference(listener)
            if (listenerReference.get() != null) {
                val builder = MessageDialog.Builder(this)
                builder.message = verificationViewModel.getMessage()
                builder.positiveText = verificationViewModel.getYesLabel()
                builder.negativeText = verificationViewModel.getNoLabel()
                builder.clickListener = listener
                // The built dialog is marked not cancelable, which leaves its buttons as the way
                // out.
                builder.build().setCancelable(false)
            }
        }
    }

    private fun handleUserCancellation(
        trackId: String,
        dialog: MessageDialog?
    ) {
        CancelPaymentHandler(
            request = CancellationRequest(
                trackId = trackId,
                reason = "user_cancellation"
            ),
            paymentsService = PaymentSdk.paymentsService
        ).run {
            // The observer is attached before cancel() starts the request and is tied to this
            // activity's lifecycle. Loading and final statuses therefore reach
            // handleCancellationStatus.
            result.observeWithOwner(this@PaymentVerificationActivity) { resource ->
                handleCancellationStatus(dialog, resource)
            }
            cancel()
        }
    }

    /**
     * The cancel call's progress: its loader while it runs; success or error both end the
     * transaction, so a failed cancel never traps the user here.
     */
    fun handleCancellationStatus(dialog: MessageDialog?, resource: Resource<*>) {
        when (resource.status) {

            Resource.Status.LOADING -> dialog?.let {
                it.views.loaderView.visibility = View.VISIBLE
            }

            Resource.Status.SUCCESS,
            Resource.Status.ERROR -> {
                // This runs before onTransactionCancelled, so the view model is already cancelled
                // when the subclass builds its result.
                verificationViewModel.cancel()
                onTransactionCancelled(dialog)
            }
        }
    }

    private fun onTransactionCancelled(
        dialog: MessageDialog?
    ) {
        // With a null dialog, as on the server-dialog path, only the finish step has an effect.
        dialog?.let { it.views.loaderView.visibility = View.GONE }
        dialog?.dismiss()
        setResultAndFinish()
    }

    private fun trackPollingPage(eventName: String) {
        // Every back-flow event carries this screen's trackId.
        PaymentTracker.trackEventWithDefaults(eventName, this.trackId)
    }

    override fun onBackPressed() {
        trackPollingPage("SDKPollingPageBackPressed")
        // The default back behaviour is never invoked, so back presses close the screen only
        // through the cancel flow.
        cancelTransactionDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repository's polling when the screen is destroyed.
        repository.stopPolling()
    }
}
