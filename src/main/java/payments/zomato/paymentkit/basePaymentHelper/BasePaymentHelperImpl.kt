/*
 * Takes a checkout's payment from choosing an instrument through to the final order status, with
 * subclasses supplying the scope, order placement, polling, rendering and activity launching
 * through abstract hooks. handlePaymentData loads the SDK data and the default instrument.
 * updateCartButton turns the current state flags into one GenericCartButtonData, and
 * onCheckoutClicked routes a click on the nextActionType field. A checkout click calls
 * startPaymentFlow, which runs payBill through ELIGIBLE_FOR_PAYMENT, MAKE_ORDER, MAKE_PAYMENT and
 * POLL_FOR_STATUS. Each step either launches the next with payBill or opens a screen whose result
 * comes back through handleActivityResult. The mutable fields are state shared by all these paths,
 * and isRetryPending keeps a second flow from starting while one is pending.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.content.Intent
import android.view.Gravity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.DelegatingCartView
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.GenericCartViewImpl
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentViewImpl
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.makePayment.MakePaymentAction
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.models.InstrumentChoice
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentInstrumentExtractor
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Holds the payment state for one checkout and delegates cart and payment view calls to a
 * DelegatingCartView built over new GenericCartViewImpl and PaymentViewImpl instances. The context
 * is held weakly: methods read contextRef.get() when they need it and skip the context-dependent
 * call when it returns null.
 */
