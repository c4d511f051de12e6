/*
 * Runs one payment step for the SDK as a transparent screen. It reads "handle" and "page_data"
 * from its launching intent, builds a PaymentsViewModel from them, and routes the page named by
 * the view model into one of the view model's observable fields. Observers on those fields launch
 * the matching child screen, external UPI app, Google Pay client or wallet app, each under a
 * request code, and onActivityResult decodes what comes back. Raw results from external apps go to
 * the server through completePayment, and CompletePaymentCallback turns the reported status into
 * success, failure, polling or unknown. Each call to finish in this class sits in one of the
 * transaction methods, which set the result with a "status" extra.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import com.google.android.apps.nbu.paisa.inapp.client.api.WalletUtils
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType

import java.security.NoSuchAlgorithmException

import org.json.JSONArray
import org.json.JSONObject

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.common.putExtraIfNotBlank
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.models.completePayment.PaymentStatusResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.paymentszomato.viewmodel.PaymentsViewModel
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

import retrofit2.Call
import retrofit2.Response

/**
 * Its state is the view model, the back-button dialog data and the premium flag. All three are
 * filled in setUpViewModel before any observer or result handler reads them.
 */
class PaymentsActivity : BaseTransparentActivity() {

    /**
     * Request codes for the screens started here. onActivityResult matches on them, so each value
     * must stay distinct from the others and from the literal codes 7997 and 7990 handled there.
     */
    private val LAZYPAY_PAYMENT = 1
    private val NATIVE_OTP_FLOW = 2
    private val REDIRECTION_FLOW = 3
    private val DIRECT_POLLING_FLOW = 4
    private val VERIFICATION_POLLING_FLOW = 5
    private val BANK_TRANSFER_FLOW = 6
    private val VISA_SINGLE_CLICK_FLOW = 7
    private val RETRY_FLOW = 8
    private val WALLET_INVOKE = 9
    /**
     * Read from the "back_button_dialog" extra in setUpViewModel and handed to
     * UPIVerificationActivity when the server reports a pending status. It is null when the extra
     * is absent or is not an AlertData.
     */
    var backButtonDialogData : AlertData? = null

