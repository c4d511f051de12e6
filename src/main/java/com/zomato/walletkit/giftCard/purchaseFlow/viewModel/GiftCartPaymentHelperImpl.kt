/*
 * Gift card version of the payment kit's base helper: it places orders through the CartFetcher,
 * polls payment status, and turns each payment step into LiveData or one-shot events for the
 * screen to observe. The view model passed to setCoroutineScope supplies the scope the base flow
 * runs in, so it must be set before a payment step needs a scope. updateCartButton rebuilds the
 * cart button from the base class flags and pushes it to cartButtonData. Failed orders that return
 * a gift response go to the alert event instead of the base error display.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import com.zomato.walletkit.R
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentInfo
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperImpl
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.OrderResponse
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import java.lang.ref.WeakReference

internal class GiftCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    val fetcher: CartFetcher
) : BasePaymentHelperImpl(contextRef), GiftCardPaymentHelper {

    /**
     * Set only by setCoroutineScope; while it is null, getCoroutineScope returns null.
     */
    private var viewModel: GiftCartViewModelImpl? = null
    /**
     * Held by reference; placeOrder writes into its payment_info entry before sending a copy.
     */
    var paymentParams: HashMap<String?, Any?>? = null
        private set

    private val cartButtonData =
        MutableLiveData<GenericCartButtonData?>()
    override val refreshEvent = SingleLiveEvent<Void?>()
    private val paymentSdkIntentEvent = SingleLiveEvent<Pair<Intent, Int>>()
    private val paymentFailureEvent = SingleLiveEvent<PaymentFailureData>()
    private val paymentSuccessEvent = SingleLiveEvent<PaymentFailureInfo>()
    /**
     * Carries elapsed polling time in milliseconds, the poll status code (0 when none was
     * reported) and the Resource status name.
     */
    private val pollingFinishedEvent = SingleLiveEvent<Triple<Long, Int, String>>()
    private val paymentCancelledEvent = SingleLiveEvent<Boolean>()
    private val paymentMethodChangeEvent = SingleLiveEvent<PaymentInstrument>()
    private val paymentSdkErrorEvent = SingleLiveEvent<String>()
    private val alertActionEvent = SingleLiveEvent<ActionItemData?>()
    private val openCardNoCvvData =
        MutableLiveData<NoCvvDetailsData>()
    private val closeCardNoCvvEvent = SingleLiveEvent<Void>()
    /**
     * When this is blank or null, updateCartButton picks the button from payment state; any
     * non-blank text replaces that button.
     */
    private var checkoutActionText: String? = ""

    override fun getServiceType(): String = GIFT_CARD

    /**
     * For gift responses, failureAction is published as is, even when null, and the message
     * argument is ignored.
     */
    override fun showMakeOrderError(orderResponse: OrderResponse?, message: String) {
        if (orderResponse is GiftPlaceOrderResponseData) {
            alertActionEvent?.setValue(orderResponse.failureAction)
        } else {
            super.showMakeOrderError(orderResponse, message)
        }
    }

    override fun getOrderErrorMessage(orderResponse: OrderResponse): String? {
        // The gift-specific message is used only when a failureAction exists; otherwise the base
        // class decides. Example: failureAction set and message null gives the generic error
        // string.
        if (orderResponse is GiftPlaceOrderResponseData && orderResponse.failureAction != null) {
            val msg = orderResponse.message
            return if (msg != null) {
                msg
            } else {
                ResourceUtils.getString(R.string.error_generic)
            }
        }
        return super.getOrderErrorMessage(orderResponse)
    }

    override fun resetPaymentState() {
        // Only publishes true on paymentCancelledLD; no other state is changed here.
        paymentCancelledEvent?.setValue(true)
    }

    override fun showPaymentFailure(failureData: PaymentFailureData) {
        paymentFailureEvent?.setValue(failureData)
    }

    override fun refreshPaymentState() {
        // A null value is published, so observers get a signal with no instrument attached.
        paymentMethodChangeEvent?.setValue(null)
    }

    override fun handlePollResult(orderResponse: PaymentFailureInfo?) {
        // Whatever the poll returned, null included, is published as the success event.
        paymentSuccessEvent?.setValue(orderResponse)
    }

    override fun onNoCvvDetails(noCvvDetailsData: NoCvvDetailsData?) {
        openCardNoCvvData?.setValue(noCvvDetailsData)
    }

    /**
     * If paymentParams holds a GiftCartPaymentInfo under payment_info, its paymentInfoData is
     * overwritten with the payment_info value from extraParams, which may be null. The fetcher
     * then receives a copy of the whole map, or null when no params were set.
     */
    override suspend fun placeOrder(extraParams: HashMap<String, String?>): GiftPlaceOrderResponseData {
        paymentParams?.let {
            it["payment_info"]?.let { paymentInfo ->
                if (paymentInfo is GiftCartPaymentInfo) {
                    paymentInfo.paymentInfoData = extraParams["payment_info"]
                }
            }
        }
        return fetcher.placeOrder(paymentParams?.let { ZWalletUtil.copyToHashMap(it) })
    }

    /**
     * A failed instrument (status "0") takes priority over nextActionType. Otherwise ADD_PAYMENT
     * maps to add_payment_method, CHANGE_PAYMENT to change_payment_method, and both PLACE_ORDER
     * and SHOW_CANCEL_AND_PLACE_ORDER to place_order. Any other type returns its enum name, and a
     * null type returns an empty string.
     */
    override fun getNextActionKey(): String {
        when {
            getPaymentInstrument()?.status == STATUS_FAILED -> {
                return PAYMENT_ERROR
            }

            nextActionType === NextActionType.ADD_PAYMENT -> {
                return ADD_PAYMENT_METHOD
            }

            nextActionType === NextActionType.CHANGE_PAYMENT -> {
                return CHANGE_PAYMENT_METHOD
            }

            nextActionType === NextActionType.PLACE_ORDER || nextActionType === NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                return PLACE_ORDER
            }

            else -> {
                return (
                    nextActionType?.name
                ).nullToEmpty()
            }
        }
    }

    override fun proceedWithPaymentParams(paymentParams: Map<String, String>) {
        // The params are not used; the call only fires refreshEvent.
        refreshEvent?.setValue(null)
    }

    override fun getAlertActionLD(): SingleLiveEvent<ActionItemData?> {
        return alertActionEvent
    }

    override suspend fun pollOrderStatus(orderId: String): Resource<*> {
        val startTime = System.currentTimeMillis()
        // Suspends until PaymentStatusPollCallback resumes with the Resource and status code, or
        // until the caller is cancelled.
        val result = suspendCancellableCoroutine<Pair<Resource<*>, Int?>> { continuation ->
            val bodyParams = HashMap<String, String>()
            bodyParams["service_type"] = GIFT_CARD
            bodyParams["order_id"] = "$orderId"

            // The same holder goes to both the poller and the callback. The callback reads its
            // element when it resumes, so any code stored there before then is returned with the
            // result.
            val pollResult = Ref.ObjectRef<Int?>()
            val poller = GiftCartPaymentStatusPoller(
                orderId,
                this,
                pollResult
            )

            // An initialDelay of 0 starts the first status request at once.
            poller.explicitStart(pollerListener = PaymentStatusPollCallback(continuation, pollResult), initialDelay = 0L)

            // Stops the poller if the awaiting coroutine is cancelled, so polling does not outlive
            // the caller.
            continuation.invokeOnCancellation {
                poller.stop()
            }
        }
        // Wall-clock milliseconds from before the poller was created until the resume. For
        // example, a 4200 ms poll with a null code publishes Triple(4200, 0, name).
        val timeTaken = (System.currentTimeMillis() - startTime)

        val response = result.first
        val statusCode = result.second
        // A poll that never reported a status code is published with code 0.
        pollingFinishedEvent?.value = Triple(timeTaken, statusCode ?: 0, response.status.name)
        return response
    }

    override fun startPaymentActivity(requestCode: Int, intent: Intent) {
        paymentSdkIntentEvent?.setValue(Pair(intent, requestCode))
    }

    override fun getPaymentInstrument(): PaymentInstrument? {
        return selectedInstrument
    }

    override fun updateCartButton() {
        // Non-blank override text wins and produces a centred, text-only checkout button with the
        // payment section hidden. Otherwise the first true check in the chain picks the builder,
        // so the order of the checks decides the button. Example: no override, isLoading true,
        // isSdkReady false and no selected instrument builds the add-payment button.
        checkoutButtonData = if (checkoutActionText != null && !checkoutActionText!!.isBlank()) {
            GenericCartButtonData().apply {
                this.shouldHidePaymentSection = true
                this.checkoutData = GenericCheckoutData(
                    null,
                    null,
                    checkoutActionText
                )
                this.checkoutActionTextAlignment = Gravity.CENTER
            }
        } else if (!isLoading) {
            buildLoadingButtonData()
        } else if (isSdkReady) {
            buildLoadingButtonData()
        } else if (selectedInstrument == null) {
            buildAddPaymentButtonData()
        } else if (selectedInstrument?.status == STATUS_FAILED) {
            buildChangePaymentButtonData()
        } else if (isRetryPending) {
            buildSelectedPaymentButtonData()
        } else if (isPaymentInProgress) {
            buildRetryButtonData()
        } else {
            buildPlaceOrderButtonData()
        }
        // The chosen data is kept in checkoutButtonData and pushed to cartButtonData for
        // observers.
        renderCheckoutButton(checkoutButtonData)
    }

    override fun setPaymentParams(paymentParams: HashMap<String?, Any?>?) {
        this.paymentParams = paymentParams
    }

    override fun renderCheckoutButton(cartButtonData: GenericCartButtonData) {
        this.cartButtonData.value = cartButtonData
    }

    override fun getCartButtonDataLD(): LiveData<GenericCartButtonData?> {
        return cartButtonData
    }

    override val closeCardNoCvvFlow: SingleLiveEvent<Void>
        get() = closeCardNoCvvEvent

    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData>
        get() = openCardNoCvvData

    override val paymentCancelledLD: SingleLiveEvent<Boolean>
        get() = paymentCancelledEvent

    override val paymentFailureLD: SingleLiveEvent<PaymentFailureData>
        get() = paymentFailureEvent

    override val paymentMethodChangeLD: SingleLiveEvent<PaymentInstrument>
        get() = paymentMethodChangeEvent

    override val paymentSdkErrorLD: SingleLiveEvent<String>
        get() = paymentSdkErrorEvent

    override val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>>
        get() = paymentSdkIntentEvent

    override val paymentSuccessfulLD: SingleLiveEvent<PaymentFailureInfo>
        get() = paymentSuccessEvent

    override val pollingFinishedLD: SingleLiveEvent<Triple<Long, Int, String>>
        get() = pollingFinishedEvent

    override fun onPayBillStart() {
        // Starting a bill payment closes any open no-CVV card flow by firing its event.
        closeCardNoCvvEvent?.setValue(null)
    }

    override fun getPaymentSource(): String? {
        // City id from the SDK communicator, or null when no communicator is set; it is passed as
        // the payment source in the pre-order request.
        return WalletKitSdk.communicator
            ?.getCityId2()
    }

    override fun getCheckoutSource(): String? {
        // Always null, so buildPreOrderRequest sends a null cityName.
        return null
    }

    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        selectedInstrument = paymentInstrument
    }

    override fun getCurrencyCode(): String = EMPTY_STRING

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        // Any scope other than GiftCartViewModelImpl throws ClassCastException here. The stored
        // view model is what getCoroutineScope later combines with the main dispatcher.
        viewModel = coroutineScope as GiftCartViewModelImpl
    }

    override fun buildPreOrderRequest(): PreOrderPaymentRequest {
        // Falls back from amountPlusZCredits to amount, then to an empty string when sdkData is
        // null or both values are null.
        val amount = sdkData?.amountPlusZCredits ?: sdkData?.amount ?: EMPTY_STRING

        return PreOrderPaymentRequest(
            amount,
            sdkData?.userDetails?.phoneNumber,
            getPaymentSource(),
            cityName = getCheckoutSource(),
            promoCode = sdkData?.promoCode,
            email = sdkData?.userDetails?.userEmail,
            credits = sdkData?.zcredits,
            gatewayInfo = sdkData?.gatewayInfo,
            mandateRegistration = sdkData?.mandateRegistration,
            mandateConfig = sdkData?.mandateConfig
        )
    }

    override fun setCheckoutActionText(actionText: String?) {
        // Takes effect on the next updateCartButton call; nothing is re-rendered here.
        checkoutActionText = actionText
    }

    // The payment steps set this helper's events (setValue), so they run on the main thread.
    override fun getCoroutineScope(): CoroutineScope? = viewModel?.plus(Dispatchers.Main)

    companion object {
        private const val GIFT_CARD = "GIFT_CARD"
        // Instrument status value that getNextActionKey and updateCartButton treat as a failed
        // payment method.
        private const val STATUS_FAILED = "0"
        private const val PAYMENT_ERROR = "payment_error"
        private const val ADD_PAYMENT_METHOD = "add_payment_method"
        private const val CHANGE_PAYMENT_METHOD = "change_payment_method"
        private const val PLACE_ORDER = "place_order"
        private const val EMPTY_STRING = ""
    }
}
