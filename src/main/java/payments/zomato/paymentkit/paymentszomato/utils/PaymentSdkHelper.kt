/*
 * Wraps the payment SDK for a host app and feeds settings into the shared PaymentSdk singleton.
 * The constructor chooses the environment data, initializes PaymentSdk, then sends an init or
 * configure request whose callback writes wallet, page and retry flags back onto PaymentSdk. Every
 * other public method first calls initializePaymentSdk, so PaymentSdk is set again with this
 * helper's settings before each use. The intent builders and payment starters resolve an activity
 * from the caller's context through findActivity and throw a RuntimeException when none is found.
 * Payment, eligibility and payload work is handed to PaymentHandlers.functionalityFactory.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.util.Base64
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.common.TokenFetcher
import payments.zomato.paymentkit.makePayment.MakePaymentAction
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.models.PaymentsAddCardData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call
import retrofit2.Response

/**
 * The class is open, so it can be subclassed. Only the application context of ctx is kept as a
 * field, but the init callback below still captures ctx itself for initAmazonPay.
 */
open class PaymentSdkHelper(
    ctx: Context,
    val serviceType: String,
    val countryId: String,
    val accessToken: String,
    val accessTokenFetcher: TokenFetcher,
    val paymentsTracker: PaymentsTracker? = null,
    inputEnvironmentData: EnvironmentData? = null,
    reinit: Boolean = false,
    val companyId: String,
    val sdkConfigId: String? = null
) {

    /**
     * Using the application context means that holding this helper does not keep the caller's
     * activity alive.
     */
    val context: Context = ctx.applicationContext
    /**
     * This is assigned once in init. It is non-null only when the communicator exists and reports
     * EMI support.
     */
    val environmentData: EnvironmentData?

    companion object {
        const val defaultFlag: Int = 0
    }

    init {
        // With no communicator, or no EMI support, the input environment data is dropped and
        // initializePaymentSdk passes null instead.
        if (PaymentSdk.communicator != null && PaymentSdk.communicator!!.isEmiSupported()) {
            environmentData = inputEnvironmentData
        } else {
            environmentData = null
        }
        // This callback is shared by the init and configure requests. A response with data updates
        // PaymentSdk. A missing response, body or data is routed to handleFailure, which only
        // tracks an event.
        val initCallback =
            object : APICallback<ApiResponse<InitResponse>>() {
                override fun handleResponse(
                    call: Call<ApiResponse<InitResponse>>?,
                    response: Response<ApiResponse<InitResponse>>?
                ) {
                    val initResponse = response?.body()?.data
                    if (initResponse != null) {
                        PaymentTracker.trackEvent("SDKInitCallSuccess")
                        val gpayEnabled = initResponse.shouldUseGpayIsReadyToPay
                        // A null flag leaves both the client and walletEnabled unchanged. A client
                        // is created at most once, and only when the flag is true. A later false
                        // clears walletEnabled but keeps the client. For example, after true and
                        // then false, the client exists but the isReadyToPay check below is
                        // skipped.
                        if (gpayEnabled != null) {
                            if (PaymentSdk.paymentsClient == null && gpayEnabled == true) {
                                val paymentClient = Wallet.getPaymentsClient()
                                PaymentSdk.paymentsClient = paymentClient
                            }
                            PaymentSdk.walletEnabled = gpayEnabled
                        }
                        // The context field is already an application context, so this returns the
                        // same kind of context.
                        val cont = context.applicationContext
                        val isReadyToPayJson = initResponse.gpaySdkConfigurationString
                        // The isEmpty test covers both null and the empty string, the null test
                        // lets the compiler treat the string as non-null, and only then is the
                        // JSON parsed for validity.
                        if (!TextUtils.isEmpty(isReadyToPayJson) &&
                            isReadyToPayJson != null&&
                            PaymentUtils.isJSONValid(isReadyToPayJson)
                        ) {
                            // walletEnabled may still hold a value from an earlier response when
                            // this response carried no gpay flag.
                            if(PaymentSdk.walletEnabled == true)
                            {
                                var paymentsClient = PaymentSdk.paymentsClient
                                if (paymentsClient != null) {
                                    try {
                                        // The returned task's result is not read here. Only
                                        // exceptions thrown while starting the check are caught
                                        // and tracked.
                                        paymentsClient.isReadyToPay(cont, isReadyToPayJson)
                                            .addOnCompleteListener {  }
                                    } catch (e: Exception) {
                                        PaymentTracker.trackException("init_google_pay_sdk", e)
                                        PaymentTracker.trackEvent(
                                            "SDKUpiGpayHealthCheckStatusFailed",
                                            e.toString()
                                        )
                                    }
                                }
                            }
                        }
                        else
                        {
                            // This branch runs only for empty, null or unparsable JSON, and it
                            // logs the raw string. Valid JSON with the wallet disabled logs
                            // nothing.
                            PaymentTracker.trackEvent(
                                "SDKUpiGpayHealthCheckStatusFailed",
                                "json_invalid", isReadyToPayJson
                            )
                        }
                        val enablePayments = initResponse.enablePaymentsPageV5
                        // A null flag keeps whatever value PaymentSdk.defaultFlag already had,
                        // from an earlier response or its own default.
                        if (enablePayments != null) {
                            PaymentSdk.defaultFlag = enablePayments
                        }
                        val debugFlag = initResponse.newRetryPaymentsPageFlow
                        // As with defaultFlag, a null value leaves PaymentSdk.debugFlag unchanged.
                        if (debugFlag != null) {
                            PaymentSdk.debugFlag = debugFlag
                        }
                        val amazonpayMerchantID=initResponse.amazonPayMerchantId
                        // This runs on every response that carries data, with whatever merchant id
                        // the response holds.
                        PaymentSdk.initAmazonPay(ctx,amazonpayMerchantID)
                    } else {
                        handleFailure(call, null)
                    }
                }
                override fun handleFailure(call: Call<ApiResponse<InitResponse>>?, t: Throwable?) {
                    PaymentTracker.trackEvent("SDKInitCallFailure")
                }
            }

        // Initialization comes first, so PaymentSdk already holds this helper's token, country and
        // service type when its service is read below.
        initializePaymentSdk()
        // reinit chooses the configure request over init. Both send the app's package name as
        // app_id. If paymentsService is null, nothing is enqueued and the callback never runs.
        if (reinit) {
            val formBodyBuilder = FormBody.Builder()
            formBodyBuilder.add("app_id", context.packageName)
            val configure = PaymentSdk.paymentsService?.configure(formBodyBuilder.build())
            configure?.enqueue(initCallback)
        } else {
            val formBodyBuilder = FormBody.Builder()
            formBodyBuilder.add("app_id", context.packageName)
            val init = PaymentSdk.paymentsService?.init(formBodyBuilder.build())
            init?.enqueue(initCallback)
        }
    }

    fun makePayment(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        makePayment: MakePaymentListener,
        eligibilityInfo: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        // The payment request merges both phases. The pre-order request supplies amount, contact,
        // location, promo, credits, gateway and mandate fields. The post-order request supplies
        // the order id, payments hash and config params. The instrument supplies the retain flag,
        // and this helper adds its service type and country.
        initializePaymentSdk()
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            val paymentRequest = PaymentRequest(
                postOrderPaymentRequest.orderId,
                preOrderPaymentRequest.amount,
                postOrderPaymentRequest.paymentsHash,
                preOrderPaymentRequest.phone,
                preOrderPaymentRequest.cityId,
                preOrderPaymentRequest.address,
                preOrderPaymentRequest.cityName,
                preOrderPaymentRequest.promoCode,
                preOrderPaymentRequest.email,
                preOrderPaymentRequest.resCFT,
                preOrderPaymentRequest.credits,
                serviceType,
                countryId,
                preOrderPaymentRequest.gatewayInfo,
                mandateRegistration = preOrderPaymentRequest.mandateRegistration,
                mandateConfig = preOrderPaymentRequest.mandateConfig,
                isNoCvvFlow = preOrderPaymentRequest.isNoCvvFlow,
                shouldRetainPaymentMethod = paymentInstrument.shouldRetainPaymentMethod,
                paymentsConfigParams = postOrderPaymentRequest.paymentsConfigParams,
                isPremiumCheckout = preOrderPaymentRequest.isPremiumCheckoutFlow
            )

            // The outcome is reported through the makePayment listener, not returned from this
            // method.
            PaymentHandlers.functionalityFactory.startPayment(
                activity,
                paymentRequest,
                paymentInstrument,
                makePayment,
                eligibilityInfo,
                paymentMethodRequest
            )
        } else
            throw RuntimeException("[CRASH] Activity context not provided")
    }

    fun getPaymentInstrument(data: Intent): PaymentInstrument {
        initializePaymentSdk()
        // This only delegates to the extractor, after PaymentSdk has been re-initialized.
        return PaymentInstrumentExtractor.getPaymentInstrument(data)
    }

    fun parsePaymentResult(data: Intent): MakePaymentAction {
        initializePaymentSdk()
        // A "success" status maps to Cancel and "retry" maps to Retry. Any other status, or no
        // extras at all, maps to Dismiss. For example, status "retry" with track_id "t1" gives
        // Retry(RetryPaymentRequest("t1", message)), and a message that is absent is null.
        when (data.extras?.getString("status")) {
            "success" -> {
                return MakePaymentAction.Cancel
            }
            "retry" -> {
                return MakePaymentAction.Retry(
                    RetryPaymentRequest(
                        data.extras?.getString("track_id"),
                        data.extras?.getString("message")
                    )
                )
            }
        }
        return MakePaymentAction.Dismiss
    }

    fun getRetryPaymentIntent(
        businessActivityContext: Context,
        retryPaymentMethodsRequest: RetryPaymentMethodRequest
    ): Intent {
        initializePaymentSdk()
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            // Every field goes into a bundle nested under "page_data", and the page type travels
            // as a separate extra. The activity serves only as the intent's context.
            val pageData = Bundle()
            pageData.putSerializable(
                "payment_instrument",
                retryPaymentMethodsRequest.currentPaymentInstrument
            )
            pageData.putSerializable(
                "payment_method_request",
                retryPaymentMethodsRequest.paymentMethodRequest
            )
            pageData.putSerializable("order_id", retryPaymentMethodsRequest.orderId)
            pageData.putSerializable(
                "is_fallback_payment_method",
                retryPaymentMethodsRequest.isFallbackPaymentMethod
            )
            // A null retryPaymentRequest stores null for both the track id and the message.
            pageData.putSerializable(
                "track_id",
                retryPaymentMethodsRequest.retryPaymentRequest?.trackId
            )
            pageData.putSerializable("message", retryPaymentMethodsRequest.retryPaymentRequest?.message)
            // The "retry_payment" flow type, together with the "retry_page_type" page type below,
            // marks this bundle for the retry flow of the bottom sheet.
            pageData.putSerializable("flow_type", "retry_payment")
            val parentIntent = Intent(activity, TransparentBottomSheetActivity::class.java)
            parentIntent.putExtra("page_data", pageData)
            parentIntent.putExtra("page_type", "retry_page_type")
            return parentIntent
        } else throw RuntimeException("[CRASH] Activity context not provided")
    }

    fun makeDefaultPayment(
        defaultPaymentMethod: PaymentCallback,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest
    ) {
        initializePaymentSdk()
        // onStart is called synchronously before the fetch begins. The fetch uses the application
        // context, so no activity is needed.
        defaultPaymentMethod.onStart()
        PaymentHandlers.functionalityFactory.fetchDefaultPaymentMethod(
            defaultPaymentMethod,
            defaultPaymentMethodRequest, context
        )
    }

    fun getSelectPaymentOptionsIntent(
        businessActivityContext: Context, paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        initializePaymentSdk()
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            // The tap event is tracked only when an activity was found, just before the intent is
            // built.
            PaymentTracker.trackEvent("SDKSelectPaymentOptionsTapped")
            val intent = Intent(activity, PaymentsOptionsActivityV5::class.java)
            intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            intent.putExtra("payment_method_request", paymentMethodRequest)
            return intent
        } else throw RuntimeException("[CRASH] Activity context not provided")
    }

    /**
     * The add card screen for the card type and postback params of [addCardData], handed over as
     * the subtype the screen reads from its extras.
     */
    fun getAddCardIntent(
        businessActivityContext: Context, addCardData: PaymentsAddCardData
    ): Intent {
        initializePaymentSdk()
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            // The Subtype is built from the card type alone, and the additional params are set on
            // it after construction.
            val subtype = Subtype(type = addCardData.type).apply {
                additionalParams = addCardData.additionalParams
            }
            val intent = Intent(activity, ZomatoAddCardActivity::class.java)
            intent.putExtras(Bundle().apply { putSerializable("subtype", subtype) })
            return intent
        } else throw RuntimeException("[CRASH] Activity context not provided")
    }

    /**
     * The payment options page in its manage mode (the saved cards, wallets and banks of the user),
     * built as [getSelectPaymentOptionsIntent] builds the select page.
     */
    fun getManagePaymentOptionsIntent(
        businessActivityContext: Context, paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        initializePaymentSdk()
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            val intent = Intent(activity, PaymentsOptionsActivityV5::class.java)
            // This differs from the select intent only in its MANAGE page type and in tracking no
            // event.
            intent.putExtra("page_option_page_type", PaymentOptionsPageType.MANAGE)
            intent.putExtra("payment_method_request", paymentMethodRequest)
            return intent
        } else throw RuntimeException("[CRASH] Activity context not provided")
    }

    /**
     * The page of EMI payment methods: the payment options page in its select mode, opened for
     * [paymentMethodRequest] (the caller's params and online payments flag, no amount), built as
     * [getSelectPaymentOptionsIntent] builds the select page.
     */
    fun getEmiPaymentMethodsIntent(
        businessActivityContext: Context, paymentMethodRequest: PaymentMethodRequest
    ): Intent {
        initializePaymentSdk()
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            // The extras are exactly those of getSelectPaymentOptionsIntent; only the missing
            // tracking event distinguishes this intent.
            val intent = Intent(activity, PaymentsOptionsActivityV5::class.java)
            intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            intent.putExtra("payment_method_request", paymentMethodRequest)
            return intent
        } else throw RuntimeException("[CRASH] Activity context not provided")
    }

    /**
     * Initializes the payment SDK with this helper's configuration, except for the recharge service.
     */
    fun initializePaymentSdk() {
        // For "RECHARGE", PaymentSdk keeps whatever state an earlier initialization left. Other
        // service types re-run initialization with the same values on every public call.
        if (serviceType != "RECHARGE") {
            PaymentSdk.initialize(
                accessTokenFetcher,
                countryId,
                accessToken,
                serviceType,
                paymentsTracker,
                environmentData,
                context,
                companyId,
                sdkConfigId
            )
        }
    }

    fun getEligibilityInfo(data: Intent): HashMap<String, String>? {
        initializePaymentSdk()
        // If the key is absent or there are no extras, the result is null. If the key is present,
        // its value must be a HashMap: any other value, including null, makes the non-null cast
        // throw.
        if (data.extras != null && data.extras?.containsKey("extra_eligibility_info") == true)
            return data.extras?.getSerializable("extra_eligibility_info") as HashMap<String, String>
        return null
    }

    /**
     * The payment information that the place-order call carries: the payment payload of
     * [paymentInstrument] for the pre-order request (with [billingCredentials] merged in), as
     * Base64 text.
     */
    fun getPaymentInfo(
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        billingCredentials: HashMap<String, String>?
    ): String {
        initializePaymentSdk()
        // Only pre-order fields are known here, as in startPreOrderPayment.
        val payload = PaymentHandlers.functionalityFactory.getPaymentPayload(
            context,
            PaymentRequest(
                amount = preOrderPaymentRequest.amount,
                phone = preOrderPaymentRequest.phone,
                cityId = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                cityName = preOrderPaymentRequest.cityName,
                promoCode = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                resCFT = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId
            ),
            paymentInstrument,
            billingCredentials
        )
        // The payload is encoded as UTF-8 bytes with NO_WRAP, so the Base64 text has no line
        // breaks. For example, a payload of "{}" becomes "e30=".
        return Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    fun startPreOrderPayment(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest
    ): EligibilityResult {
        initializePaymentSdk()
        // No order id, payments hash, gateway or mandate data exist at this stage, so the request
        // carries only pre-order fields plus this helper's service type and country.
        val activity = findActivity(businessActivityContext)
        if (activity != null) {
            // The eligibility result is returned exactly as the factory gives it. A missing
            // activity throws instead of returning.
            return PaymentHandlers.functionalityFactory.resolveEligibility(
                activity,
                PaymentRequest(
                    amount = preOrderPaymentRequest.amount,
                    phone = preOrderPaymentRequest.phone,
                    cityId = preOrderPaymentRequest.cityId,
                    address = preOrderPaymentRequest.address,
                    cityName = preOrderPaymentRequest.cityName,
                    promoCode = preOrderPaymentRequest.promoCode,
                    email = preOrderPaymentRequest.email,
                    resCFT = preOrderPaymentRequest.resCFT,
                    credits = preOrderPaymentRequest.credits,
                    serviceType = serviceType,
                    countryId = countryId
                ), paymentInstrument
            )
        } else
            throw RuntimeException("[CRASH] Activity context not provided")
    }

}