    /**
     * Assigned in setUpViewModel. setUpObservers, handleFunctionality and
     * handleWalletInvokeResponse all read it, so setUpViewModel must run first or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentsActivityViewModel: PaymentsViewModel


    /**
     * Decodes the result of whatever this activity launched, chosen by requestCode, and ends in a
     * transaction method or a completePayment server call. A requestCode that matches no branch,
     * or a resultCode that matches no inner case, sets no result and leaves the activity open.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Wallet results are routed by the wallet type still held in the view model, not by
        // anything carried in data.
        if (requestCode == WALLET_INVOKE) {
            handleWalletInvokeResponse(resultCode, data)
        } else if (requestCode == 7997) {
            handleResponseFromIntentBasedApp(data)
        } else if (requestCode == 7990) {
            // Results under 7990 are decoded with the WalletUtils helper. trackId falls back to ""
            // when the launching intent has no "track_id".
            val trackId = intent.extras?.getString("track_id", "")
            when (resultCode) {
                RESULT_OK -> {
                    // A RESULT_OK with no data still calls the server. The response string is
                    // empty and "EMPTY_DATA" is recorded as the tracking note.
                    val paymentData =
                        if (data != null) WalletUtils.getPaymentDataFromIntent(data) else null
                    PaymentTracker.trackEventWithDefaults(
                        "SDKUpiGpayPaymentSuccess",
                        trackId,
                        if (data == null) "EMPTY_DATA" else null
                    )
                    handleResponseFromSDKApp(paymentData, paymentMode = "upi")
                }
                RESULT_CANCELED -> {
                    // A cancel is not ended locally. It is sent to the server as {"error":"0"},
                    // and the server's status decides the outcome.
                    val error = JSONObject()
                    error.put("error", "0")
                    handleResponseFromSDKApp(error.toString(), paymentMode = "upi")
                    PaymentTracker.trackEventWithDefaults(
                        "SDKUpiGpayPaymentCancelled",
                        trackId
                    )
                }
                // Result code 1 is Activity.RESULT_FIRST_USER. The error code defaults to 8 when
                // the extra is missing. When data itself is null, errorCode is null, org.json's
                // put drops the key, the server receives "{}" and "null" is tracked.
                1 -> {
                    val errorCode =
                        data?.getIntExtra("errorCode", 8)
                    val error = JSONObject()
                    error.put("error", errorCode)
                    handleResponseFromSDKApp(error.toString(), paymentMode = "upi")
                    PaymentTracker.trackEventWithDefaults(
                        "SDKUpiGpayPaymentFailed",
                        trackId,
                        errorCode.toString()
                    )
                }
            }
        } else if (requestCode == DIRECT_POLLING_FLOW || requestCode == VERIFICATION_POLLING_FLOW || requestCode == BANK_TRANSFER_FLOW) {
            // The three polling screens share one decoding. The "comm_model" extra decides between
            // success, user cancel and failure, and missing data or a missing model gives unknown.
            // Success wins when isSuccess and userManuallyCancelled are both set, because it is
            // checked first.
            val returnIntent = Intent()
            if (data != null) {
                val communicationModel =
                    data.extras?.getSerializable("comm_model") as PaymentVerificationCommModel?
                if (communicationModel != null) {
                    returnIntent.putExtra("message", communicationModel.message)
                    when {
                        communicationModel.isSuccess -> {
                            transactionSucceeded(returnIntent)
                        }
                        communicationModel.userManuallyCancelled -> {
                            transactionCancelled()
                        }
                        else -> {
                            transactionFailed(returnIntent)
                        }
                    }
                } else {
                    transactionStateUnknown(returnIntent)
                }
            } else {
                transactionStateUnknown(returnIntent)
            }
        } else if (requestCode == NATIVE_OTP_FLOW) {
            val returnIntent = Intent()
            // as? Int yields null for a missing or non-Int extra, which sends the decision to the
            // resultCode branch below.
            val status = data?.extras?.get("payment_status") as? Int
            if (status != null) {
                val message = data?.extras?.getString("message")
                returnIntent.putExtra("message", message)
                // Status values other than 0, 1 and 4 match no branch.
                when (status) {
                    0 ->
                        transactionSucceeded(returnIntent)
                    1 ->
                        transactionFailed(returnIntent)
                    4 ->
                        transactionStateUnknown(returnIntent)
                }
            } else {
                // With no payment_status, the child's resultCode decides. 100 and 998 both cancel,
                // 997 fails with its message, 999 succeeds, and anything else is unknown.
                when (resultCode) {
                    100 -> {
                        transactionCancelled()
                    }
                    997 -> {
                        val message = data?.extras?.getString("message")
                        returnIntent.putExtra("message", message)
                        transactionFailed(returnIntent)
                    }
                    999 -> {
                        transactionSucceeded(returnIntent)
                    }
                    998 -> {
                        transactionCancelled()
                    }
                    else -> {
                        transactionStateUnknown(returnIntent)
                    }
                }
            }
        } else if (requestCode == REDIRECTION_FLOW) {
            // Uses the same 999/998/997 mapping as the native OTP fallback. The local val shadows
            // the activity's intent property inside this branch.
            val intent = Intent()
            when (resultCode) {
                999 -> transactionSucceeded(intent)
                998 -> transactionCancelled()
                997 -> {
                    val message = data?.extras?.getString("message")
                    intent.putExtra("message", message)
                    transactionFailed(intent)
                }
                else -> transactionStateUnknown(intent)
            }
        } else if (requestCode == LAZYPAY_PAYMENT) {
            // This branch has no cancel code: 998, like every code other than 999 and 997, ends as
            // unknown.
            val intent = Intent()
            when (resultCode) {
                999 -> transactionSucceeded(intent)
                997 -> transactionFailed(intent)
                else -> transactionStateUnknown(intent)
            }
        } else if (requestCode == RETRY_FLOW) {
            // A RESULT_OK retry forwards the child's own data as this activity's result with
            // "status" set to "retry". RESULT_OK without data ends nothing, and neither does any
            // other code.
            when (resultCode) {
                RESULT_OK -> if (data != null)  transactionRetry(data)
                RESULT_CANCELED -> transactionCancelled()
            }
        }
    }

    /**
     * Records two start events, then sends the raw app response to the server's complete-payment
     * call for flowType and trackId. CompletePaymentCallback handles the answer. If
     * PaymentSdk.paymentsService is null, the safe calls skip the request and no callback runs.
     */
    private fun completePayment(
        trackId: String,
        response: String,
        flowType: String,
        eventName: String? = null,
        isPremium: Boolean? = null,
        paymentMode: String? = null
    ) {
        PaymentTracker.trackEventWithParams(
            "CompletePaymentCallStarted",
            null,
            null,
            trackId,
            null
        )
        trackCompletePayment(
            FlowState.FLOW_STATE_API_TRIGGERED,
            flowType,
            trackId,
            eventName = eventName,
            paymentMode = paymentMode
        )
        PaymentSdk.paymentsService?.completePayment(flowType, trackId, response)
            ?.enqueue(CompletePaymentCallback(isPremium, trackId, this, flowType, eventName, paymentMode))
    }

    /**
     * Starts UPI polling after the server reports a pending status. The InitModel carries the
     * server message (empty when null) and the back-button dialog data. A blank trackId starts
     * nothing. The polling screen reports under VERIFICATION_POLLING_FLOW and is decoded with the
     * comm_model rules.
     */
    private fun handlePendingPolling(trackId: String, paymentStatus: PaymentStatusResponse, data: AlertData?, paymentMode: String? = null) {
        if (!trackId.isBlank()) {
            val initModel = InitModel(
                    trackId,
                    paymentStatus.message?:"",
                    false,
                    "",
                    data,
                    paymentMode
            )
            val intent = Intent(this, UPIVerificationActivity::class.java)
            intent.putExtra("init_model", initModel)
            startActivityForResult(intent, VERIFICATION_POLLING_FLOW)
        }
    }