abstract class BasePaymentHelperImpl(val contextRef: WeakReference<Context>) :
    DelegatingCartView(GenericCartViewImpl(), PaymentViewImpl()), BasePaymentActions {

    /**
     * Created in handlePaymentData and reused afterwards. Calls made through it use ?., so they
     * are skipped while it is null.
     */
    var paymentService: PaymentSdkHelper? = null
    /**
     * Replaced on each handlePaymentData call. The request and button builders read it at call
     * time, so they always reflect the latest environment data.
     */
    var sdkData: GenericPaymentSdkData? = null
    /**
     * Set by the default-method lookup, by the payment options result and by a retry result that
     * carries an instrument. When it is null, updateCartButton offers add payment and the payBill
     * steps stop early.
     */
    var selectedInstrument: PaymentInstrument? = null
    /**
     * Stored by MAKE_ORDER. Its orderID, paymentHash and config params feed MAKE_PAYMENT, the
     * retry request and POLL_FOR_STATUS, each falling back to an empty value when absent.
     */
    var orderResponse: OrderResponse? = null
    /**
     * Eligibility info read from the eligibility screen's result and passed to getPaymentInfo and
     * makePayment. It is only overwritten on a RESULT_OK eligibility result, so a value from an
     * earlier flow stays in place until then.
     */
    var extraParams: HashMap<String, String>? = null
    /**
     * This flag and the next three help pick the branch in updateCartButton. They are checked in
     * the order of its when.
     */
    var isPaymentInProgress = false
    var isLoading = false
    /**
     * Cleared when new environment data arrives and set by onPaymentCompleted.
     */
    var isSdkReady = false
    /**
     * Set to true by startPaymentFlow. While it is true, updateCartButton shows the
     * selected-payment button with checkout not clickable, unless an earlier branch matches.
     */
    var isRetryPending = false
    /**
     * Chooses between SHOW_CANCEL_AND_PLACE_ORDER (true, the default) and PLACE_ORDER in the
     * place-order button.
     */
    var showCancelOption = true
    /**
     * The last button data built by updateCartButton. onCheckoutClicked reads its
     * isCheckoutSectionClickable before it starts a flow.
     */
    var checkoutButtonData: GenericCartButtonData = GenericCartButtonData()
    /**
     * Read by onCheckoutClicked to route a click, and by isCheckoutEnabled and isPaymentPending.
     * It starts as NONE.
     */
    var nextActionType = NextActionType.NONE
    /**
     * getServiceType is passed to the payments client and to tracking. getPaymentSource is sent as
     * cityId and serviceType in requests, and getCheckoutSource as cityName.
     */
    abstract fun getServiceType(): String
    abstract fun getPaymentSource(): String?
    abstract fun getCheckoutSource(): String?
    abstract fun getCurrencyCode(): String
    /**
     * A null scope makes payBill launch nothing, so no step of the chain runs.
     */
    abstract fun getCoroutineScope(): CoroutineScope?
    abstract fun renderCheckoutButton(data: GenericCartButtonData)
    abstract fun refreshPaymentState()
    /**
     * Each screen this class opens goes through this hook. Its result has to reach
     * handleActivityResult with the same request code for the flow to continue.
     */
    abstract fun startPaymentActivity(requestCode: Int, intent: Intent)
    /**
     * Receives the params built after a payment screen returns, such as post_params and the retry
     * flags.
     */
    abstract fun proceedWithPaymentParams(value: Map<String, String>)
    abstract fun showPaymentFailure(value: PaymentFailureData)
    /**
     * Returning null ends POLL_FOR_STATUS with no message. Otherwise the result's data is cast to
     * PaymentFailureInfo?, so non-null data of another type throws inside the step's coroutine.
     */
    abstract suspend fun pollOrderStatus(orderId: String): Resource<*>?
    abstract fun handlePollResult(result: PaymentFailureInfo?)
    /**
     * Called by onPaymentCancelled before the button is rebuilt.
     */
    abstract fun resetPaymentState()
    /**
     * Receives a map with cart, payment_info and additional_params. It runs inside the MAKE_ORDER
     * coroutine, which installs PayBillExceptionHandler.
     */
    abstract suspend fun placeOrder(request: HashMap<String, String?>): OrderResponse
    /**
     * No-op hook called before failure or retry UI is shown: in showMakeOrderError,
     * onActionClicked and retryPaymentWithInstrument.
     */
    open fun onPayBillStart() {}
    /**
     * Snapshot of sdkData and the selected instrument for the default-method lookup. creditsUsed
     * takes the zcredits string first; with zcredits null, it sends creditsUsed's toString text.
     * On the handlePaymentData path this reads whatever instrument was selected before, which is
     * null unless one was set earlier.
     */
    open fun buildDefaultPaymentRequest(): DefaultPaymentMethodRequest {
        val instrument = selectedInstrument
        return DefaultPaymentMethodRequest(
            amount = sdkData?.amount,
            onlinePaymentsFlag = sdkData?.onlinePaymentFlag,
            paymentMethodId = instrument?.paymentMethodId,
            paymentMethodType = instrument?.paymentMethodType,
            criteria = sdkData?.criteria,
            phone = sdkData?.userDetails?.phoneNumber,
            creditsUsed = sdkData?.zcredits ?: sdkData?.creditsUsed?.toString(),
            cityId = getPaymentSource(),
            additionalParams = sdkData?.additionalParams,
            shouldRetainPaymentMethod = instrument?.shouldRetainPaymentMethod,
            paymentMethodSubtype = sdkData?.paymentMethodSubtype
        )
    }

    /**
     * amount uses amountPlusZCredits and falls back to an empty string rather than null.
     * ELIGIBLE_FOR_PAYMENT, MAKE_ORDER and MAKE_PAYMENT each build it fresh, so each reads sdkData
     * as it is at that moment.
     */
    open fun buildPreOrderRequest(): PreOrderPaymentRequest {
        return PreOrderPaymentRequest(
            amount = sdkData?.amountPlusZCredits ?: "",
            phone = sdkData?.userDetails?.phoneNumber,
            cityId = getPaymentSource(),
            cityName = getCheckoutSource(),
            promoCode = sdkData?.promoCode,
            email = sdkData?.userDetails?.userEmail,
            credits = sdkData?.zcredits,
            gatewayInfo = sdkData?.gatewayInfo,
            mandateRegistration = sdkData?.mandateRegistration,
            mandateConfig = sdkData?.mandateConfig,
        )
    }

    /**
     * Used by the retry sheet and by MAKE_PAYMENT. onChangePaymentClicked builds the same fields
     * inline and adds mandateRegistration.
     */
    fun buildPaymentMethodRequest(): PaymentMethodRequest {
        return PaymentMethodRequest(
            amount = sdkData?.amount,
            serviceType = getPaymentSource(),
            phoneNumber = sdkData?.userDetails?.phoneNumber,
            additionalParams = sdkData?.additionalParams,
            priceText = sdkData?.priceText,
            email = sdkData?.userDetails?.userEmail,
            onlinePaymentFlag = sdkData?.onlinePaymentFlag,
            businessFeatures = sdkData?.businessFeatures,
        )
    }

    /**
     * Shows a payment error as a payment failure: [message] under [title], or under the payment
     * gateway failure title when no title is given.
     */
    open fun showPaymentErrorMessage(message: String?, title: String? = null) {
        showPaymentFailure(
            PaymentFailureData(
                title = title ?: ResourceUtils.getString(R.string.payment_gateway_failure_title),
                message = message
            )
        )
    }

    /**
     * Tracks a failure-dialog event, then shows message unless the stored orderResponse has a
     * subtitle1 text, which replaces it. The title comes from response. In MAKE_ORDER,
     * orderResponse has just been set to response, so both read the same order.
     */
    open fun showMakeOrderError(response: OrderResponse?, message: String) {
        var subtitle = message
        onPayBillStart()
        PaymentSdk.paymentsTracker?.let {
            PaymentTracker.trackPaymentFailureDialog(
                it,
                getServiceType(),
                "payment_handle_make_order_error",
            )
        }
        orderResponse?.paymentFailureData?.subtitle1?.text?.let { subtitle = it }
        showPaymentErrorMessage(subtitle, response?.paymentFailureData?.title?.text)
    }

    /**
     * Returns null only when status is "success" and both orderID and paymentHash are non-blank;
     * MAKE_ORDER treats any non-null result as an error. Example: status "success", orderID "12",
     * a blank paymentHash and a null message give "Invalid payment hash (Null or blank)". Any
     * other status gives the server message, or the generic error string when that is null.
     */
    open fun getOrderErrorMessage(response: OrderResponse): String? {
        return if (response.status == "success") {
            if (response.orderID.isNullOrBlank()) response.message ?: "Invalid order id (Null or blank)"
            else if (response.paymentHash.isNullOrBlank()) response.message ?: "Invalid payment hash (Null or blank)"
            else null
        } else {
            response.message ?: ResourceUtils.getString(R.string.error_generic)
        }
    }

    /**
     * Ends the current flow by clearing isRetryPending and rebuilding the button. It then shows a
     * failure with retry and try-another-method texts that carry action. POLL_FOR_STATUS calls it
     * on a failed poll. subtitle becomes the dialog title and falls back to the gateway failure
     * title.
     */
    final override fun onActionClicked(action: ActionItemData?, message: String?, subtitle: String?) {
        isRetryPending = false
        onPayBillStart()
        updateCartButton()
        val newData = PaymentFailureData(
            title = subtitle ?: ResourceUtils.getString(R.string.payment_gateway_failure_title),
            message = message,
            buttonText = ResourceUtils.getString(R.string.retry_generic),
            tryAgainText = ResourceUtils.getString(R.string.order_retry_different_payment_method),
            failureActionItemData = action)

        showPaymentFailure(newData)
    }

    /**
     * This and isPaymentPending read the nextActionType field, so they follow whatever value it
     * holds when they are asked.
     */
    final override fun isCheckoutEnabled(): Boolean = nextActionType == NextActionType.PLACE_ORDER

    final override fun isPaymentPending(): Boolean = nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER

    /**
     * With isSdkReady set, updateCartButton takes its loading branch until handlePaymentData
     * clears the flag.
     */
    final override fun onPaymentCompleted() {
        isSdkReady = true
        updateCartButton()
    }

    /**
     * Goes through the same isRetryPending guard as a checkout click, so it does nothing while a
     * flow is pending.
     */
    final override fun retryPayment() {
        startPaymentFlow()
    }

    /**
     * Clears isSdkReady, stores the new data and creates the payments client if none exists,
     * passing the country id as a string. It then suspends until the default-method callback
     * resumes. paymentsCommunicator is dereferenced with !!, so it has to be set before the first
     * call that creates the client.
     */
    final override suspend fun handlePaymentData(environmentData: GenericPaymentSdkData): Any? {
        isSdkReady = false
        sdkData = environmentData

        // The block runs only while paymentService is null, so a client created earlier is reused
        // on later calls.
        paymentService ?: contextRef.get()?.let {
            paymentService = PaymentSdk.paymentsCommunicator!!.getPaymentsClient(
                it,
                getServiceType(),
                environmentData.countryID.toString(),
            )
        }
        // The default method found (or the failed fetch) resumes this continuation and sets the
        // selected instrument and the button (PaymentFlowCallback).
        return suspendCoroutine { continuation ->
            paymentService?.makeDefaultPayment(
                defaultPaymentMethod = PaymentFlowCallback(this, continuation),
                defaultPaymentMethodRequest = buildDefaultPaymentRequest())
        }
    }

    private fun createPaymentCallback(
        continuation: Continuation<Any?>,
    ): PaymentCallback =
        object : PaymentCallback {
            // The start and a failure resume nothing: only a success ends the wait.
            override fun onStart() = Unit

            override fun onSuccess(defaultPaymentInformation: InstrumentChoice) {
                continuation.resume(defaultPaymentInformation)
            }

            override fun onFailure() = Unit
        }

    /**
     * Handles results of screens opened through startPaymentActivity, matched by request code. A
     * code not listed here falls through the when with no effect.
     */
    final override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 23436 is checked before the others. RESULT_OK proceeds with an empty params
        // map, and every result for this code returns here.
        if (requestCode == 23436) {
            if (resultCode == Activity.RESULT_OK) {
                proceedWithPaymentParams(HashMap())
            }
            return
        }

        when (requestCode) {
            // Payment options screen. On OK with data, the chosen instrument replaces the
            // selection (null if there is no client), the button and state refresh, and the host
            // gets post_params when the instrument has them. A cancel leaves the selection
            // unchanged.
            REQUEST_CODE_START_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedInstrument = paymentService?.getPaymentInstrument(data)
                    updateCartButton()
                    refreshPaymentState()
                    val params = HashMap<String, String>().apply {
                        selectedInstrument?.postParams?.let { put("post_params", it) }
                    }
                    proceedWithPaymentParams(params)
                }
            }

            // Eligibility screen. OK stores the eligibility info (null without data) and continues
            // at MAKE_ORDER; cancel ends the flow through onPaymentCancelled.
            REQUEST_CODE_CHECK_MARK_ELIGIBILITY -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        extraParams = data?.let { paymentService?.getEligibilityInfo(it) }
                        payBill(PayBillStep.MAKE_ORDER)
                    }

                    Activity.RESULT_CANCELED -> onPaymentCancelled(null)
                }
            }

            // Polling screen. OK resumes at POLL_FOR_STATUS using the orderResponse already
            // stored.
            REQUEST_CODE_HYPER_API_POLLING -> {
                when (resultCode) {
                    Activity.RESULT_OK -> payBill(PayBillStep.POLL_FOR_STATUS)
                    Activity.RESULT_CANCELED -> onPaymentCancelled(null)
                }
            }

            // Payment SDK screen, opened for a Pending result. A cancel or dismiss parsed from the
            // result is followed by a status poll, not by onPaymentCancelled. A retry reopens the
            // retry sheet for the current instrument. Only a cancelled activity result itself ends
            // the flow.
            REQUEST_CODE_HYPER_SDK -> {
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let {
                        when (val action = paymentService?.parsePaymentResult(it)) {
                            is MakePaymentAction.Cancel, is MakePaymentAction.Dismiss -> payBill(PayBillStep.POLL_FOR_STATUS)
                            is MakePaymentAction.Retry -> selectedInstrument?.let { instrument ->
                                retryPaymentWithInstrument(instrument, action.retryPaymentRequest)
                            }
                            else -> {}
                        }
                    }

                    Activity.RESULT_CANCELED -> onPaymentCancelled(null)
                }
            }

            // Retry sheet. On OK with data, the flow ends (isRetryPending is cleared) and the host
            // receives callback params that include is_from_retry_payment and an optional trigger
            // action.
            REQUEST_CODE_PAYMENT_SDK_RETRY -> {
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let {
                        if (paymentService != null) {
                            // The selected instrument is only replaced when the result carries a readable one
                            val hasInstrument = PaymentInstrumentExtractor.hasPaymentInstrument(it)
                            if (hasInstrument) {
                                selectedInstrument = paymentService?.getPaymentInstrument(it)
                            }
                        }
                        isRetryPending = false
                        updateCartButton()
                        refreshPaymentState()
                        val triggerAction =
                            it.extras?.getString("payment_page_result_trigger_action_data")
                        handleResultData(it, triggerAction)
                    }

                    Activity.RESULT_CANCELED -> onPaymentCancelled(true)
                }
            }
        }
    }

    /**
     * Open, so hosts can act on the trigger action. Here a null or empty trigger action reaches
     * buildCallbackParams as null, so no trigger_action key is added: "" and null give the same
     * map.
     */
    open fun handleResultData(data: Intent, triggerAction: String?) {
        if (triggerAction.isNullOrEmpty()) {
            proceedWithPaymentParams(buildCallbackParams(data, null))
        } else {
            proceedWithPaymentParams(buildCallbackParams(data, triggerAction))
        }
    }

    /**
     * Clears the guard, lets the host reset, then rebuilds the button, so the next checkout click
     * can start a new flow.
     */
    fun onPaymentCancelled(isFromRetry: Boolean?) {
        isRetryPending = false
        resetPaymentState()
        updateCartButton()
    }

    /**
     * Opens the retry sheet with the instrument, a new payment method request and the stored order
     * id, which is an empty string if no order was placed. Nothing opens when the context or
     * client is gone. isRetryPending stays set; the sheet's result clears it in
     * handleActivityResult.
     */
    open fun retryPaymentWithInstrument(
        paymentInstrument: PaymentInstrument,
        retryPaymentRequest: RetryPaymentRequest,
    ) {
        // The payment was declined: the page shown while it ran (the no-CVV page) goes before
        // the retry sheet opens.
        onPayBillStart()
        contextRef.get()?.let { context ->
            paymentService?.let { service ->
                val paymentMethodRequest = buildPaymentMethodRequest()
                startPaymentActivity(
                    REQUEST_CODE_PAYMENT_SDK_RETRY,
                    service.getRetryPaymentIntent(
                        businessActivityContext = context,
                        retryPaymentMethodsRequest = RetryPaymentMethodRequest(
                            paymentInstrument = paymentInstrument,
                            paymentMethodRequest = paymentMethodRequest,
                            retryPaymentRequest = retryPaymentRequest,
                            orderId = orderResponse?.orderID ?: "",
                        )))
            }
        }
    }

    /**
     * The first matching branch wins, so the order sets priority: loading states, phone
     * verification, payment in progress, no instrument, instrument status "0", a pending flow,
     * then place order. Example: isLoading true, isSdkReady false, a verified phone number,
     * isPaymentInProgress false, an instrument with status "1" and isRetryPending true give the
     * selected-payment button.
     */
    open fun updateCartButton() {
        val userDetails = sdkData?.userDetails
        val buttonData = when {
            !isLoading -> buildLoadingButtonData()
            isSdkReady -> buildLoadingButtonData()
            // A phone number that is missing or marked unverified (0) turns checkout into
            // verify-phone text. The instrument is still shown if one is chosen, and the section
            // is hidden otherwise.
            userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null ->
                GenericCartButtonData().apply {
                    val instrument = selectedInstrument
                    if (instrument != null) {
                        paymentData = buildPaymentData(instrument)
                        isPaymentSectionClickable = true
                    } else {
                        shouldHidePaymentSection = true
                    }
                    checkoutData = GenericCheckoutData(null, null, ResourceUtils.getString(R.string.verify_phone_number_string))
                    checkoutActionTextAlignment = Gravity.CENTER
                    nextActionType = NextActionType.ADD_PHONE
                    stickyFooterData = sdkData?.cartButtonsData?.stickyFooterItems
                    tooltip = buildTooltipData()
                    separator = sdkData?.cartButtonsData?.separatorData
                    topRadius = sdkData?.cartButtonsData?.topRadius
                    isStickyFooterClickable = true
                }

            isPaymentInProgress -> buildRetryButtonData()
            selectedInstrument == null -> buildAddPaymentButtonData()
            // An instrument with status "0" yields the change-payment button instead of place
            // order.
            selectedInstrument?.status == "0" -> buildChangePaymentButtonData()
            isRetryPending -> buildSelectedPaymentButtonData()
            else -> buildPlaceOrderButtonData()
        }
        // Stored before rendering, so onCheckoutClicked checks the same data that is shown.
        checkoutButtonData = buttonData
        renderCheckoutButton(buttonData)
    }

    /**
     * Hides the payment section, labels checkout with the add-payment text and sets the next
     * action to ADD_PAYMENT.
     */
    fun buildAddPaymentButtonData(): GenericCartButtonData = GenericCartButtonData().apply {
        shouldHidePaymentSection = true
        checkoutData = GenericCheckoutData(null, null, ResourceUtils.getString(R.string.payment_add_payment))
        checkoutActionTextAlignment = Gravity.CENTER
        nextActionType = NextActionType.ADD_PAYMENT
        stickyFooterData = sdkData?.cartButtonsData?.stickyFooterItems
        separator = sdkData?.cartButtonsData?.separatorData
        topRadius = sdkData?.cartButtonsData?.topRadius
        isStickyFooterClickable = true
        tooltip = buildTooltipData()
    }

    /**
     * Used when the instrument's status is "0". The instrument stays visible and clickable, and
     * checkout asks for a different method.
     */
    open fun buildChangePaymentButtonData(): GenericCartButtonData = GenericCartButtonData().apply {
        val instrument = selectedInstrument
        if (instrument != null) {
            paymentData = buildPaymentData(instrument)
            isPaymentSectionClickable = true
        } else {
            shouldHidePaymentSection = true
        }
        checkoutActionTextAlignment = Gravity.CENTER
        checkoutData = GenericCheckoutData(null, null, ResourceUtils.getString(R.string.change_payment_method))
        nextActionType = NextActionType.ADD_PAYMENT
        stickyFooterData = sdkData?.cartButtonsData?.stickyFooterItems
        separator = sdkData?.cartButtonsData?.separatorData
        topRadius = sdkData?.cartButtonsData?.topRadius
        isStickyFooterClickable = true
        tooltip = buildTooltipData()
    }

    /**
     * Both loaders are on and the sticky footer is not clickable. Payment and checkout data keep
     * their defaults.
     */
    fun buildLoadingButtonData(): GenericCartButtonData = GenericCartButtonData().apply {
        shouldShowPaymentLoader = true
        shouldShowCheckoutLoader = true
        isStickyFooterClickable = false
        stickyFooterData = sdkData?.cartButtonsData?.stickyFooterItems
        separator = sdkData?.cartButtonsData?.separatorData
        topRadius = sdkData?.cartButtonsData?.topRadius
        tooltip = buildTooltipData()
    }

    /**
     * Uses the server's right-button texts, with both loaders shown and neither checkout nor the
     * footer clickable. The next action is NONE.
     */
    fun buildRetryButtonData(): GenericCartButtonData = GenericCartButtonData().apply {
        val rightButton = sdkData?.cartButtonsData?.rightButtonData
        checkoutData = GenericCheckoutData(
            rightButton?.leftTitle?.text,
            rightButton?.leftSubtitle?.text,
            rightButton?.rightTitle?.text,
            rightButton?.clickAction,
        ).apply {
            trackingDataList = sdkData?.cartButtonsData?.rightButtonData?.trackingDataList
        }
        shouldShowPaymentLoader = true
        shouldShowCheckoutLoader = true
        isCheckoutSectionClickable = false
        nextActionType = NextActionType.NONE
        stickyFooterData = sdkData?.cartButtonsData?.stickyFooterItems
        separator = sdkData?.cartButtonsData?.separatorData
        topRadius = sdkData?.cartButtonsData?.topRadius
        isStickyFooterClickable = false
        tooltip = buildTooltipData()
    }

    /**
     * Shown while a flow is pending. The instrument is shown but not clickable, and checkout shows
     * a loader and is not clickable. Unlike the other builders, it sets no tooltip, separator,
     * radius or footer items.
     */
    fun buildSelectedPaymentButtonData(): GenericCartButtonData = GenericCartButtonData().apply {
        selectedInstrument?.let {
            paymentData = buildPaymentData(it)
            isPaymentSectionClickable = false
        }
        val rightButton = sdkData?.cartButtonsData?.rightButtonData
        checkoutData = GenericCheckoutData(
            rightButton?.leftTitle?.text,
            rightButton?.leftSubtitle?.text,
            rightButton?.rightTitle?.text,
            rightButton?.clickAction,
        ).apply {
            trackingDataList = sdkData?.cartButtonsData?.rightButtonData?.trackingDataList
        }
        nextActionType = NextActionType.NONE
        isCheckoutSectionClickable = false
        shouldShowCheckoutLoader = true
        isStickyFooterClickable = false
    }

    fun buildPlaceOrderButtonData(): GenericCartButtonData = GenericCartButtonData().apply {
        selectedInstrument?.let {
            paymentData = buildPaymentData(it)
            isPaymentSectionClickable = true
        }
        val rightButton = sdkData?.cartButtonsData?.rightButtonData
        val instrument = selectedInstrument
        val rightTitle = rightButton?.rightTitle?.text
        // With a communicator set the server title wins, otherwise the instrument's own checkout text
        val checkoutText = if (PaymentSdk.paymentsCommunicator != null) {
            rightTitle ?: instrument?.cartCheckoutText
        } else {
            instrument?.cartCheckoutText ?: rightTitle
        }
        checkoutData = GenericCheckoutData(
            rightButton?.leftTitle?.text,
            rightButton?.leftSubtitle?.text,
            checkoutText,
            sdkData?.cartButtonsData?.rightButtonData?.clickAction,
        ).apply {
            trackingDataList = sdkData?.cartButtonsData?.rightButtonData?.trackingDataList
        }
        // Checkout is enabled unless the server marks the right button disabled; a null isDisabled
        // counts as enabled.
        isCheckoutButtonEnabled = !(sdkData?.cartButtonsData?.rightButtonData?.isDisabled ?: false)
        // onCheckoutClicked treats both of these actions as a checkout.
        nextActionType = if (showCancelOption) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER
        stickyFooterData = sdkData?.cartButtonsData?.stickyFooterItems
        separator = sdkData?.cartButtonsData?.separatorData
        topRadius = sdkData?.cartButtonsData?.topRadius
        isStickyFooterClickable = true
        tooltip = buildTooltipData()
    }

    /**
     * Order of preference: no tooltip when the server says to ignore description configs, then the
     * selected instrument's description config, then the server tooltip. Example:
     * shouldIgnoreDescriptionConfig null and no instrument config give the server tooltip.
     */
    fun buildTooltipData(): CartButtonNetworkData.TooltipContainerData? {
        if (sdkData?.cartButtonsData?.shouldIgnoreDescriptionConfig == true) return null
        selectedInstrument?.descriptionConfig?.let {
            return CartButtonNetworkData.TooltipContainerData(it.titleData, it.bgColorData, it.borderData)
        }
        return sdkData?.cartButtonsData?.tooltipContainerData
    }

    /**
     * Opens the payment options screen with REQUEST_CODE_START_PAYMENT, whose result replaces
     * selectedInstrument. It does nothing without a context or client.
     */
    final override fun onChangePaymentClicked() {
        val context = contextRef.get() ?: return
        val request = PaymentMethodRequest(
            amount = sdkData?.amount,
            serviceType = getPaymentSource(),
            phoneNumber = sdkData?.userDetails?.phoneNumber,
            additionalParams = sdkData?.additionalParams,
            priceText = sdkData?.priceText,
            email = sdkData?.userDetails?.userEmail,
            onlinePaymentFlag = sdkData?.onlinePaymentFlag,
            businessFeatures = sdkData?.businessFeatures,
            mandateRegistration = sdkData?.mandateRegistration,
        )
        paymentService?.let {
            startPaymentActivity(REQUEST_CODE_START_PAYMENT, it.getSelectPaymentOptionsIntent(context, request))
        }
    }

    /** The phone verification screen's arguments for the user's number, kept for the host that opens it. */
    var phoneVerificationBundle: Bundle? = null
        private set

    /**
     * Prepares phone verification for the user's number: the screen's arguments come from the cart
     * view's bundle; the host opens the screen (onVerifyPhoneClicked) with them.
     */
    private fun startPhoneVerification(countryId: Int, countryIsdCode: Int, source: String, phoneNumber: String, deliveryAlias: String?) {
        phoneVerificationBundle = createPhoneVerificationBundle(countryId, countryIsdCode, source, phoneNumber, deliveryAlias)
    }

    /**
     * For ADD_PHONE, missing details become country 0, ISD 0 (also for a non-numeric code, through
     * toIntOrNull) and an empty number, and the currency code is passed as the source. The bundle
     * is stored before the communicator is told to open verification, so phoneVerificationBundle
     * is already set when the host handles that call.
     */
    final override fun onCheckoutClicked() {
        when (nextActionType) {
            NextActionType.ADD_PHONE -> {
                val userDetails = sdkData?.userDetails
                val currencyCode = getCurrencyCode()
                val countryId = userDetails?.countryID ?: 0
                val isdCode = userDetails?.countryISDCode?.toIntOrNull() ?: 0
                startPhoneVerification(
                    countryId,
                    isdCode,
                    currencyCode,
                    userDetails?.phoneNumber ?: "",
                    userDetails?.userName,
                )
                contextRef.get()?.let { PaymentSdk.paymentsCommunicator?.onVerifyPhoneClicked(it) }
            }

            // Both payment actions open the payment options screen.
            NextActionType.ADD_PAYMENT, NextActionType.CHANGE_PAYMENT -> onChangePaymentClicked()

            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER, NextActionType.PLACE_ORDER -> {
                // A flow starts only when the last built button has its checkout section
                // clickable.
                if (checkoutButtonData.isCheckoutSectionClickable) {
                    startPaymentFlow()
                }
            }

            else -> {}
        }
    }

    fun startPaymentFlow() {
        // This guard keeps payment flows from running concurrently. The flag is cleared on cancel,
        // on a returned retry result, on an order error, on a successful poll and in
        // onActionClicked. A path that skips all of these leaves later checkout clicks ignored.
        if (isRetryPending) return
        isRetryPending = true
        // The hook gets the no-CVV details only when the instrument's defaultObject is a ZCard;
        // otherwise it gets null.
        onNoCvvDetails((selectedInstrument?.defaultObject as? ZCard)?.noCvvDetailsData)
        // The button is rebuilt with isRetryPending set before the chain starts.
        updateCartButton()
        payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
    }

    /**
     * should_not_proceed_to_payment is written as "true" or "false" whenever the result has
     * extras; an absent key reads as false through Bundle.getBoolean. is_from_retry_payment is
     * always "true".
     */
    fun buildCallbackParams(data: Intent, triggerAction: String?) = HashMap<String, String>().apply {
        data.extras?.let {
            put("should_not_proceed_to_payment", it.getBoolean("should_not_proceed_to_payment").toString())
        }
        triggerAction?.let { put("trigger_action", triggerAction) }
        selectedInstrument?.postParams?.let { put("post_params", it) }
        put("is_from_retry_payment", "true")
    }

    fun buildPaymentData(paymentMethodModel: PaymentInstrument): GenericPaymentData {
        // Falls back to an empty GenericPaymentData when the context has been cleared.
        return contextRef.get()?.let { buildCartButtonData(it, paymentMethodModel) }
            ?: GenericPaymentData()
    }

    /**
     * Receives the no-CVV details when a flow starts; it is empty by default.
     */
    open fun onNoCvvDetails(data: NoCvvDetailsData?) {}

    /**
     * Listed in run order. Each payBill call runs one step in its own coroutine.
     */
    enum class PayBillStep {
        ELIGIBLE_FOR_PAYMENT,
        MAKE_ORDER,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    /**
     * Request codes for the screens this class opens; handleActivityResult matches on them.
     */
    companion object {
        private const val REQUEST_CODE_START_PAYMENT = 900
        private const val REQUEST_CODE_CHECK_MARK_ELIGIBILITY = 901
        private const val REQUEST_CODE_HYPER_API_POLLING = 902
        private const val REQUEST_CODE_HYPER_SDK = 903
        private const val REQUEST_CODE_PAYMENT_SDK_RETRY = 904
    }

    /**
     * Installed on each payBill coroutine. It tracks the exception and a failure-dialog event,
     * then shows the generic error text for UnknownHostException and the something-went-wrong text
     * for any other exception.
     */
    class PayBillExceptionHandler(val impl: BasePaymentHelperImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PaymentSdk.paymentsTracker?.let {
                PaymentTracker.trackExceptionWithTracker(it, Exception(exception))
            }
            PaymentSdk.paymentsTracker?.let {
                PaymentTracker.trackPaymentFailureDialog(
                    it,
                    impl.getServiceType(),
                    "payment_coroutine_exception_error",
                    exception.localizedMessage,
                )
            }
            if (exception is UnknownHostException) {
                impl.showPaymentErrorMessage(ResourceUtils.getString(R.string.error_generic))
            } else {
                impl.showPaymentErrorMessage(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    /**
     * Launches one step in the host scope with a new PayBillExceptionHandler; nothing runs when
     * the scope is null. Steps chain by calling payBill again from the scope, so each step is a
     * separate coroutine and cancelling one does not cancel a step it has already launched.
     */
    fun payBill(payBillStep: PayBillStep) {
        val exceptionHandler = PayBillExceptionHandler(this)
        getCoroutineScope()?.launch(exceptionHandler) {
            when (payBillStep) {
                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
                    // An eligible instrument goes straight to MAKE_ORDER; otherwise the
                    // eligibility screen opens and its result resumes the chain. A missing
                    // instrument, context or result ends the step with no message.
                    val instrument = selectedInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch
                    val result = paymentService?.startPreOrderPayment(
                        context,
                        instrument,
                        buildPreOrderRequest())

                    result ?: return@launch

                    if (result.isEligible) {
                        payBill(PayBillStep.MAKE_ORDER)
                    } else {
                        result.intentWithMessage?.intent?.let {
                            startPaymentActivity(REQUEST_CODE_CHECK_MARK_ELIGIBILITY, it)
                        }
                    }
                }

                PayBillStep.MAKE_ORDER -> {
                    // Unlike the other steps, a missing instrument here shows an error.
                    val instrument = selectedInstrument ?: run {
                        showPaymentErrorMessage(ResourceUtils.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }
                    // orEmpty turns a missing client's null into an empty string, so it is handled
                    // the same way as empty payment info.
                    val base64Request = paymentService?.getPaymentInfo(
                        instrument,
                        buildPreOrderRequest(),
                        extraParams,
                    ).orEmpty()

                    if (base64Request.isEmpty()) {
                        PaymentSdk.paymentsTracker?.let {
                            PaymentTracker.trackPaymentFailureDialog(
                                it,
                                getServiceType(),
                                "payment_info_empty_error",
                            )
                        }
                        showPaymentErrorMessage(ResourceUtils.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }

                    val request = HashMap<String, String?>().apply {
                        // The cart is converted with toString, so a null cart is sent as the text
                        // "null". additional_params falls back to an empty string.
                        put("cart", sdkData?.cart.toString())
                        put("payment_info", base64Request)
                        put("additional_params", sdkData?.additionalParams.orEmpty())
                    }
                    val response = placeOrder(request)
                    // Stored before the check, so the error dialog and the later steps can read
                    // this response.
                    orderResponse = response

                    getOrderErrorMessage(response)?.let { error ->
                        isRetryPending = false
                        // The guard is cleared and the button rebuilt before the dialog, which
                        // ends the flow.
                        updateCartButton()
                        showMakeOrderError(response, error)
                        return@launch
                    }
                    payBill(PayBillStep.MAKE_PAYMENT)
                }

                PayBillStep.MAKE_PAYMENT -> {
                    val instrument = selectedInstrument ?: return@launch
                    val context = contextRef.get() ?: return@launch

                    // Suspends until the listener's onResult resumes it with the payment outcome.
                    val result = suspendCancellableCoroutine<MakePaymentWithRetryCompleteInfo?> { continuation ->
                        paymentService?.let { payment ->
                            payment.makePayment(
                                businessActivityContext = context,
                                paymentInstrument = instrument,
                                preOrderPaymentRequest = buildPreOrderRequest(),
                                postOrderPaymentRequest = PostOrderPaymentRequest(
                                    orderId = orderResponse?.orderID ?: "",
                                    paymentsHash = orderResponse?.paymentHash ?: "",
                                    paymentsConfigParams = orderResponse?.paymentsConfigParams.orEmpty(),
                                ),
                                makePayment = object : MakePaymentListener {
                                    override fun onResult(info: MakePaymentWithRetryCompleteInfo) {
                                        continuation.resume(info)
                                    }
                                },
                                eligibilityInfo = extraParams,
                                paymentMethodRequest = buildPaymentMethodRequest(),
                            )
                        }
                    }

                    // Success and Unknown both poll the server for the final state. Pending opens
                    // the SDK screen, whose result returns with REQUEST_CODE_HYPER_SDK.
                    // RetryPayment opens the retry sheet. Any other result ends the step.
                    when (result) {
                        is MakePaymentWithRetryCompleteInfo.Success,
                        is MakePaymentWithRetryCompleteInfo.Unknown,
                            -> payBill(PayBillStep.POLL_FOR_STATUS)

                        is MakePaymentWithRetryCompleteInfo.Pending -> {
                            startPaymentActivity(REQUEST_CODE_HYPER_SDK, result.intent)
                        }

                        is MakePaymentWithRetryCompleteInfo.RetryPayment -> {
                            selectedInstrument?.let { selected ->
                                retryPaymentWithInstrument(selected, result.retryPaymentRequest)
                            }
                        }

                        else -> {}
                    }
                }

                PayBillStep.POLL_FOR_STATUS -> {
                    // A null poll result ends the step with no message.
                    val result = pollOrderStatus(orderResponse?.orderID.orEmpty()) ?: return@launch
                    val isSuccess = result.status == Resource.Status.SUCCESS
                    val data = result.data as PaymentFailureInfo?

                    val errorMessage = if (isSuccess) null else {
                        result.message
                            ?: data?.message
                            ?: ResourceUtils.getString(R.string.error_generic)
                    }

                    if (errorMessage != null) {
                        PaymentSdk.paymentsTracker?.let {
                            PaymentTracker.trackPaymentFailureDialog(
                                it,
                                getServiceType(),
                                "payment_poll_for_status_error",
                            )
                        }
                        // The failure data's subtitle1 takes priority over errorMessage as the
                        // dialog message, and onActionClicked clears the guard.
                        onActionClicked(
                            action = data?.failureAction,
                            message = data?.paymentFailureData?.subtitle1?.text ?: errorMessage,
                            subtitle = data?.paymentFailureData?.title?.text,
                        )
                        return@launch
                    }

                    // The guard is cleared before the poll data is handed to the host.
                    isRetryPending = false
                    handlePollResult(data)
                }
            }
        }
    }
}
