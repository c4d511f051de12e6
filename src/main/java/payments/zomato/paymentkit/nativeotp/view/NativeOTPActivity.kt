/*
 * Runs the screen where the user enters a bank OTP for a card payment. A caller passes a Bundle
 * nested in the intent; the activity reads it once and hands the payment details to a view model.
 * Together they show a fixed-length digit box or a free-text field, a resend countdown, a redirect
 * link and a submit button, and the view model's LiveData drives each widget. While the activity
 * is resumed, and when the bundle allows it, an SMS user-consent receiver can fill in the OTP. The
 * caller gets its answer through setResult: a payment_status bundle, the back-press code after a
 * cancellation, or the redirect web view's own result passed through.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import okhttp3.FormBody

import org.json.JSONObject

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.cancellation.CancelPaymentHandler
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditTextBox
import payments.zomato.paymentkit.ui.dialogs.MessageDialog
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.utils.fadeIn
import payments.zomato.paymentkit.ui.utils.setClickableText
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/**
 * Each widget field below is nullable and is filled only in setUpView. Before onCreate finishes,
 * every UI helper here is a no-op.
 */
class NativeOTPActivity : PaymentsBaseActivity() {

    companion object {

        /**
         * Extra key that holds the caller's Bundle as one nested value. setUpView reads it back,
         * and openRedirectWebview copies its keys into the web view intent.
         */
        const val INIT_BUNDLE = "init_bundle"

        /**
         * Result code set by closeNativeOTPPage once a user cancellation finishes. It is sent with
         * no result data, and it is the same whether the cancel call succeeded or failed.
         */
        const val BACK_PRESSED_RESULT_CODE: Int = 100

        /**
         * The init bundle is nested under INIT_BUNDLE rather than merged into the intent extras.
         * The caller gets this screen's outcome in its own onActivityResult under requestCode.
         */
        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            requestCode: Int,
            initBundle: Bundle
        ) {
            val intent = Intent(activity, NativeOTPActivity::class.java)
            intent.putExtra(INIT_BUNDLE, initBundle)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens the bank's own page in the payments web view, for a user who leaves the OTP screen
         * through the redirect link; its result comes back to [activity] under request code 910.
         */
        @JvmStatic
        fun openRedirectWebview(activity: NativeOTPActivity) {
            activity.trackNativeOtpData("SDKNativeOtpRedirectionPressed")
            val intent = Intent(activity, PaymentWebviewActivity::class.java)
            val initBundle = activity.initBundle
            if (initBundle != null) {
                // Unlike startActivityForResult, the keys are copied flat into the web view
                // intent. With no init bundle the web view starts with no extras.
                intent.putExtras(initBundle)
            }
            // The 910 branch of onActivityResult passes this result on unchanged and closes the
            // OTP screen.
            activity.startActivityForResult(intent, 910)
        }

        /**
         * No-argument factory handed to LambdaViewModelFactory. ViewModelProvider calls it only
         * when this activity has no stored view model yet.
         */
        @JvmStatic
        private fun createViewModel(): NativeOTPActivityViewModel {
            return NativeOTPActivityViewModel()
        }
    }

    /**
     * Read from the launching intent's own extras, not from the init bundle.
     */
    private var cardId: String? = null

    /**
     * Set only when the bundle gives a nonzero native_otp_length, so it stays null in free-text
     * mode. The box watcher compares the typed length with it, and tracking reports it.
     */
    private var otpLength: Int? = null

    private var nativeOTPActivityViewModel: NativeOTPActivityViewModel? = null

    /**
     * Null when the launch intent lacks INIT_BUNDLE. Tracking then returns early, autofill stays
     * off and setUpViewActions builds no model.
     */
    private var initBundle: Bundle? = null

    private var nativeOTPSubmit: ZButtonWithLoader? = null

    private var nativeOTPBankLogo: ZRoundedImageView? = null

    private var nativeOTPRedirectToBank: ZTextView? = null

    private var nativeOTPResend: ZTextView? = null

    private var renamedNativeOTPTime: ZTextView? = null

    private var nativeOTPMessage: ZTextView? = null

    private var nativeOTPBox: PaymentsOtpEditTextBox? = null

    private var nativeOTPEditText: ZTextInputField? = null

    private var nativeOTPOverlay: PaymentsNoContentView? = null

    /**
     * Pairs each registerReceiver with one unregisterReceiver. Android throws if a receiver that
     * is not registered is unregistered, so every unregister goes through this flag.
     */
    private var isSmsBroadcastRegistered: Boolean = false