    /**
     * Flattens an app's result extras into a JSON object of strings. Example: extras {"a":"x",
     * "b":5} give {"a":"x","b":""}, because getString with a default returns the default for a
     * non-String value. With no extras the result is "", and it is never null despite the String?
     * type.
     */
    private fun processIntentResult(intent: Intent): String? {
        var jsonData = ""
        if (intent.extras != null) {
            val bundle = HashMap<String, String?>()
            for (key in intent.extras!!.keySet()) {
                bundle[key] = intent.extras!!.getString(key, "")
            }
            jsonData = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments").toJson(bundle)
        }
        return jsonData
    }

    /**
     * Stays null until setUpViewModel reads "is_premium_checkout", where Bundle.getBoolean gives
     * false for a missing key. It reaches CompletePaymentCallback, which uses it only in a
     * tracking event.
     */
    private var isPremiumCheckout: Boolean? = null
    /**
     * Turns the view model's page name into a value on the matching field, and the observers in
     * setUpObservers turn that value into a launch. The cast must match the page:
     * "page_native_otp" with non-Bundle pageData throws ClassCastException. An unknown page sets
     * nothing, so nothing starts.
     */
    private fun handleFunctionality() {
        with(paymentsActivityViewModel) {
            when (page) {
                "page_intent_app_not_present" -> {
                    // This field carries no payload. Setting it only fires the observer that ends
                    // the transaction as failed.
                    intentAppNotPresent.value = null
                }
                "page_intent_app" -> {
                    intentAppData.value = pageData as PackageIntentData
                }
                "page_direct_polling" -> {
                    directPollingData.value = pageData as Bundle
                }
                "page_otp_verification" -> {
                    otpVerificationData.value = pageData as Bundle
                }
                "page_native_otp" -> {
                    nativeOtpData.value = pageData as Bundle
                }
                "page_redirection" -> {
                    redirectionData.value = pageData as Bundle
                }
                "page_bank_transfer_polling" -> {
                    bankVerificationData.value = pageData as BankVerificationIM
                }
                "page_wallet_invoke" -> {
                    walletInvokeFlowData.value = pageData as WalletInvokeFlowData
                }
            }
        }
    }

    /**
     * Lets AmazonPayHelper decode the charge result for the "insufficient_balance" flow and
     * receives the parsed outcome through the lambda.
     */
    private fun handleAmazonPayResult(resultCode: Int, data: Intent?) {
        AmazonPayHelper.handleChargeResponse(resultCode, data, "insufficient_balance") { responseData ->
            onAmazonPayResult(responseData)
        }
    }

    /** The outcome of an Amazon Pay charge: success redirects, failure and cancel end the transaction. */
    fun onAmazonPayResult(responseData: AmazonPayHelper.ChargeResponse) {
        when(responseData) {
            is AmazonPayHelper.ChargeResponse.Success -> {
                // On success the helper's uri is sent to the server as the wallet response, so the
                // server status, not this callback, decides the final result.
                handleResponseFromSDKApp(responseData.uri, "SDKRedirectionFromAmazonPayAppSuccess", "wallet")
            }
            is AmazonPayHelper.ChargeResponse.Failed -> {
                val intent = responseData.data
                // A failure that carries no intent ends nothing here.
                if (intent != null) {
                    transactionFailed(intent)
                }
            }
            AmazonPayHelper.ChargeResponse.Cancelled -> {
                transactionCancelled()
            }
        }
    }

