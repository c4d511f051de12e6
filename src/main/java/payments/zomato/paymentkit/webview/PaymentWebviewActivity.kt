/*
 * Hosts the payment web view fragment and turns what the page reports into an activity result: 997
 * for failure, 998 for cancelled and 999 for success. onCreate reads the payment extras and either
 * adds a PaymentWebview fragment with the same bundle or reuses the one restored under its tag.
 * The PaymentWebViewListener methods then log visited URLs, track load success or failure and
 * inspect the end URL for a status. The back button never closes the screen directly. It first
 * asks for confirmation, through the built-in dialog or a supplied AlertData. After confirmation,
 * the cancelTransaction flag makes the next back press finish with the cancelled code.
 */
package payments.zomato.paymentkit.webview

import com.zomato.ui.atomiclib.data.button.ButtonData
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Objects
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cancellation.CancelPaymentHandler
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.clickActions.ActionHandler
import payments.zomato.paymentkit.payments.urllogging.PaymentUrlData
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.dialogs.MessageDialog

// Activity hosting the payment web view fragment
class PaymentWebviewActivity : PaymentsBaseActivity(), PaymentWebViewListener {
    // fragment related to the web view
    lateinit var paymentWebview: PaymentWebview
    // the parent activity of the given web view
    lateinit var mActivity: Activity
    /**
     * Collects every URL given to addPaymentDataURL; its list is created on first use.
     */
    var paymentUrlData: PaymentUrlData = PaymentUrlData()
    // checkout url received from upstream
    var checkoutUrl: String = ""
    // response url received from upstream
    var responseUrl: String = ""
    // uniquely identified payment transaction id
    var trackID: String = ""
    // order id received from client
    var orderID: String = ""
    // payment amount
    var amount: String = ""
    // source passed in the extras
    var source: String = ""
    // no cvv flow
    var isNoCvvFlow: Boolean = false
    // set once the end url carries a status
    var pageLoaded: Boolean = false
    // back alert dialog
    var backButtonDialogData: AlertData? = null
    /**
     * Set to true only after the user confirms cancellation. This switches onBackPressed from
     * showing the dialog to finishing with RESPONSE_CODE_PAYMENT_CANCELLED.
     */
    private var cancelTransaction = false


    /**
     * The fields and the fragment are set up only when the intent has extras, and paymentWebview
     * is lateinit, so onActivityResult depends on that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_fragment_container_layout)
        mActivity = this
        val bundle = intent.extras
        // Starts a fresh URL log on every creation, including recreation.
        paymentUrlData = PaymentUrlData()
        if (bundle != null) {
            checkoutUrl = bundle.getString("checkout_url", "")
            responseUrl = bundle.getString("response_url", "")
            trackID = bundle.getString("track_id", "")
            orderID = bundle.getString("order_id", "")
            amount = bundle.getString(ARG_AMOUNT, "")
            source = bundle.getString(PaymentWebviewActivity.ARG_SOURCE, "")
            isNoCvvFlow = bundle.getBoolean("is_no_cvv_flow", false)
            checkoutUrl = bundle.getString("checkout_url", "")
            // Any value that is not an AlertData, including null, leaves backButtonDialogData
            // null, which selects the built-in confirmation dialog.
            bundle.getSerializable("back_button_dialog").let {
                if (it is AlertData) {
                    backButtonDialogData = it
                }
            }
            // After recreation the fragment manager brings the fragment back by itself, so it is
            // looked up by tag rather than added a second time.
            val restoredWebview = supportFragmentManager
                .findFragmentByTag(FRAGMENT_PAYMENT_WEBVIEW) as? PaymentWebview
            if (savedInstanceState != null && restoredWebview != null) {
                paymentWebview = restoredWebview
            } else {
                paymentWebview = PaymentWebview().apply {
                    arguments = bundle
                }
                supportFragmentManager.beginTransaction()
                    .add(R.id.renamedfragment, paymentWebview, FRAGMENT_PAYMENT_WEBVIEW)
                    .commit()
            }
        }
    }

    /**
     * Tracks the back tap, then shows the supplied alert if one was passed in extras, otherwise
     * the built-in confirmation dialog.
     */
    private fun cancelTransactionDialog() {
        trackWebViewData("SDKPaymentMethodWebViewBackTapped", amount)
        if (backButtonDialogData != null) {
            handleBackButtonDialog()
        } else {
            // A local strong reference keeps the listener until the builder takes it.
            val dialogClickListener = object : MessageDialog.DialogClickListener {
                    // The positive button keeps the payment going: it only dismisses the dialog,
                    // tracked as a declined cancellation.
                    override fun onPositiveClick(dialog: MessageDialog?) {
                        trackWebViewData(
                            "SDKPaymentMethodWebViewCancelDeclined",
                            amount
                        )
                        dialog?.dismiss()
                    }

                    // The negative button confirms cancellation. With a non-blank trackID the
                    // server is told first; otherwise the screen closes at once.
                    override fun onNegativeClick(dialog: MessageDialog?) {
                        trackWebViewData(
                            "SDKPaymentMethodWebViewCancelConfirmed",
                            amount
                        )
                        // Set before closing, because closeWebView calls onBackPressed, which must
                        // now finish as cancelled instead of reopening this dialog.
                        cancelTransaction = true
                        if (trackID.trim().isNotEmpty()) {
                            handleUserCancellation(dialog)
                        } else {
                            closeWebView(dialog)
                        }
                    }
                }
            val dialogClickListenerWeakReference = WeakReference(dialogClickListener)
            if (dialogClickListenerWeakReference.get() != null) {
                val builder = MessageDialog.Builder(mActivity).apply {
                    message = resources.getString(R.string.renamedpayment_cancel_transaction)
                    positiveText = resources.getString(R.string.renamedyes)
                    negativeText = resources.getString(R.string.renamedno)
                    this.clickListener = dialogClickListener
                }
                builder.build().setCancelable(false)
            }
        }
    }