    /**
     * Assigned in setUpView and first read when a MessageStatus arrives, so it must not be touched
     * before onCreate has run.
     */
    private lateinit var nativeOTPErrorContainer: LinearLayout

    private lateinit var nativeOTPErrorText: ZTextView

    private var nativeOTPBankName: ZTextView? = null

    /**
     * Length of the OTP that the autofill regex matched. It stays null until an SMS match, and
     * tracking sends it as the fourth value.
     */
    private var actualOtpLength: Int? = null

    /**
     * Null only when there is no init bundle, since getBoolean gives false for a missing key.
     */
    private var isNoCvvFlow: Boolean? = null

    /**
     * When the bundle carries this alert, a back press shows it instead of the built-in cancel
     * dialog.
     */
    private var backButtonDialogData: AlertData? = null

    /**
     * Request code for the SMS consent prompt. It is kept apart from 910, which onActivityResult
     * uses for the redirect web view.
     */
    private val REQUEST_USER_CONSENT_OTP = 1

    /**
     * Handles the SMS Retriever broadcast. On success it opens the system consent prompt, whose
     * result reaches onActivityResult.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // While a submit is in flight, any further SMS is only tracked, so a second
                // message cannot start a second submit.
                if (nativeOTPActivityViewModel?.isLoading?.value == true) {
                    PaymentTracker.trackEventWithDefaults("SDKNativeOtpMultipleSMS", initBundle?.getString("track_id"))
                    return
                }

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // The consent intent asks the user to share the message. A missing intent
                        // does nothing, and a failed launch is only tracked.
                        val messageIntent = extras?.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)

                        if (messageIntent != null) {
                            try {
                                startActivityForResult(messageIntent, REQUEST_USER_CONSENT_OTP)
                            } catch (ex: ActivityNotFoundException) {
                                trackNativeOtpData("SDKNativeOtpUserConsentException")
                            } catch (e: Exception) {
                                trackNativeOtpData("SDKNativeOtpIntentNotValid", e.message)
                            }
                        }
                    }
                    // A timeout is only tracked. Nothing here restarts the consent listener.
                    CommonStatusCodes.TIMEOUT -> {
                        trackNativeOtpData("SDKNativeOtpUserConsentTimeout")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The redirect web view's result becomes this screen's result unchanged, so the caller
            // sees the web view outcome directly.
            910 ->{
                setResult(resultCode, data)
                finish()
            }
            REQUEST_USER_CONSENT_OTP -> {
                // Only an approved prompt that returns data gets its text parsed. A null message
                // body is ignored.
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    message?.let { extractDigitsAndSubmit(it) }
                } else {
                    // On denial the consent listener is started again, so a later SMS can prompt
                    // the user once more.
                    setOTPListener()
                    trackNativeOtpData("SDKNativeOtpUserConsentDenied")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so back never closes the screen directly. Leaving goes through the
     * cancel dialog or the server alert's actions.
     */
    override fun onBackPressed() {
        cancelTransactionDialog()
        trackNativeOtpData("SDKNativeOtpBackPressed")
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
    }

