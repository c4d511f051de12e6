/*
 * Sends make-payment requests for regular checkout and for wallet top-up, and records their
 * progress in payment tracking. Each start method resolves the base fields from the application
 * context, builds the form body and the device-dependent headers, and tracks the start. It then
 * enqueues the call with a callback that receives this handler, so the callback can report later
 * steps through trackMakePaymentFlow. The regular flow uses MakePaymentRetryCallback with the
 * PaymentMethodRequest; the top-up flow uses MakePaymentCallback with the top-up listener. The
 * companion holds the body and header builders, and the two trackMakePaymentFlow overloads map
 * call details onto the tracker's slots.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import com.amazon.android.amazonpay.api.AmazonPayRoleLauncher
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.google.gson.JsonObject
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.zomato.commons.helpers.CommonUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentModeSets
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.functionalityfactory.helpers.ApplicationContextPaymentResolver
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentProcessor
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.GpayStateJsonBuilder
import payments.zomato.paymentkit.paymentszomato.utils.addFormField
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2.getPaytmVersionName
import payments.zomato.paymentkit.tracking.PaymentTracker.toPaymentApiStatus
import payments.zomato.paymentkit.tracking.PaymentTracker.toPaymentFlowType
import payments.zomato.paymentkit.tracking.PaymentTracker.toPaymentMethodType
import payments.zomato.paymentkit.tracking.PaymentTracker.trackEventWithDefaults
import payments.zomato.paymentkit.tracking.PaymentTracker.trackEventWithParams
import payments.zomato.paymentkit.tracking.PaymentTracker.trackException
import payments.zomato.paymentkit.tracking.PaymentTracker.trackPaymentEvent
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity.TopUpPaymentListener

class ProcessPaymentHandlerImpl : PaymentProcessor {

    /**
     * Requires a non-null PaymentMethodRequest. Its additionalParams go into the body, and the
     * request itself is also handed to MakePaymentRetryCallback.
     */
    override fun startPayment(context: Activity, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument,
                              makePaymentListener: MakePaymentListener, moreParams: HashMap<String, String>?, paymentMethodRequest: PaymentMethodRequest) {

        // The resolver's result is cast to HashMap. A result of any other type fails here with a
        // ClassCastException, before anything is tracked or sent.
        val headerMap = ApplicationContextPaymentResolver(context.applicationContext, paymentRequest, paymentInstrument).resolve() as HashMap<String, String>

        val formBody = buildRequestBody(context, headerMap, moreParams, paymentMethodRequest.additionalParams, paymentRequest.paymentsConfigParams, paymentInstrument.paymentForwardParams, paymentInstrument.paymentMethodSubtype)
        val headers = buildPaymentHeaders(paymentInstrument, context)

        // isPremiumCheckout is converted only when it is set; a null value is tracked as null.
        trackEventWithParams("SdkMakePaymentCallStarted",
                paymentInstrument.paymentMethodId,
                paymentRequest.amount,
                paymentRequest.orderId,
                paymentRequest.isPremiumCheckout?.let { CommonUtils.booleanToString(it) })

        trackMakePaymentFlow(paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_TRIGGERED, details = "inside makePaymentResponse func.")

        // With no paymentsService nothing is sent and makePaymentListener is never called,
        // although the start events above have already been tracked.
        PaymentSdk.paymentsService?.makePayment(formBody, headers)
                ?.enqueue(MakePaymentRetryCallback(paymentInstrument, paymentMethodRequest, this, paymentRequest,
                        makePaymentListener, context))
    }

    /**
     * Builds the same body and headers as startPayment, but paymentMethodRequest may be null, in
     * which case no additional_params field is added.
     */
    override fun startTopUpPayment(context: Activity, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument,
                                   makePaymentListener: TopUpPaymentListener, moreParams: HashMap<String, String>?, paymentMethodRequest: PaymentMethodRequest?) {

        val headerMap = ApplicationContextPaymentResolver(context.applicationContext, paymentRequest, paymentInstrument).resolve() as HashMap<String, String>

        val formBody = buildRequestBody(context, headerMap, moreParams, paymentMethodRequest?.additionalParams, paymentRequest.paymentsConfigParams, paymentInstrument.paymentForwardParams, paymentInstrument.paymentMethodSubtype)
        val headers = buildPaymentHeaders(paymentInstrument, context)

        // progressState is set to 1 before the call is enqueued, so the top-up screen's state
        // changes even when paymentsService is null and no request goes out.
        makePaymentListener.getTopUpWalletActivity()
                .getViewModel()
                .progressState
                .value = 1

        // Unlike startPayment, the order id is tracked under descriptionTitle and no
        // premium-checkout flag is sent.
        trackEventWithDefaults("SdkMakePaymentCallStarted",
                paymentInstrument.paymentMethodId,
                paymentRequest.amount,
                descriptionTitle = paymentRequest.orderId)

        trackMakePaymentFlow(paymentRequest, paymentInstrument, FlowState.FLOW_STATE_API_TRIGGERED, details = "makePayment func. called")
        PaymentSdk.paymentsService?.makePayment(formBody, headers)
                ?.enqueue(MakePaymentCallback(this, paymentRequest, paymentInstrument,
                        makePaymentListener, context))
    }

    /**
     * Callers reach this overload by naming details, as both start methods do; naming message
     * selects the overload below instead. makePaymentResponse and every parameter after details
     * default to null. isAutoPay is true only when the response's authTypeOtp equals 1, so a null
     * response is tracked as false.
     */
    fun trackMakePaymentFlow(paymentRequest: PaymentRequest,
                             paymentInstrument: PaymentInstrument,
                             flowState: FlowState,
                             makePaymentResponse: MakePaymentResponse? = null,
                             details: String?,
                             apiStatusCode: Int? = null,
                             apiResponseString: String? = null,
                             apiNameType: String? = null,
                             failureReason: String? = null) {
        trackPaymentEvent(eventName = EventName.EVENT_MAKE_PAYMENT_FLOW,
                // The tracker's slots are positional: each value goes to the slot of its place in
                // the tracking method's argument list.
                paymentApiStatus = toPaymentApiStatus(makePaymentResponse?.status),
                flowState = flowState,
                paymentMethodType = toPaymentMethodType(paymentInstrument.paymentMethodType),
                orderId = paymentRequest.orderId,
                paymentRequestId = paymentInstrument.paymentMethodId,
                paymentFlowType = toPaymentFlowType(makePaymentResponse?.transaction?.flowType),
                pspId = paymentRequest.paymentsHash,
                pspVersion = paymentRequest.amount,
                page = makePaymentResponse?.transaction?.message,
                appType = makePaymentResponse?.transaction?.trackId,
                appOrderSubType = makePaymentResponse?.transaction?.checkoutUrl,
                state = makePaymentResponse?.transaction?.responseUrl,
                isAutoPay = makePaymentResponse?.transaction?.authTypeOtp == 1,
                platformConfigVersion = apiStatusCode,
                pspName = apiResponseString,
                orderedCartId = apiNameType,
                currency = failureReason,
                buildType = details,
                serviceType = "v2/sdk/make_payment")
    }

    /**
     * The make-payment flow event as the payment callbacks report it: [message] is the step's
     * note, [statusCode] the HTTP code; a failure names its error (or the thrown class) and
     * carries its stack trace as the response text.
     */
    fun trackMakePaymentFlow(paymentRequest: PaymentRequest,
                             paymentInstrument: PaymentInstrument,
                             flowState: FlowState,
                             makePaymentResponse: MakePaymentResponse? = null,
                             message: String?,
                             errorMessage: String? = null,
                             errorCode: String? = null,
                             stackTraceString: String? = null,
                             statusCode: Int? = null) =
        trackMakePaymentFlow(paymentRequest, paymentInstrument, flowState, makePaymentResponse,
                details = message,
                apiStatusCode = statusCode,
                apiResponseString = stackTraceString,
                failureReason = errorMessage ?: errorCode)

    companion object {
        internal fun buildRequestBody(context: Activity, headerMap: HashMap<String, String>, moreParams: HashMap<String, String>?, additionalParams: String?
                                      , paymentsConfigParams: String?, paymentForwardParams: String?, paymentSubtype: String?): FormBody {

            // Fields are added in a fixed order: the resolved fields, then moreParams,
            // additional_params, payments_config_params, payment_forward_params and finally
            // payments_sdk_params.
            val formBody = FormBody.Builder()

            for ((key, value) in headerMap) {
                formBody.addFormField(key, value)
            }

            moreParams?.run { for ((key, value) in moreParams) formBody.addFormField(key, value) }

            additionalParams?.run { formBody.addFormField("additional_params", additionalParams) }

            // Unlike its neighbors, this field is added without a null check, so handling a null
            // paymentsConfigParams is left to addFormField.
            formBody.addFormField("payments_config_params", paymentsConfigParams)

            paymentForwardParams?.run { formBody.addFormField("payment_forward_params", paymentForwardParams) }

            val jsonObject = JsonObject()
            // Amazon Pay metadata is fetched only for an Amazon Pay subtype and only while the
            // activity is neither finishing nor destroyed. Otherwise payments_sdk_params carries
            // an empty JSON object.
            if (PaymentUtils.isAmazonPay(paymentSubtype) && !context.isFinishing && !context.isDestroyed) {
                // Copied to a local so that the emptiness check and the non-null assertion below
                // read the same value.
                var sellerId = PaymentSdk.amazonPayId

                var amazonPaymentMetaData: String? = null
                if (!sellerId.isNullOrEmpty()) {
                    try {
                        val metadataRequest = AmazonPayTransactionMetadataRequest(mapOf("MERCHANT_ID" to sellerId!!))
                        amazonPaymentMetaData = AmazonPayRoleLauncher.getPaymentMetadata(metadataRequest, context)
                    } catch (e: AmazonPayError) {
                        // The error is tracked and swallowed: the metadata stays null and the body
                        // is still built.
                        trackException(paymentSubtype, e)
                    }
                }

                // The key is added whenever this branch runs, even if no metadata could be
                // obtained.
                jsonObject.addProperty("amazon_pay_payment_meta_data", amazonPaymentMetaData)
            }
            formBody.addFormField("payments_sdk_params", jsonObject.toString())

            return formBody.build()
        }

        // UPI-enabled method types get headers describing the available UPI apps and the wallet
        // state. The type "wallet" gets the installed wallet apps and, when a version is found,
        // the Paytm version. A type matching neither yields an empty map.
        private fun buildPaymentHeaders(paymentInstrument: PaymentInstrument, context: Activity): HashMap<String, String> {
            val paymentHeaders = HashMap<String, String>()

            if (PaymentModeSets.upiEnabledMethods.contains(paymentInstrument.paymentMethodType)) {
                paymentHeaders["X-PAYMENTS-APPS"] = PaymentUtils.getAvailableUpiApps(context.applicationContext)
                paymentHeaders["X-PAYMENTS-UPI-SDK-APPS"] = GpayStateJsonBuilder.buildGpayStateJson(PaymentSdk.walletFlag)
            }

            if (paymentInstrument.paymentMethodType == "wallet") {
                val applicationContext = context.applicationContext
                val installedWallets = ArrayList<String>()
                // Packages are checked in this fixed order, so X-WALLET-APPS lists the installed
                // ones in the same order. For example, with only the first and third installed, it
                // joins just those two names.
                for (packageName in listOf("net.one97.paytm", "com.mobikwik_new", "com.freecharge.android", "com.simpl.android")) {
                    if (PaymentUtils.isPackageInstalled(applicationContext, packageName)) {
                        installedWallets.add(packageName)
                    }
                }
                paymentHeaders["X-WALLET-APPS"] = PaymentUtils.joinWithComma(installedWallets)

                // The version header is added only when getPaytmVersionName returns a non-null
                // name.
                getPaytmVersionName(context.applicationContext)?.run {
                    paymentHeaders["X-PAYTM-APP-VERSION"] = this
                }
            }
            return paymentHeaders
        }
    }

}