    /**
     * Hides the dialog's loader and dismisses it, if there is one, then calls onBackPressed. Every
     * caller sets cancelTransaction to true first, so this ends in paymentCancelled and result
     * code 998.
     */
    private fun closeWebView(dialog: MessageDialog?) {
        dialog?.apply {
            views.run {
                loaderView.visibility = View.GONE
                dismiss()
            }
        }
        onBackPressed()
    }

    /**
     * Shows the supplied alert; a button click goes to runBackButtonAction with that button's
     * data.
     */
    private fun handleBackButtonDialog() {
        AlertPopupHelper.showAlertDialogIfAllowed(
            backButtonDialogData,
            this,
            { data -> runBackButtonAction(this, data) },
            null,
            null
        )
    }

    /**
     * Sends a "user_cancellation" request for trackID and follows its result for as long as this
     * activity is alive. LOADING shows the dialog's loader. ERROR and SUCCESS both close the
     * screen, so the payment ends as cancelled whatever the server answers. Any exception thrown
     * while creating or starting the request closes it as well.
     */
    private fun handleUserCancellation(dialog: MessageDialog?) {
        val cancellationRequest = CancellationRequest(
            trackID,
            "user_cancellation"
        )
        try {
            val handler =
                CancelPaymentHandler(cancellationRequest, PaymentSdk.paymentsService)
            handler.result.observeWithOwner(this,
                ValueObserver { t ->
                    t?.run {
                        when (status) {
                            Resource.Status.LOADING -> dialog?.views?.run {
                                    loaderView.visibility = View.VISIBLE
                                }
                            Resource.Status.ERROR, Resource.Status.SUCCESS ->
                                closeWebView(dialog)
                            else -> {}
                        }
                    }

                })
            // Called after the observer is attached, so status changes caused by this call reach
            // it.
            handler.cancel()
        } catch (e: Exception) {
            closeWebView(dialog)
        }
    }

    /**
     * Every event carries the amount and trackID, plus "NoCVV" when the no-CVV flow is active.
     */
    private fun trackWebViewData(trackingPoint: String, amount: String) {
        PaymentTracker.trackEventWithParams(
            trackingPoint,
            amount,
            null,
            if (isNoCvvFlow) "NoCVV" else "",
            trackID
        )
    }

    /**
     * Each reported URL, null included, is appended in arrival order and tracked as a load event.
     */
    override fun addPaymentDataURL(url: String?) {
        trackWebViewData("SDKPaymentMethodWebViewLoaded", amount)
        if (paymentUrlData.urls == null) {
            paymentUrlData.urls = ArrayList()
        }
        paymentUrlData.urls?.add(url)
    }

    override fun webviewLoaded() {
        trackWebViewData("SDKPaymentMethodWebViewLoadSuccess", amount)
    }