    /**
     * The order matters. The view model must exist before setUpView writes its otpLength.
     * setUpView must read the bundle and pick the input widget before setUpViewActions uses both.
     * Observers are attached last and receive the values already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_native_otp)
        setUpActionBar()
        setUpViewModel()
        setUpView()
        setUpViewActions()
        setUpObservers()
        trackNativeOtpData("SDKNativeEnterOtpLoaded")
        trackPageOpened()
    }

    /**
     * The countdown belongs to the view model. It is cancelled and dropped here so its ticks stop
     * once this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stop any running countdown timer
        nativeOTPActivityViewModel?.let { vm ->
            vm.countDownTimer?.cancel()
            vm.countDownTimer = null
        }
    }

    /**
     * The receiver lives only between onResume and onPause, so no SMS is handled while the screen
     * is in the background.
     */
    override fun onPause() {
        if (isValidForOTPAutofill() && isSmsBroadcastRegistered) {
            unregisterSmsReceiver()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The receiver registers again on every resume after a pause, a submit or an autofill
        // match removed it, and the consent listener restarts with it.
        if (isValidForOTPAutofill() && !isSmsBroadcastRegistered) {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

            // From API 33 a runtime receiver must declare whether it is exported. It is exported
            // because Play services sends the broadcast from another process, and SEND_PERMISSION
            // limits who may send it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }

            isSmsBroadcastRegistered = true
            setOTPListener()
        }
    }

    /**
     * The track_id is cast to a non-null String. In the built-in dialog the positive click only
     * dismisses it, and the negative click cancels the payment through handleUserCancellation.
     */
    private fun cancelTransactionDialog() {
        val orderId = initBundle?.getString("track_id") as String
        val negativeButtonListener: MessageDialog.DialogClickListener? = object : MessageDialog.DialogClickListener {
            override fun onPositiveClick(customDialog: MessageDialog) {
                customDialog.dismiss()
            }

            override fun onNegativeClick(customDialog: MessageDialog) {
                handleUserCancellation(orderId, customDialog)
            }
        }
        // A server alert from the bundle takes precedence over the built-in dialog.
        if(backButtonDialogData != null){
            handleBackButtonDialog(orderId)
        } else {
            val weakReference = WeakReference<MessageDialog.DialogClickListener?>(negativeButtonListener)
            if (weakReference.get() != null) {
                val builder = MessageDialog.Builder(this)
                builder.message = resources.getString(R.string.renamedpayment_cancel_transaction)
                builder.positiveText = resources.getString(R.string.renamedyes)
                builder.negativeText = resources.getString(R.string.renamedno)
                builder.clickListener = negativeButtonListener
                builder.build().setCancelable(false)
            }
        }
    }

    /**
     * AlertPopupHelper decides whether the alert is shown. Every button tap is passed to
     * handleBackButtonAction with the same order id.
     */
    private fun handleBackButtonDialog(orderId: String){
        AlertPopupHelper.showAlertDialogIfAllowed(
            backButtonDialogData ,
            this ,
            actionHandler = { data ->
                handleBackButtonAction(orderId, data)
            },
            onCancelCallback = null,
            onDismissCallback = null
        )
    }

    /**
     * skip_online_payment cancels the payment with no MessageDialog, so no loader is shown or
     * dismissed. Any other click action goes to ActionHandler2, and a null button or action does
     * nothing.
     */
    private fun handleBackButtonAction(orderId: String, data: ButtonData?) {
        when (data?.clickAction?.actionType) {
            "skip_online_payment" -> {
                handleUserCancellation(orderId, null)
            }
            else -> {
                data?.clickAction?.let {
                    ActionHandler2.handleActionWithDefaults(
                        context = this,
                        actionItemData = it
                    )
                }
            }
        }
    }

    /**
     * Accepts a null dialog, as in the alert path. Finishing with BACK_PRESSED_RESULT_CODE carries
     * no intent data.
     */
    private fun closeNativeOTPPage(customDialog: MessageDialog?) {
        customDialog?.views?.loaderView?.visibility = View.GONE
        customDialog?.dismiss()
        setResult(BACK_PRESSED_RESULT_CODE)
        finish()
    }

    /**
     * Only the first whole match (group 0) of the bundle's regex is used. With a pattern of \d{6}
     * and the SMS "Code 123456 for txn", the OTP is "123456" and actualOtpLength becomes 6. The
     * free-text field gets the text with the cursor at the end and is submitted at once. The box
     * only gets the text, which its watcher then validates. After a match the receiver is removed,
     * and with no match it stays registered.
     */
    private fun extractDigitsAndSubmit(message: String) {
        trackNativeOtpData("SDKNativeOtpAutoRead")
        // Pull regex from initBundle. If null or non-matching, keep user flow (no submit)
        val regex = initBundle?.getString("native_otp_autofill_regex")
        if (regex != null) {
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(message)
            if (matcher.find()) {
                actualOtpLength = matcher.group(0)?.length
                if (nativeOTPEditText?.visibility == View.VISIBLE) {
                    nativeOTPEditText?.editText?.setText(matcher.group(0))
                    val length = nativeOTPEditText?.editText?.text?.toString()?.length ?: 0
                    nativeOTPEditText?.editText?.setSelection(length)
                    nativeOTPSubmit?.performClick()
                } else {
                    nativeOTPBox?.setText(matcher.group(0))
                }
                unregisterSmsReceiver()
            }
        }
    }

    /**
     * Focus is cleared and then requested again before the keyboard is asked for. If showSoftInput
     * reports failure, the window's soft input mode is changed as a fallback.
     */
    private fun handleEditTextFocus(editText: View?) {
        editText?.clearFocus()
        editText?.requestFocus()
        editText?.let { _editText ->
            val window: Window = window
            if (_editText.requestFocus()) {
                val inputMethodManager = _editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (!inputMethodManager.showSoftInput(_editText, 1)) {
                    window.setSoftInputMode(4)
                }
            }
        }
    }

    /**
     * Resend and redirect are disabled so the user cannot start another path while the OTP is
     * being checked. The receiver is removed so a late SMS cannot open a consent prompt.
     */
    private fun handleSubmitClick(otp: String) {
        trackNativeOtpData("SDKNativeOtpSubmitTapped")
        nativeOTPResend?.isEnabled = false
        nativeOTPRedirectToBank?.isEnabled = false
        unregisterSmsReceiver()
        nativeOTPActivityViewModel?.submitOtp(otp)
    }

    /**
     * The observer is bound to this activity's lifecycle and attached before cancel(), so it also
     * gets the LOADING state.
     */
    private fun handleUserCancellation(orderId: String, customDialog: MessageDialog?) {
        val request = CancellationRequest(orderId, "user_cancellation")
        val handler = CancelPaymentHandler(
            request = request,
            paymentsService = PaymentSdk.paymentsService
        )
        handler.result.observeWithOwner(this) { resource ->
            handleUserCancellationResult(customDialog, resource)
        }
        handler.cancel()
    }

    /**
     * ERROR and SUCCESS both close the page with the same result code, so the caller cannot tell
     * them apart. LOADING shows the dialog's loader only when a dialog is passed in.
     */
    fun handleUserCancellationResult(customDialog: MessageDialog?, resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                customDialog?.views?.loaderView?.visibility = View.VISIBLE
            }
            Resource.Status.ERROR -> {
                closeNativeOTPPage(customDialog)
            }
            Resource.Status.SUCCESS -> {
                closeNativeOTPPage(customDialog)
            }

        }
    }

    /**
     * True only when the Play services availability check returns 0 and the bundle sets
     * native_otp_should_autofill. A missing bundle or flag gives false.
     */
    private fun isValidForOTPAutofill(): Boolean {
        val context = applicationContext
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            initBundle?.let { bundle ->
                val shouldAutofill = bundle.getBoolean("native_otp_should_autofill", false)
                if (shouldAutofill) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A null sender means an SMS from any number can start the consent flow, and its outcome
     * arrives at smsVerificationReceiver.
     */
    private fun setOTPListener() {
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }

    private fun setUpActionBar() {
        title = ""
    }

    /**
     * A null value changes nothing. Both true and false hide the keyboard before the overlay is
     * toggled.
     */
    fun setOverlayVisibility(visible: Boolean?) {
        visible?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(this@NativeOTPActivity)
            if (visible == true) {
                nativeOTPOverlay?.visibility = View.VISIBLE
            } else {
                nativeOTPOverlay?.visibility = View.GONE
            }
        }
    }

    fun setSubmitEnabled(isEnabled: Boolean?) {
        isEnabled?.let {
            nativeOTPSubmit?.setButtonEnabled(isEnabled)
        }
    }

    /**
     * A null value is ignored. Otherwise the flag is handed to the submit button's runWhenLaidOut.
     */
    fun setSubmitLoading(isLoading: Boolean?) {
        isLoading?.let {
            nativeOTPSubmit?.runWhenLaidOut(null, isLoading)
        }
    }

    /**
     * The countdown text is shown exactly when resend is disabled, so a live timer and an enabled
     * resend link never appear together.
     */
    fun setResendColor(isEnabled: Boolean) {
        if (isEnabled) {
            nativeOTPResend?.setTextColor(
                ThemeUtils.getColorFromAttr(
                    R.attr.color_button_ghost_label,
                    this
                )
            )
        } else {
            nativeOTPResend?.setTextColor(ViewUtils2.getColorFromToken(this, ColorToken.COLOR_TEXT_QUATERNARY))
        }
        nativeOTPResend?.isEnabled = isEnabled
        renamedNativeOTPTime?.visibility =
            if (isEnabled) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }


    fun showToast(message: String?) {
        message?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(this@NativeOTPActivity)
            Toast.makeText(
                this@NativeOTPActivity,
                it,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Safe to call more than once. It is called from onPause, before a submit and after an
     * autofill match.
     */
    private fun unregisterSmsReceiver() {
        if (isSmsBroadcastRegistered) {
            unregisterReceiver(smsVerificationReceiver)
            isSmsBroadcastRegistered = false
        }
    }

    /**
     * Each view model stream maps to one view method. The observers follow this activity's
     * lifecycle, so no callback reaches a destroyed screen.
     */
    private fun setUpObservers() {
        nativeOTPActivityViewModel?.apply {
            initState.observeWithOwner(this@NativeOTPActivity) { viewTextModel ->
                bindUiState(viewTextModel)
            }
            // Focus the OTP input shortly after the screen is ready
            otpSent.observeWithOwner(this@NativeOTPActivity) {
                // focusOtpField checks isFinishing and isDestroyed, because this delayed post can
                // run after the user has left.
                Handler(Looper.getMainLooper()).postDelayed({ focusOtpField() }, 500L)
            }
            isResendLoading.observeWithOwner(this@NativeOTPActivity) { isLoading ->
                setOverlayVisibility(isLoading)
            }
            otpValid.observeWithOwner(this@NativeOTPActivity) { isValid ->
                setSubmitEnabled(isValid)
            }
            toastMessage.observeWithOwner(this@NativeOTPActivity) { message ->
                showToast(message)
            }
            isLoading.observeWithOwner(this@NativeOTPActivity) { isLoading ->
                setSubmitLoading(isLoading)
            }
            // The emitted value is a track id. finishWithTrackId closes the screen with
            // payment_status 0.
            failureReason.observeWithOwner(this@NativeOTPActivity) { trackId ->
                finishWithTrackId(trackId)
            }
            statusObj.observeWithOwner(this@NativeOTPActivity) { statusObj ->
                onStatusChanged(statusObj)
            }
            timerText.observeWithOwner(this@NativeOTPActivity) { timerText ->
                setTimerText(timerText)
            }
            hintText.observeWithOwner(this@NativeOTPActivity) { hintText ->
                setRedirectMessage(hintText)
            }
            // This stream controls only the redirect link's visibility, not the OTP input.
            isOtpVisible.observeWithOwner(this@NativeOTPActivity) { isRedirectVisible ->
                setRedirectVisibility(isRedirectVisible)
            }
            resendEnabled.observeWithOwner(this@NativeOTPActivity) { isResendEnabled ->
                setResendColor(isResendEnabled)
            }
            // This stream controls only the resend link's visibility.
            showTimer.observeWithOwner(this@NativeOTPActivity) { isResendVisible ->
                setResendVisibility(isResendVisible)
            }
        }
    }

    /**
     * initBundle is first read here, so setUpViewModel, which runs earlier, cannot depend on it.
     */
    private fun setUpView() {
        initBundle = intent.extras?.get(INIT_BUNDLE) as? Bundle
        nativeOTPBox = findViewById(R.id.nativeOTPEditBox)
        nativeOTPEditText = findViewById(R.id.renamedNativeOTPField)
        isNoCvvFlow = initBundle?.getBoolean("is_no_cvv_flow")
        backButtonDialogData = initBundle?.getSerializable("back_button_dialog") as? AlertData

        // getInt gives 0 for a missing key, and takeIf maps 0 to null. For example, a length of 6
        // gives a box with 6 cells and a 6-character filter. A missing length gives the free-text
        // field and leaves otpLength null.
        val nativeOTPLength = initBundle?.getInt("native_otp_length").takeIf { it != 0 }
        if (nativeOTPLength != null) {
            nativeOTPEditText?.visibility = View.GONE
            nativeOTPBox?.visibility = View.VISIBLE
            nativeOTPBox?.setNumItems(nativeOTPLength)
            nativeOTPBox?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(nativeOTPLength))
            otpLength = nativeOTPLength
            // The view model gets the same length for validation, which is why it must be created
            // before this method.
            nativeOTPActivityViewModel?.otpLength = nativeOTPLength
            handleEditTextFocus(nativeOTPBox)
        } else {
            nativeOTPEditText?.visibility = View.VISIBLE
            nativeOTPBox?.visibility = View.GONE
            handleEditTextFocus(nativeOTPEditText?.editText)
        }

        // These lookups come after the input branch, because focusing the input does not need
        // them.
        nativeOTPSubmit = findViewById(R.id.renamedNativeOTPConfirm)
        nativeOTPResend = findViewById(R.id.renamedNativeOTPResend)
        nativeOTPBankLogo = findViewById(R.id.renamedNativeOTPBankLogo)
        nativeOTPRedirectToBank = findViewById(R.id.renamedNativeOTPBankMessage)
        renamedNativeOTPTime = findViewById(R.id.renamedNativeOTPTime)
        nativeOTPMessage = findViewById(R.id.renamedNativeOTPMessage)
        nativeOTPOverlay = findViewById(R.id.renamedoverlay_viewholder_renamed)
        nativeOTPErrorContainer = findViewById(R.id.errorContainer)
        nativeOTPErrorText = findViewById(R.id.errorText)
        nativeOTPBankName = findViewById(R.id.nativeOTPBankName)
    }

    private fun setUpViewModel() {
        nativeOTPActivityViewModel = ViewModelProvider(this, LambdaViewModelFactory {
            createViewModel()
        }).get<NativeOTPActivityViewModel>(
            NativeOTPActivityViewModel::class.java
        )
    }

    /**
     * When the bundle is null, no model, texts or timer are set up, but the input listeners are
     * still attached below.
     */
    private fun setUpViewActions() {
        initBundle?.let { bundle ->
            nativeOTPActivityViewModel?.also { vm ->
                // 1) Build data model from initBundle
                val nativeOTPInitModel = NativeOTPInitModel(
                    orderId = bundle.getString("order_id"),
                    trackId = bundle.getString("track_id"),
                    checkoutURL = bundle.getString("checkout_url"),
                    responseURL = bundle.getString("response_url"),
                    amount = bundle.getString("amount"),
                    source = bundle.getString("source"),
                    otpMessage = bundle.getString("native_otp_message"),
                    otpLogoUrl = bundle.getString("native_otp_bank_logo"),
                    otpBankMessage = bundle.getString("native_otp_footer"),
                    showResend = bundle.getBoolean("native_otp_show_resend_button"),
                    showRedirection = bundle.getBoolean("native_otp_show_redirection_message"),
                    bankName = bundle.getString("native_otp_bank_name") ?: "",
                    nativeOtpMaxResend = bundle.getInt("native_otp_max_resend"),
                    nativeOTPTimer = bundle.getInt("native_otp_resend_timer"),
                    nativeOTPScreenTitle = bundle.getString("native_otp_screen_title") ?: "",
                    nativeOTPButtonText = bundle.getString("native_otp_button_title") ?: "",
                    isNoCVVFlow = bundle.getBoolean("is_no_cvv_flow"),
                    isPremiumCheckoutFlow = bundle.getBoolean("is_premium_checkout")
                )
                vm.nativeOTPInitModel = nativeOTPInitModel
                // Submit starts disabled until validateOtp reports a valid OTP.
                vm.otpValid.value = false

                // 2) Initialize text model
                val messageText = nativeOTPInitModel.otpMessage
                    ?: application.getString(R.string.renamednative_otp_authenticate_payment)

                val payAmountText = application.getString(R.string.renamednative_otp_confirm) + " " + nativeOTPInitModel.amount
                val resendText = application.getString(R.string.renamednative_otp_resend_sms)
                val bankMessage = nativeOTPInitModel.otpBankMessage
                    ?: application.getString(R.string.renamednative_otp_complete_bank_message)
                val bankLogo = nativeOTPInitModel.otpLogoUrl ?: ""
                val bankName = nativeOTPInitModel.bankName ?: ""
                val screenTitle = nativeOTPInitModel.nativeOTPScreenTitle
                val buttonTitle = nativeOTPInitModel.nativeOTPButtonText
                vm.initState.value = ViewTextModel(
                    messageText,
                    payAmountText,
                    resendText,
                    bankMessage,
                    bankLogo,
                    bankName,
                    screenTitle,
                    buttonTitle
                )

                // Uses the same bundle footer as bankMessage, but with a different fallback
                // string.
                vm.hintText.value = nativeOTPInitModel.otpBankMessage
                    ?: application.getString(R.string.renamednative_otp_complete_bank_link)

                vm.showTimer.value = nativeOTPInitModel.showResend
                vm.isOtpVisible.value = nativeOTPInitModel.showRedirection

                // Timer config from bundle
                vm.remainingAttempts = nativeOTPInitModel.nativeOtpMaxResend
                // startTimer runs after the attempt count and timeout are set, so the first
                // countdown uses the bundle's values.
                vm.resendTimeoutSeconds = nativeOTPInitModel.nativeOTPTimer

                // Start countdown with configured values
                vm.startTimer()
            }
        }

        cardId = intent?.getStringExtra("card_id")

        // The listener is chosen from the visibility set in setUpView, so only the input that is
        // shown gets validated.
        if (nativeOTPEditText?.visibility == View.VISIBLE) {
            nativeOTPEditText?.editText?.addTextChangedListener(
                object : TextWatcher {
                    // Every edit goes to validateOtp, whose otpValid result enables or disables
                    // submit.
                    override fun afterTextChanged(s: Editable?) {
                        nativeOTPEditText?.editText?.let { editText ->
                            nativeOTPActivityViewModel?.validateOtp(editText.text.toString())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }
            )
        } else {
            nativeOTPBox?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    nativeOTPBox?.text?.let { text ->
                        if (text.length == otpLength) {
                            trackNativeOtpData("SDKNativeOtpSubmitTapped")
                        }
                        nativeOTPActivityViewModel?.validateOtp(text.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        nativeOTPResend?.setOnClickListener { onResendClick(it) }
        nativeOTPSubmit?.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * The overlay appears through isResendLoading. The form sends track_id plus a JSON data field
     * whose retry_count holds the view model's flowId, and the view model handles the response.
     */
    fun onResendClick(view: View?) {
        trackNativeOtpData("SDKNativeOtpResendTapped")
        nativeOTPActivityViewModel?.apply {
            isResendLoading.value = true
            val builder = FormBody.Builder(null)
            val jSONObject = JSONObject()
            jSONObject.put("retry_count", flowId)
            PaymentHandlers.addFormField(builder, "track_id", nativeOTPInitModel.trackId)
            PaymentHandlers.addFormField(builder, "data", jSONObject.toString())
            repository.resendOTP(builder)
        }
    }

    /**
     * Submits whichever input setUpView made visible. Null text submits nothing.
     */
    fun onSubmitClick(view: View?) {
        if (nativeOTPEditText?.visibility == View.VISIBLE) {
            nativeOTPEditText?.editText?.text?.let {
                handleSubmitClick(it.toString())
            }
        } else {
            nativeOTPBox?.text?.let {
                handleSubmitClick(it.toString())
            }
        }
    }
    /**
     * Guarded because it is called from a delayed post that may run after the screen has closed.
     */
    fun focusOtpField() {
        if (!isFinishing && !isDestroyed) {
            if(nativeOTPEditText?.visibility == View.VISIBLE){
                handleEditTextFocus(nativeOTPEditText?.editText)
            } else {
                handleEditTextFocus(nativeOTPBox)
            }
        }
    }
    /**
     * Lets the delayed finish after an error message do nothing if the screen has already closed.
     */
    fun finishIfActive() {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    fun setTimerText(text: String?) {
        renamedNativeOTPTime?.text = text
    }

    /**
     * The message is parsed as compact HTML. The title, cleared in setUpActionBar, is replaced
     * here with the screen title.
     */
    fun bindUiState(viewTextModel: ViewTextModel?) {
        viewTextModel?.let { model ->
            nativeOTPMessage?.text = Html.fromHtml(model.otpMessageText, Html.FROM_HTML_MODE_COMPACT)
            nativeOTPSubmit?.setText(model.otpScreenButtonText)
            nativeOTPResend?.text = model.otpResendText
            nativeOTPBankName?.text = model.otpBankName
            nativeOTPBankLogo?.let { ZImageLoader.loadUrl(it, null, model.otpBankLogoImgUrl, 0, null, true) }
            title = model.otpScreenTitle
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the link's space, so the layout does not shift.
     */
    fun setRedirectVisibility(visible: Boolean) {
        if (visible) {
            nativeOTPRedirectToBank?.visibility = View.VISIBLE
        } else {
            nativeOTPRedirectToBank?.visibility = View.INVISIBLE
        }
    }

    /**
     * INVISIBLE keeps the resend link's space in the layout.
     */
    fun setResendVisibility(visible: Boolean) {
        if (visible) {
            nativeOTPResend?.visibility = View.VISIBLE
        } else {
            nativeOTPResend?.visibility = View.INVISIBLE
        }
    }

    /**
     * A null or empty hint leaves the link unchanged. Otherwise tapping the text opens the
     * redirect web view.
     */
    fun setRedirectMessage(hint: String?) {
        if (nativeOTPRedirectToBank != null
            && !TextUtils.isEmpty(hint)) {
            hint?.let { sourceText ->
                nativeOTPRedirectToBank?.let { view ->
                    setClickableText(
                        text = sourceText,
                        textView = view,
                        color = ViewUtils2.getColorFromToken(
                            this,
                            ColorToken.COLOR_BUTTON_GHOST_LABEL
                        ),
                        clickListener = {
                            openRedirectWebview(this@NativeOTPActivity)
                        }
                    )
                }
            }
        }
    }

    /**
     * Every status first logs a failure event and hides the keyboard. MessageStatus returns
     * payment_status 1 with the message, shows the error, and closes 2000 ms later so it can be
     * read. CodeStatus and UnknownStatus return the view model's status code and close at once.
     * All three set RESULT_OK.
     */
    fun onStatusChanged(statusObj: NativeOTPStatusObj) {
        trackNativeOtpData("SDKNativeOtpFailure")
        KeyboardPaddingHelper.hideKeyboardForActivity(this@NativeOTPActivity)

        val resultIntent = Intent()
        val bundle = Bundle()

        when (statusObj) {
            is NativeOTPStatusObj.MessageStatus -> {
                PaymentTracker.trackPaymentEvent(
                    eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    // The tracker's slots are positional: each value goes to the slot of its place
                    // in the tracking method's argument list.
                    orderId = initBundle?.getString("track_id"),
                    pspVersion = "v2/sdk/complete_payment",
                    currency = statusObj.displayErrorMessage,
                    page = "FailWithDisplayingError",
                    isAutoPay = initBundle?.getBoolean("is_no_cvv_flow"),
                )
                bundle.putString("message", statusObj.displayErrorMessage)
                bundle.putInt("payment_status", 1)
                nativeOTPErrorText.text = statusObj.displayErrorMessage
                nativeOTPErrorContainer.fadeIn()
                resultIntent.putExtras(bundle)
                setResult(Activity.RESULT_OK, resultIntent)
                // The no-argument Handler uses this thread's looper, which is the main thread here
                // because LiveData delivers observer callbacks on it.
                Handler().postDelayed({ finishIfActive() }, 2000)
            }
            is NativeOTPStatusObj.CodeStatus -> {
                PaymentTracker.trackPaymentEvent(
                    eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    // The tracker's slots are positional: each value goes to the slot of its place
                    // in the tracking method's argument list.
                    orderId = initBundle?.getString("track_id"),
                    pspVersion = "v2/sdk/complete_payment",
                    page = "FailWithoutDisplayingError",
                    isAutoPay = initBundle?.getBoolean("is_no_cvv_flow")
                )
                bundle.putInt("payment_status", statusObj.statusCode)
                resultIntent.putExtras(bundle)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }

            is NativeOTPStatusObj.UnknownStatus -> {
                PaymentTracker.trackPaymentEvent(
                    eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                    paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                    // The tracker's slots are positional: each value goes to the slot of its place
                    // in the tracking method's argument list.
                    orderId = initBundle?.getString("track_id"),
                    pspVersion = "v2/sdk/complete_payment",
                    page = "UnknownStatus",
                    isAutoPay = initBundle?.getBoolean("is_no_cvv_flow")
                )
                bundle.putInt("payment_status", statusObj.statusCode)
                resultIntent.putExtras(bundle)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * A null track id is ignored. Otherwise the caller gets RESULT_OK with payment_status 0 and
     * the id.
     */
    fun finishWithTrackId(trackId: String?) {
        trackId?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(this@NativeOTPActivity)
            // Finish with success status and the track id
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putString("track_id", it)
            bundle.putInt("payment_status", 0)
            resultIntent.putExtras(bundle)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
    /**
     * Does nothing without an init bundle. For a no-CVV flow with a 6-cell box before any
     * autofill, the values are "NoCVV", the track id, "6" and null.
     */
    private fun trackNativeOtpData(
        eventPath: String,
        freePartnerName: String? = null
    ){
        val bundle = initBundle ?: return
        val isNoCvvFlow = if (isNoCvvFlow == true) {
            "NoCVV"
        } else {
            ""
        }
        PaymentTracker.trackEventWithParams(
            eName = eventPath,
            value1 = isNoCvvFlow,
            value2 = bundle.getString("track_id"),
            value3 = otpLength?.toString() ?: "",
            value4 = actualOtpLength?.toString()
        )
    }

    /**
     * Logs the page-open state once from onCreate, after the view setup has filled in initBundle
     * and isNoCvvFlow.
     */
    private fun trackPageOpened() {
        PaymentTracker.trackPaymentEvent(
            eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_PAGE_OPENED,
            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            orderId = initBundle?.getString("track_id"),
            // The no-CVV flag goes to the tracker's Boolean slot, as in the other events here.
            isAutoPay = isNoCvvFlow
        )
    }
}