    /**
     * RESULT_OK forwards the returned string extra to the server. Any other code is tracked and
     * ends as a user cancel.
     */
    private fun handlePpiWalletResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val actionResponse = data?.getStringExtra("")
            handleResponseFromSDKApp(
                actionResponse,
                "SDKRedirectionFromPpiWalletRechargeSuccess",
                "wallet"
            )
        } else {
            PaymentTracker.trackEventWithDefaults(
                "SDKRedirectionFromPpiWalletRechargeSuccess",
                "canceled by user",
                paymentMethod = "insufficient_balance"
            )
            transactionCancelled()
        }
    }

    /**
     * Handles only "paytm", "amazon_pay", "amazon_pay_later" and "ppi_wallet". Any other value,
     * including null, is only tracked and ends nothing.
     */
    private fun handleWalletInvokeResponse(resultCode: Int, data: Intent?) {
        when (paymentsActivityViewModel.walletInvokeFlowData?.value?.walletType) {
            "paytm" -> {
                handleResponseFromSDKApp(
                    data?.getStringExtra("response"),
                    "SDKPaytmInvokeFlowCallback",
                    "wallet"
                )
            }
            "amazon_pay", "amazon_pay_later" -> {
                handleAmazonPayResult(resultCode, data)
            }
            "ppi_wallet" -> {
                handlePpiWalletResult(resultCode, data)
            }
            else -> {
                PaymentTracker.trackEventWithDefaults(
                    "SDKWalletInvokeInvalidPaymentMethod",
                    paymentsActivityViewModel.walletInvokeFlowData?.value?.walletType
                )
            }
        }
    }




    /**
     * Hooks called from the observers in setUpObservers. Each takes the activity explicitly and,
     * being nested in the class, can read its private request codes.
     */
    companion object InvokePackage {
        /**
         * Used by the view model factory in setUpViewModel. The arguments are reordered to match
         * the PaymentsViewModel constructor.
         */
        fun createViewModel(pageData: Any?, handle: String) =
            PaymentsViewModel(handle, pageData)

        /**
         * Launches an external payment app for PackageIntentData. Non-SDK data becomes an
         * ACTION_VIEW intent on the uri. SDK data is accepted only for the one package name
         * checked below and goes through loadPaymentData with a request built from the uri. Either
         * launch returns under data.requestCode. A launch that gets through is tracked at the end,
         * and every early return skips that event.
         */
        fun onPackageIntent(context: PaymentsActivity?, data: PackageIntentData?) {
            // A finishing or destroyed activity should not start another, so the call is dropped.
            val activity = context?.takeIf { _ -> !context.isFinishing && !context.isDestroyed }
            activity ?: return
            data ?: return
            // An empty uri stops here, before either launch path.
            if (TextUtils.isEmpty(data.uri)) return
            if (!data.isPaymentThroughSdk()) {
                if (!TextUtils.isEmpty(data.uri)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.uri))
                        // Without a package name the system chooses the handler for the uri, and
                        // the payload is not attached.
                        if (!TextUtils.isEmpty(data.packageName)) {
                            intent.setPackage(data.packageName)
                            intent.putExtraIfNotBlank("data", data.payload)
                        }
                        activity.startActivityForResult(intent, data.requestCode)
                    } catch (ignored: Exception) {
                        return
                    }
                } else {
                    return
                }
            } else {
                if (TextUtils.isEmpty(data.packageName) || data.packageName != "com.google.android.apps.nbu.paisa.user") {
                    return
                }
                val uri = data.uri
                val requestCode = data.requestCode
                val parsedUri = Uri.parse(uri)
                val payeeVpa = parsedUri.getQueryParameter("pa")
                val payeeName = parsedUri.getQueryParameter("pn")
                val mcc = parsedUri.getQueryParameter("mc")
                val transactionId = parsedUri.getQueryParameter("tid")
                val transactionReferenceId = parsedUri.getQueryParameter("tr")
                val transactionNote = parsedUri.getQueryParameter("tn")
                val amount = parsedUri.getQueryParameter("am")
                val currency = parsedUri.getQueryParameter("cu")
                // Google Pay payment data request built from the UPI uri's query parameters
                val paymentDataRequest = try {
                    // org.json's put with a null value removes the key, so a parameter missing
                    // from the uri is left out of the request rather than written as null.
                    val request = JSONObject()
                    request.put("apiVersion", 2)
                    request.put("apiVersionMinor", 0)
                    val transactionInfo = JSONObject()
                    transactionInfo.put("totalPriceStatus", "FINAL")
                    transactionInfo.put("totalPrice", amount)
                    transactionInfo.put("currencyCode", currency)
                    transactionInfo.put("transactionNote", transactionNote)
                    request.put("transactionInfo", transactionInfo)
                    val paymentMethod = JSONObject()
                    paymentMethod.put("type", "UPI")
                    val parameters = JSONObject()
                    parameters.put("payeeVpa", payeeVpa)
                    parameters.put("payeeName", payeeName)
                    parameters.put("mcc", mcc)
                    parameters.put("transactionReferenceId", transactionReferenceId)
                    parameters.put("transactionId", transactionId)
                    paymentMethod.put("parameters", parameters)
                    val tokenizationSpecification = JSONObject()
                    tokenizationSpecification.put("type", "DIRECT")
                    paymentMethod.put("tokenizationSpecification", tokenizationSpecification)
                    val allowedPaymentMethods = JSONArray()
                    allowedPaymentMethods.put(paymentMethod)
                    request.put("allowedPaymentMethods", allowedPaymentMethods)
                    request.toString()
                } catch (e: Exception) {
                    PaymentTracker.trackException("returnJsonForGooglePaymentUri", e)
                    null
                }
                try {
                    PaymentTracker.trackEventWithDefaults(
                        "SDKUpiGpayLoadSuccessful",
                        uri
                    )
                    // A null isCustomPaymentsClientEnabled counts as false, so the library's
                    // default client is used unless the flag is exactly true.
                    if (PaymentSdk.isCustomPaymentsClientEnabled == true) {
                        PaymentSdk.paymentsClient?.loadPaymentData(activity, paymentDataRequest, requestCode)
                    } else {
                        Wallet.getPaymentsClient()?.loadPaymentData(activity, paymentDataRequest, requestCode)
                    }
                } catch (e: NoSuchAlgorithmException) {
                    PaymentTracker.trackException("handleGooglePay", e)
                    return
                }
            }
            // Reached after either launch path. It records the uri together with the launching
            // intent's track_id, which may be null.
            val trackId = activity.intent.extras?.getString("track_id")
            PaymentTracker.trackEventWithDefaults(
                "SDKUPIAppRedirectionSuccess",
                trackId,
                data.uri
            )
        }

        /**
         * Starts direct VPA polling from a bundle that must hold both "init_model" and
         * "polling_data"; either one missing throws at its non-null cast. The screen reports under
         * DIRECT_POLLING_FLOW.
         */
        fun onPollingBundle(activity: PaymentsActivity, bundle: Bundle) {
            val initModel = bundle.getSerializable("init_model") as InitModel
            val pollingData = bundle.getSerializable("polling_data") as PollingData
            VPAVerificationActivity.startActivityForResult(
                activity,
                initModel,
                pollingData,
                activity.DIRECT_POLLING_FLOW
            )
        }

        /**
         * Hands the whole bundle to NativeOTPActivity as "init_bundle". The result is read under
         * NATIVE_OTP_FLOW, by payment_status or by resultCode.
         */
        fun onNativeOtpBundle(activity: PaymentsActivity, bundle: Bundle?) {
            val intent = Intent(activity, NativeOTPActivity::class.java)
            intent.putExtra("init_bundle", bundle!!)
            activity.startActivityForResult(intent, activity.NATIVE_OTP_FLOW)
        }

        /**
         * Starts the wallet app or screen for data.walletType, always under WALLET_INVOKE.
         * handleWalletInvokeResponse re-reads the same walletType from the view model to route the
         * result. data must be non-null, and an unknown wallet type starts nothing.
         */
        fun onWalletInvokeData(context: PaymentsActivity?, data: WalletInvokeFlowData?) {
            val activity = context?.takeIf { _ -> !context.isFinishing && !context.isDestroyed }
            activity ?: return
            data!!
            val requestCode = context.WALLET_INVOKE
            when (data.walletType) {
                "ppi_wallet" -> {
                    // The add-money screen is launched only when PaymentSdk.communicator is set.
                    // Otherwise nothing starts for this wallet type.
                    if (PaymentSdk.communicator != null) {
                        val serviceType = PaymentSdk.getServiceType()
                        activity.takeIf {
                            !it.isFinishing && !it.isDestroyed
                        }?.let {
                            // Opens the add-money page with the wallet's minimum amount as both
                            // the minimum and the prefilled amount, and the wallet service type in
                            // string form as a deeplink query parameter.
                            val initModel = ZWalletActivity.InitModel(
                                pageType = ZWalletPageType.ADD_MONEY,
                                deeplinkQueryParams = hashMapOf<String, Any>("service_type" to data.walletServiceType.toString()),
                                minRechargeAmount = data.minAmount,
                                amount = data.minAmount,
                                source = data.source,
                                trackId = data.trackId
                            )
                            val intent = Intent(it, ZWalletActivity::class.java)
                            intent.putExtra("KEY_CONFIG", initModel)
                            intent.putExtra("x-service-type", WalletKitSdk.resolveServiceType(serviceType))
                            activity.startActivityForResult(intent, requestCode)
                        }
                    }
                }

                "paytm" -> {
                    // check for eligibility
                    val paytmAppVersion = PaymentUtils2.getPaytmVersionName(context)
                    // A null version name goes straight to the failure handler, with no stack
                    // trace.
                    if (paytmAppVersion == null) {
                        PaymentUtils2.handlePaytmInvokeFailure(data, context, null)
                    } else if (PaymentUtils2.compareVersion(
                            paytmAppVersion,
                            "8.6.0"
                        ) < 0
                    ) // old paytm version
                    {
                        // A compareVersion result below zero against "8.6.0" selects this
                        // bill-bundle launch. Other versions get flat extras in the branch below.
                        val paymentIntent = Intent()
                        val bill = Bundle()
                        // The amount is added only when it converts to a Double. The order, token
                        // and merchant fields are always put, possibly as null.
                        data.amount?.toDouble()?.let { bill.putDouble("nativeSdkForMerchantAmount", it) }
                        bill.putString("orderid", data.orderId)
                        bill.putString("txnToken", data.txnToken)
                        bill.putString("mid", data.mid)
                        paymentIntent.putExtra("paymentmode", 2)
                        paymentIntent.putExtra("bill", bill)
                        // The explicit component targets one activity in one package. If that
                        // activity cannot be started, the exception's stack trace goes to the
                        // failure handler.
                        paymentIntent.component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash")
                        try {
                            context.startActivityForResult(paymentIntent, requestCode)
                        } catch (e: Exception) {
                            PaymentUtils2.handlePaytmInvokeFailure(
                                data,
                                context,
                                Log.getStackTraceString(e)
                            )
                        }
                    } else  // new paytm version
                    {
                        // This launch puts the order fields as top-level extras and adds the
                        // invoke flags.
                        val paymentIntent = Intent()
                        paymentIntent.putExtra("paymentmode", 2)
                        paymentIntent.putExtra("enable_paytm_invoke", true)
                        paymentIntent.putExtra("paytm_invoke", true)
                        paymentIntent.putExtra("price", data.price)
                        paymentIntent.putExtra("nativeSdkEnabled", true)
                        paymentIntent.putExtra("orderid", data.orderId)
                        paymentIntent.putExtra("txnToken", data.txnToken)
                        paymentIntent.putExtra("mid", data.mid)
                        paymentIntent.component =
                            ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity")
                        try {
                            context.startActivityForResult(paymentIntent, requestCode)
                        } catch (e: Exception) {
                            PaymentUtils2.handlePaytmInvokeFailure(
                                data,
                                context,
                                Log.getStackTraceString(e)
                            )
                        }
                    }
                }
                "amazon_pay", "amazon_pay_later" -> {
                    // AmazonPayHelper launches the charge under WALLET_INVOKE, and
                    // handleAmazonPayResult decodes it for both Amazon wallet types.
                    AmazonPayHelper.startPaymentFlow(
                        activity = activity,
                        requestCode = requestCode,
                        flowType = "insufficient_balance",
                        orderReferenceId = data.payUrl,
                        trackingId = data.packageName,
                        trackingNumber = data.walletType,
                        trackingVersion = data.orderId
                    )
                }
            }
        }

        /**
         * The linked-wallet screen reports under LAZYPAY_PAYMENT, where only 999 and 997 are
         * decoded explicitly.
         */
        fun onLinkWalletBundle(context: PaymentsActivity, bundle: Bundle?) {
            val intent = Intent(context, LinkWalletActivity::class.java)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, context.LAZYPAY_PAYMENT)
        }

        /**
         * The web view's result comes back under REDIRECTION_FLOW and is decoded by resultCode
         * alone.
         */
        fun onRedirectionBundle(context: PaymentsActivity, bundle: Bundle?) {
            val intent = Intent(context, PaymentWebviewActivity::class.java)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, context.REDIRECTION_FLOW)
        }

        /**
         * Ends the transaction through transactionFailed, using the launching intent's own
         * "message" extra. value is ignored, which lets the no-payload intentAppNotPresent
         * observer reuse this method.
         */
        fun onTransactionError(context: PaymentsActivity, value: Void?) {
            val intent = Intent()
            intent.putExtra("message", context.intent.extras?.getString("message"))
            context.transactionFailed(intent)
        }

        /**
         * Hands the model to BankTransferVerificationActivity. Its result comes back under
         * BANK_TRANSFER_FLOW and is decoded with the comm_model rules.
         */
        fun onBankVerificationData(context: PaymentsActivity, data: BankVerificationIM?) {
            data!!
            val requestCode = context.BANK_TRANSFER_FLOW
            val intent = Intent(context, BankTransferVerificationActivity::class.java)
            intent.putExtra("init_model", data)
            context.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Receives the complete-payment answer for one trackId and flow, tracks it, and moves the held
     * activity on through its transaction methods or polling.
     */
    class CompletePaymentCallback(
            private val isPremium: Boolean?,
            private val trackId: String,
            private val activity: PaymentsActivity,
            private val flowType: String,
            private val eventName: String? = null,
            private val paymentMode: String? = null
    ) : APICallback<PaymentStatusResponse.ResponseWrapper>() {

        override fun handleResponse(
                call: Call<PaymentStatusResponse.ResponseWrapper>,
                response: Response<PaymentStatusResponse.ResponseWrapper>
        ) {
            // A missing body and a missing response inside the body are treated alike, as no
            // status, and end as unknown.
            val paymentStatus = response.body()?.response

            val returnIntent = Intent()
            if (paymentStatus != null) {
                PaymentTracker.trackEventWithParams(
                    "CompletePaymentCallSuccess",
                    null,
                    isPremium?.let { CommonUtils.booleanToString(it) },
                    response.body()?.response?.status,
                    trackId
                )
                // Status code 0 succeeds, 1 fails and 2 starts polling. Any other code is only
                // tracked and leaves the activity as it is.
                when (paymentStatus.getStatusCode()) {
                    0 -> {
                        activity.trackCompletePayment(
                            FlowState.FLOW_STATE_STATUS_SUCCESS,
                            flowType,
                            trackId,
                            paymentStatus = paymentStatus,
                            httpStatusCode = response.code(),
                            eventName = eventName,
                            paymentMode = paymentMode
                        )
                        returnIntent.putExtra("message", paymentStatus.message)
                        activity.transactionSucceeded(returnIntent)
                    }
                    1 -> {
                        activity.trackCompletePayment(
                            FlowState.FLOW_STATE_STATUS_FAILED,
                            flowType,
                            trackId,
                            paymentStatus = paymentStatus,
                            httpStatusCode = response.code(),
                            eventName = eventName,
                            paymentMode = paymentMode
                        )
                        returnIntent.putExtra("message", paymentStatus.message)
                        activity.transactionFailed(returnIntent)
                    }
                    2 -> {
                        activity.trackCompletePayment(
                            FlowState.FLOW_STATE_STATUS_PENDING,
                            flowType,
                            trackId,
                            paymentStatus = paymentStatus,
                            httpStatusCode = response.code(),
                            eventName = eventName,
                            paymentMode = paymentMode
                        )
                        activity.handlePendingPolling(trackId, paymentStatus, activity.backButtonDialogData)
                    }
                    else -> {
                        activity.trackCompletePayment(
                            FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                            flowType,
                            trackId,
                            paymentStatus = paymentStatus,
                            httpStatusCode = response.code(),
                            eventName = eventName,
                            paymentMode = paymentMode
                        )
                    }
                }
            } else {
                PaymentTracker.trackEventWithParams(
                    "CompletePaymentCallFailed",
                    null,
                    null,
                    trackId,
                    null
                )
                activity.trackCompletePayment(
                    FlowState.FLOW_STATE_API_COMPLETED,
                    flowType,
                    trackId,
                    callSite = "apiResponse is null",
                    httpStatusCode = response.code(),
                    eventName = eventName,
                    paymentMode = paymentMode
                )
                // The empty intent gives a result whose only extra is status "unknown".
                activity.transactionStateUnknown(returnIntent)
            }
        }

        /**
         * Failures of the call are tracked with the throwable's message, stack trace and class
         * name, and end as unknown.
         */
        override fun handleFailure(call: Call<PaymentStatusResponse.ResponseWrapper>, t: Throwable?) {
            PaymentTracker.trackEventWithParams(
                "CompletePaymentCallFailed",
                Log.getStackTraceString(t),
                null,
                trackId,
                null
            )
            activity.trackCompletePayment(
                FlowState.FLOW_STATE_API_FAILED,
                flowType,
                trackId,
                callSite = "inside onFailureImpl",
                errorMessage = t?.message,
                stackTrace = Log.getStackTraceString(t),
                exceptionClassName = t?.javaClass?.canonicalName,
                eventName = eventName,
                paymentMode = paymentMode
            )
            val returnIntent = Intent()
            activity.transactionStateUnknown(returnIntent)
        }
    }


    /**
     * When the launching intent carries a "make_payment_retry_data" Bundle, a failure is reported
     * as status "retry" together with the stored instrument, the request, track_id and the failure
     * message. Otherwise the given intent is returned with status "failed". Both cases report
     * RESULT_OK.
     */
    internal fun transactionFailed(intent: Intent) {
        val paymentData = this.intent.extras?.get("make_payment_retry_data")
        val retryBundle = paymentData as? Bundle
        if (retryBundle != null) {
            val message = intent.getStringExtra("message")
            val trackId = this.intent.extras?.getString("track_id")
            // The retry bundle must hold a PaymentInstrument under "payment_instrument", or this
            // non-null cast throws. "payment_method_request" may be absent.
            val paymentInstrument = retryBundle["payment_instrument"] as PaymentInstrument
            val paymentMethodRequest = retryBundle["payment_method_request"] as PaymentMethodRequest?
            val data = Intent().apply {
                putExtra("track_id", trackId)
                putExtra("message", message)
                putExtra("payment_instrument", paymentInstrument)
                putExtra("payment_method_request", paymentMethodRequest)
                putExtra("status", "retry")
            }
            setResult(RESULT_OK, data)
            finish()
        } else {
            intent.putExtra("status", "failed")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Returns the retry screen's data unchanged except for the status.
     */
    private fun transactionRetry(intent: Intent) {
        intent.putExtra("status", "retry")
        setResult(RESULT_OK, intent)
        finish()
    }

    internal fun transactionSucceeded(intent: Intent) {
        intent.putExtra("status", "success")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The only ending that reports RESULT_CANCELED. It carries no data and no status.
     */
    private fun transactionCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Used where the outcome cannot be told locally, including back presses and failed or empty
     * server responses.
     */
    internal fun transactionStateUnknown(intent: Intent) {
        intent.putExtra("status", "unknown")
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Sends the intent app's extras to the server, as JSON, or as "" when data is null. Both
     * track_id and flow_type must be in the launching intent, or the !! throws.
     */
    private fun handleResponseFromIntentBasedApp(data: Intent?) {
        val response = data?.let { processIntentResult(it) } ?: ""
        val trackId = this.intent.extras?.getString("track_id")!!
        val flowType = this.intent.extras?.getString("flow_type")!!
        PaymentTracker.trackEventWithDefaults(
            "SDKRedirectionFromUPIAppSuccess",
            trackId,
            response
        )
        completePayment(trackId, response, flowType, isPremium = isPremiumCheckout, paymentMode = "upi")
    }

    /**
     * Shared path for UPI SDK, wallet and Amazon Pay responses. It tracks eventName with the raw
     * response, then sends that response to the server with the premium flag and paymentMode. A
     * null response is sent as "".
     */
    private fun handleResponseFromSDKApp(response: String?, eventName: String = "SDKRedirectionFromUPIAppSuccess", paymentMode: String) {
        val trackId = this.intent.extras?.getString("track_id")!!
        val flowType = this.intent.extras?.getString("flow_type")!!
        PaymentTracker.trackEventWithDefaults(
            eventName,
            trackId,
            response
        )
        completePayment(trackId, response ?: "", flowType, eventName, isPremiumCheckout, paymentMode)
    }

    /**
     * Connects each view-model field to the companion hook that launches its screen. Which field
     * feeds which hook decides the request code the result comes back under.
     */
    private fun setUpObservers() {
        paymentsActivityViewModel.bankVerificationData.observeWithOwner(this) {
            onBankVerificationData(this, it)
        }
        paymentsActivityViewModel.intentAppData.observeWithOwner(this) {
            onPackageIntent(this, it)
        }
        paymentsActivityViewModel.otpVerificationData.observeWithOwner(this) {
            onLinkWalletBundle(this, it)
        }
        paymentsActivityViewModel.nativeOtpData.observeWithOwner(this) {
            onNativeOtpBundle(this, it)
        }
        paymentsActivityViewModel.redirectionData.observeWithOwner(this) {
            onRedirectionBundle(this, it)
        }
        paymentsActivityViewModel.directPollingData.observeWithOwner(this) {
            onPollingBundle(this, it)
        }
        paymentsActivityViewModel.transactionError.observeWithOwner(this) {
            onTransactionError(this, it)
        }
        // The missing-app signal carries no value and is turned into a failure with the launching
        // intent's message.
        paymentsActivityViewModel.intentAppNotPresent.observeWithOwner(this) {
            onTransactionError(this, null)
        }
        paymentsActivityViewModel.walletInvokeFlowData.observeWithOwner(this) {
            onWalletInvokeData(this, it)
        }
    }

    /**
     * Back is not treated as a cancel. It ends as unknown with no message.
     */
    override fun onBackPressed() {
        transactionStateUnknown(Intent())
    }


    /**
     * Reads the launch extras. "handle" is required and is passed to the view model together with
     * "page_data". ViewModelProvider reuses an existing PaymentsViewModel after recreation, so the
     * factory lambda runs only when none exists yet.
     */
    private fun setUpViewModel() {
        val extras = intent.extras
        val handle = extras?.getString("handle")
        if (handle != null) {
            val data = extras["page_data"]
                backButtonDialogData = extras.getSerializable("back_button_dialog") as? AlertData
                isPremiumCheckout = extras.getBoolean("is_premium_checkout")
            paymentsActivityViewModel =
                ViewModelProvider(this, LambdaViewModelFactory {
                    createViewModel(
                        data,
                        handle,
                    )
                })[PaymentsViewModel::class.java]
        } else {
            // With no handle there is nothing to route, so creation fails with this exception.
            throw RuntimeException("[CRASH] SDK does not understand what to handle")
        }
    }

    /**
     * Records one complete-payment flow event. Callers pass only what they know, and every
     * optional left unset reaches the tracker as null.
     */
    private fun trackCompletePayment(
        flowState: FlowState,
        flowType: String,
        trackId: String?,
        flowName: String? = null,
        referenceId: String? = null,
        upiId: String? = null,
        bankName: String? = null,
        isPremium: Boolean? = null,
        paymentStatus: PaymentStatusResponse? = null,
        callSite: String? = null,
        httpStatusCode: Int? = null,
        errorMessage: String? = null,
        stackTrace: String? = null,
        exceptionClassName: String? = null,
        eventName: String? = null,
        paymentMode: String? = null
    ) {
        // pspId always carries the endpoint path. The status, flow type and payment mode strings
        // are mapped to tracker enums by PaymentTracker.
        PaymentTracker.trackPaymentEvent(
            eventName = EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            // The tracker's slots are positional: each value goes to the slot of its place in the
            // tracking method's argument list.
            paymentApiStatus = PaymentTracker.toPaymentApiStatus(paymentStatus?.status),
            flowState = flowState,
            paymentMethodType = PaymentTracker.toPaymentMethodType(paymentMode),
            orderId = trackId,
            paymentRequestId = flowName,
            paymentFlowType = PaymentTracker.toPaymentFlowType(flowType),
            pspId = "v2/sdk/complete_payment",
            pspVersion = paymentStatus?.message,
            page = referenceId,
            appType = upiId,
            appOrderSubType = bankName,
            state = callSite,
            isAutoPay = isPremium,
            platformConfigVersion = httpStatusCode,
            pspName = errorMessage,
            orderedCartId = stackTrace,
            currency = exceptionClassName,
            buildType = eventName
        )
    }


    /**
     * The order of calls matters. The view model must exist before the observers attach, and the
     * observers must exist before handleFunctionality sets the first value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_payments)
        setUpViewModel()
        setUpObservers()
        // Page dispatch runs only on first creation. After a recreation the view model keeps its
        // state, and launches already under way report back through onActivityResult.
        if (savedInstanceState == null) {
            handleFunctionality()
        }
    }

}
