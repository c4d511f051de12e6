/*
 * Connects a wallet cart page to the payment kit's base helper. It picks the checkout button for
 * the current payment state, places the add-money order and polls its status, then passes each
 * outcome to the page through LiveData and SingleLiveEvent fields. The base class and this class
 * share state such as selectedInstrument, nextActionType, isRetryPending and extraParams.
 * launchInScope must run before getCoroutineScope returns a scope. updatePaymentParams feeds
 * extraParams into both the order and the poll requests, and showMessage stores the amount that
 * the request builders read.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.walletkit.R
import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardRepositoryImpl
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import java.lang.ref.WeakReference
import java.util.HashMap
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.CallbackDispatcher
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.OrderResponse
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo
import payments.zomato.paymentkit.cancellation.CancelPaymentHandler
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentInstrumentExtractor

/**
 * Each getter further down returns one of the private fields under the name the cart view contract
 * uses, so the page can only observe, and only this class writes them.
 */
class ZWalletCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val fetcher: ZWalletDashboardRepositoryImpl,
    model: ZWalletActivity.InitModel? = null,
) : BasePaymentHelperImpl(contextRef),
    ZWalletCartViewContract {
    /**
     * cartButtonData and cardNoCvvDetails are MutableLiveData, so a new observer gets their latest
     * value; the rest are SingleLiveEvent fields.
     */
    private val cartButtonData = MutableLiveData<GenericCartButtonData?>()
    private val refreshEvent = SingleLiveEvent<Void?>()
    private val paymentSdkIntent = SingleLiveEvent<Pair<Intent, Int>>()
    private val paymentFailure = SingleLiveEvent<PaymentFailureData>()
    private val paymentSuccess = SingleLiveEvent<PaymentFailureInfo>()
    private val pollingFinished = SingleLiveEvent<Triple<Long, Int, String>>()
    private val paymentCancelled = SingleLiveEvent<Boolean>()
    private val paymentMethodChange = SingleLiveEvent<PaymentInstrument>()
    private val paymentSdkError = SingleLiveEvent<String>()
    private val cardNoCvvDetails = MutableLiveData<NoCvvDetailsData>()
    private val closeCardNoCvvEvent = SingleLiveEvent<Void>()
    private val paymentMessage = SingleLiveEvent<String?>()
    private val sdkResultHandled = SingleLiveEvent<Void?>()

    /**
     * Set only by showMessage; if it was never called, buildPreOrderRequest sends an empty amount.
     */
    private var amount: String? = null
    private var cartViewModel: ZWalletBaseCartVMImpl? = null

    /**
     * Falls back to "ZM_RECHARGE" when sdkData is null or has no service type.
     */
    override fun getServiceType(): String = sdkData?.serviceType ?: "ZM_RECHARGE"

    // The payment steps set the page's LiveData, so they run on the main thread.
    override fun getCoroutineScope(): CoroutineScope? = cartViewModel?.plus(Dispatchers.Main)

    override fun launchInScope(scope: CoroutineScope) {
        // The scope must be a ZWalletBaseCartVMImpl; any other CoroutineScope throws
        // ClassCastException here. getCoroutineScope returns null until this is called.
        cartViewModel = scope as ZWalletBaseCartVMImpl
    }

    /**
     * The first matching branch wins, and the checks run in the order written. For example, with
     * isLoading true, isSdkReady false and no selected instrument, the add-payment button is
     * built. Both !isLoading and isSdkReady give the loading button.
     */
    override fun updateCartButton() {
        val data = when {
            !isLoading -> buildLoadingButtonData()
            isSdkReady -> buildLoadingButtonData()
            selectedInstrument == null -> buildAddPaymentButtonData()
            // An instrument whose status is "0" gets the change-payment button, and building it
            // also sets nextActionType to ADD_PAYMENT.
            selectedInstrument?.status == "0" -> buildChangePaymentButtonData()
            isRetryPending -> buildSelectedPaymentButtonData()
            isPaymentInProgress -> buildRetryButtonData()
            else -> buildPlaceOrderButtonData()
        }
        // Stored in checkoutButtonData before it is rendered, so the base helper's copy matches
        // what the page shows.
        checkoutButtonData = data
        renderCheckoutButton(data)
    }

    /**
     * Kept as given and merged later into the place-order headers and the poll query parameters.
     */
    override fun updatePaymentParams(paymentParams: HashMap<String, String>) {
        this.extraParams = paymentParams
    }

    override fun renderCheckoutButton(buttonData: GenericCartButtonData) {
        cartButtonData.value = buttonData
    }

    override suspend fun placeOrder(data: HashMap<String, String?>): ZWalletCartPlaceOrderResponse {
        // extraParams are added after data, so on a key clash the extra value overwrites the one
        // from data.
        val headerParams = ZWalletUtil.copyToHashMap(data).apply {
            extraParams?.let { putAll(it) }
        }
        // The endpoint uses the fetcher's service type, not getServiceType().
        val url = WalletKitUtils.buildEndpointUrl(fetcher.serviceType, WalletKitEndpointType.ADD_MONEY_CART_MAKE_ENDPOINT)
        // An empty response body becomes an IllegalArgumentException instead of a null result.
        return fetcher.apiService.placeOrder(headerParams, url).body()
            ?: throw IllegalArgumentException("Place order response is null")
    }

    override suspend fun pollOrderStatus(orderId: String): Resource<*> {
        // Measured before polling starts, so the reported elapsed time covers every retry.
        val startMs = System.currentTimeMillis()
        val args = hashMapOf<String?, String?>(
            "service_type" to getServiceType(),
            "order_id" to orderId.toString(),
        )
        extraParams?.let { args.putAll(it) }

        // Shared holder: the poller stores each response's retry count in it, and the callback
        // reads the last one when it resumes.
        val lastRetryCount = Ref.ObjectRef<Int?>()
        val queryParams = HashMap<String, String>()
        // The query map cannot hold nulls, so any pair with a null key or value is dropped.
        args.forEach { (key, value) -> if (key != null && value != null) queryParams[key] = value }

        // Keeps polling while the status is pending and the server still allows retries
        val poller = ZWalletCartStatusPoller(fetcher, queryParams, lastRetryCount)

        // Suspends until PaymentStatusPollCallback resumes cont with the final result and the last
        // retry count. The zero initial delay makes the first status request go out at once.
        val (result, retryCount) = suspendCancellableCoroutine<Pair<Resource<ZWalletCartPaymentStatusResponse?>, Int?>> { cont ->
            poller.explicitStart(pollerListener = PaymentStatusPollCallback(cont, lastRetryCount), initialDelay = 0L)
            cont.invokeOnCancellation(CallbackDispatcher(poller, 3))
        }
        val elapsed = System.currentTimeMillis() - startMs
        // setValue posts to LiveData, so this must resume on the main thread.
        // A poll that never reported a retry count is published with 0.
        pollingFinished.setValue(Triple(elapsed, retryCount ?: 0, result.status.name))
        return result
    }

    override val messageEvent: SingleLiveEvent<String?>
        get() = paymentMessage

    override val retryEvent: SingleLiveEvent<Void?>
        get() = sdkResultHandled

    /**
     * Clears the pending flag before the base retry runs, so a later updateCartButton no longer
     * takes the isRetryPending branch.
     */
    override fun retryPaymentWithInstrument(paymentInstrument: PaymentInstrument, retryPaymentRequest: RetryPaymentRequest) {
        isRetryPending = false
        super.retryPaymentWithInstrument(paymentInstrument, retryPaymentRequest)
    }

    override val orderId: String
        get() = when {
        selectedInstrument?.status == "0" -> "payment_error"
        nextActionType == NextActionType.ADD_PAYMENT -> "add_payment_method"
        nextActionType == NextActionType.CHANGE_PAYMENT -> "change_payment_method"
        nextActionType == NextActionType.PLACE_ORDER || nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER ->
            "place_order"
        else -> nextActionType.name.nullToEmpty()
    }

    override val paymentInstrument: PaymentInstrument?
        get() = selectedInstrument

    override fun startPaymentActivity(requestCode: Int, intent: Intent) {
        // The page observes paymentSdkIntentLD and starts the activity with this request code.
        paymentSdkIntent.setValue(intent to requestCode)
    }

    override fun resetPaymentState() {
        paymentCancelled.value = null
    }

    override fun proceedWithPaymentParams(refreshParams: Map<String, String>) {
        // Fires refreshEvent, which the page observes as closeEvent.
        refreshEvent.setValue(null)
    }

    override fun handleActivityIntent(data: Intent) {
        // Without a paymentService the safe call yields null, so the current selection is cleared.
        selectedInstrument = paymentService?.getPaymentInstrument(data)
    }

    override fun setPaymentStatus(trackId: String) {
        // Runs only when paymentService exists. The cancellation itself goes through
        // PaymentSdk.paymentsService with the reason "user_cancellation".
        paymentService?.let {
            val cancellationRequest = CancellationRequest(trackId, "user_cancellation")
            CancelPaymentHandler(cancellationRequest, PaymentSdk.paymentsService).cancel()
        }
    }

    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData>
        get() = cardNoCvvDetails

    override val closeCardNoCvvFlow: SingleLiveEvent<Void>
        get() = closeCardNoCvvEvent

    /**
     * Sends the city id as the payment source; it is null when WalletKitSdk has no communicator.
     */
    override fun getPaymentSource(): String? = WalletKitSdk.communicator?.getCityId()

    override fun getCurrencyCode(): String = "ZOMATO_PAY_CART"

    override val cartButtonDataLD: LiveData<GenericCartButtonData?>
        get() = cartButtonData

    override val closeEvent: SingleLiveEvent<Void?>
        get() = refreshEvent

    override val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>>
        get() = paymentSdkIntent

    override val paymentFailureLD: SingleLiveEvent<PaymentFailureData>
        get() = paymentFailure

    override val paymentSuccessfulLD: SingleLiveEvent<PaymentFailureInfo>
        get() = paymentSuccess

    override val pollingFinishedLD: SingleLiveEvent<Triple<Long, Int, String>>
        get() = pollingFinished

    override val paymentCancelledLD: SingleLiveEvent<Boolean>
        get() = paymentCancelled

    override val paymentMethodChangeLD: SingleLiveEvent<PaymentInstrument>
        get() = paymentMethodChange

    override val paymentSdkErrorLD: SingleLiveEvent<String>
        get() = paymentSdkError

    /**
     * Always null, so buildPreOrderRequest sends no cityName.
     */
    override fun getCheckoutSource(): String? = null

    override fun buildPreOrderRequest(): PreOrderPaymentRequest = PreOrderPaymentRequest(
        amount = amount.orEmpty(),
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

    override fun buildDefaultPaymentRequest(): DefaultPaymentMethodRequest = DefaultPaymentMethodRequest(
        amount = sdkData?.amount ?: amount,
        onlinePaymentsFlag = sdkData?.onlinePaymentFlag,
        paymentMethodId = sdkData?.paymentMethodId ?: selectedInstrument?.paymentMethodId,
        paymentMethodType = sdkData?.paymentMethodType ?: selectedInstrument?.paymentMethodType,
        criteria = sdkData?.criteria,
        phone = sdkData?.userDetails?.phoneNumber,
        creditsUsed = sdkData?.zcredits,
        cityId = getPaymentSource(),
        additionalParams = sdkData?.additionalParams,
        businessS2SFeatures = sdkData?.businessFeatures,
        shouldRetainPaymentMethod = selectedInstrument?.shouldRetainPaymentMethod,
    )

    override fun handleResultData(data: Intent, resultValue: String?) {
        // This is null when paymentService is absent, so the instrument is replaced only when a
        // service exists and the intent carries an instrument.
        val isPaymentInstrument = paymentService?.let { PaymentInstrumentExtractor.hasPaymentInstrument(data) }

        if (isPaymentInstrument == true) {
            selectedInstrument = paymentService?.getPaymentInstrument(data)
        }
        // The retry event fires whether or not an instrument was taken from the intent.
        sdkResultHandled.setValue(null)
    }

    override fun showMakeOrderError(orderResponse: OrderResponse?, message: String) {
        // The flag is cleared before the button is rebuilt, so the rebuilt button no longer
        // reflects a pending retry. Then the cancelled state is reset and the message is emitted.
        isRetryPending = false
        updateCartButton()
        paymentCancelled.value = null
        paymentMessage.setValue(message)
    }

    override fun onPayBillStart() {
        closeCardNoCvvEvent.setValue(null)
    }

    /**
     * Shows a centred select-payment title with the payment section hidden and not clickable. It
     * also sets nextActionType as a side effect, so calling it changes later orderId and flow
     * decisions.
     */
    override fun buildChangePaymentButtonData(): GenericCartButtonData {
        val data = GenericCartButtonData().apply {
            selectedInstrument?.let { paymentData = buildPaymentData(it) }
            isPaymentSectionClickable = false
            shouldHidePaymentSection = true
            checkoutActionTextAlignment = Gravity.CENTER
            checkoutData = GenericCartButton.GenericCheckoutData(
                null,
                null,
                AtomicLibInit.requireContext().getString(R.string.payments_select_payment_method_title),
            )
        }
        nextActionType = NextActionType.ADD_PAYMENT
        return data
    }

    override fun handleNextAction(nextActionType: NextActionType) {
        // Only stores the action; the button is not refreshed here.
        this.nextActionType = nextActionType
    }

    override fun handlePollResult(result: PaymentFailureInfo?) {
        paymentSuccess.setValue(result)
    }

    /**
     * Returns null only on success with a non-blank order id. A non-success status gives the
     * server message or the generic error string. Status "success" with an orderID of "" gives the
     * message or the fixed invalid-id text.
     */
    override fun getOrderErrorMessage(response: OrderResponse): String? = if (response.status != "success") {
        response.message ?: AtomicLibInit.requireContext().getString(R.string.error_generic)
    } else {
        if (response.orderID.isNullOrBlank()) response.message ?: "Invalid order id (Null or blank)" else null
    }

    override fun showMessage(amount: String) {
        // Only stores the amount for the request builders; nothing is displayed here.
        this.amount = amount
    }

    override fun onNoCvvDetails(noCvvRes: NoCvvDetailsData?) {
        // A null value is forwarded as is to openCardNoCvvFlow observers.
        cardNoCvvDetails.setValue(noCvvRes)
    }

    override fun showPaymentFailure(failureData: PaymentFailureData) {
        // Emitted to the page as paymentFailureLD.
        paymentFailure.setValue(failureData)
    }

    override fun refreshPaymentState() {
        // Clears the last instrument change by setting paymentMethodChange to null.
        paymentMethodChange.value = null
    }
}