    /**
     * Shows an error toast and pops the fragment back stack. Any Throwable from these steps is
     * ignored, so a failure report never throws out of this method.
     */
    override fun webviewFailure() {
        try {
            trackWebViewData("SDKPaymentMethodWebViewLoadFailure", amount)
            Toast.makeText(
                mActivity.applicationContext,
                mActivity.resources.getString(R.string.renamederr_occurred),
                Toast.LENGTH_SHORT
            ).show()
            supportFragmentManager.popBackStack()
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Decides the outcome from the end URL's query. For example, "?status=Success" matches
     * ignoring case, calls paymentSuccessful and returns true. "?status=failed&desc=Declined"
     * finishes with 997, message "" and desc "Declined", and returns true. "?status=" counts as
     * included but blank, so it also finishes with 997 yet returns the earlier pageLoaded value.
     * With no status parameter nothing happens.
     */
    override fun onEndURLReached(url: String?): Boolean {
        var status = ""
        var isStatusIncluded = false
        val uri = Uri.parse(url)

        if (uri.getQueryParameter("status") != null &&
            uri.getQueryParameter("status").trim().isNotEmpty()
        ) {
            status = uri.getQueryParameter("status")
            isStatusIncluded = true
            pageLoaded = true
        } else {
            isStatusIncluded = uri.getQueryParameter("status") != null
            status = ""
        }
        val message = if (uri.getQueryParameter("message") != null) uri.getQueryParameter(
            "message") else ""
        // The message and the description are passed on as read from the query, already decoded.
        val description =
            if (uri.getQueryParameter("desc") != null) uri.getQueryParameter(
                "desc") else ""

        // Compared case-insensitively against the untrimmed value, so only an exact "success" in
        // any case counts.
        if (status.equals("success", true)) {
            paymentSuccessful()
        } else if (isStatusIncluded) {
            try {
                val intent = Intent()
                intent.putExtra("message", message)
                intent.putExtra("desc", description)
                // The caller receives code 997 with the "message" and "desc" extras read above.
                setResult(RESPONSE_CODE_PAYMENT_FAILURE, intent)
                finish()
            } catch (e: Exception) {
            }
        }
        // pageLoaded becomes true only through a non-blank status and then stays true for later
        // calls.
        return pageLoaded
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities started from this activity, such as the UPI app launched with
        // request code 105, are handed on to the fragment. This relies on paymentWebview having
        // been initialised in onCreate.
        paymentWebview.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is never called, so back either opens the cancel confirmation or, once cancellation is
     * confirmed, finishes with the cancelled code.
     */
    override fun onBackPressed() {
        if(!cancelTransaction)
            cancelTransactionDialog()
        else
            paymentCancelled()
    }

    fun paymentCancelled() {
        setResult(RESPONSE_CODE_PAYMENT_CANCELLED)
        finish()
    }

    fun paymentSuccessful() {
        setResult(RESPONSE_CODE_PAYMENT_SUCCESSFUL)
        finish()
    }

    /**
     * These result codes are what the caller of this activity receives: 997 failure, 998
     * cancelled, 999 success.
     */
    companion object {
        const val RESPONSE_CODE_PAYMENT_FAILURE = 997
        const val RESPONSE_CODE_PAYMENT_CANCELLED = 998
        const val RESPONSE_CODE_PAYMENT_SUCCESSFUL = 999

        /**
         * A button of the back dialog: "skip_online_payment" cancels the payment, any other
         * action goes to the action handler and the screen stays open.
         */
        @JvmStatic
        fun runBackButtonAction(activity: PaymentWebviewActivity, data: ButtonData?) {
            // Null data or a null clickAction does nothing. The cancel path passes no dialog, so
            // closeWebView only calls onBackPressed, which finishes as cancelled because the flag
            // is already set.
            if (data != null && data.clickAction != null) {
                if (data.clickAction?.actionType != null &&
                    Objects.equals(
                        data.clickAction?.actionType,
                        "skip_online_payment"
                    )
                ) {
                    activity.trackWebViewData(
                        "SDKPaymentMethodWebViewCancelConfirmed",
                        activity.amount
                    )
                    activity.cancelTransaction = true
                    if (activity.trackID.trim().isNotEmpty()) {
                        activity.handleUserCancellation(null)
                    } else {
                        activity.closeWebView(null)
                    }
                } else {
                    ActionHandler.handleAction(activity, data.clickAction, null, null, false)
                }
            }
        }
        const val ARG_AMOUNT = "amount"
        const val ARG_SOURCE = "source"
        /**
         * The tag onCreate uses to find a restored fragment; it must match the tag passed to
         * add().
         */
        const val FRAGMENT_PAYMENT_WEBVIEW = "PaymentWebview"
    }

    /**
     * Hides the soft keyboard before the activity leaves the foreground.
     */
    override fun onPause() {
        KeyboardPaddingHelper.hideKeyboardForActivity(mActivity)
        super.onPause()
    }

    /**
     * Nothing is saved. On recreation the extras are re-read in onCreate, while cancelTransaction,
     * pageLoaded and the URL log start over.
     */
    override fun saveGlobalVariables(outState: Bundle) {

    }

    override fun restoreGlobalVariables(savedInstanceState: Bundle?) {

    }
}
