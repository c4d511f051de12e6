/*
 * Runs a gift card cart page: it turns stored request data, or a refresh's post body, into request
 * params, fetches the cart on the IO dispatcher, and publishes curated rows, header, overlay and
 * button state through LiveData. Payment work goes to GiftCardPaymentHelper, whose LiveData are
 * exposed again here. The helper's cancel, failure, success, SDK error and refresh events are
 * watched through one MediatorLiveData, which clears the in-progress text and the
 * isCheckoutInProgress guard. Checkout builds place-order params and hands them to the helper,
 * either after a timed confirmation progress or straight away. Action items, activity results and
 * refreshes lead to deeplinks, alerts, the offer wall, voucher changes or a new fetch.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonMessageContainer
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.PaymentMethodButton
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.ZomatoWalletSdkCommunicator
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.GiftCardEvent
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardPromoActivityIntentModel
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentInfo
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo
import payments.zomato.paymentkit.basePaymentHelper.PaymentUiEvents
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zomato.ui.lib.init.UiLibBridge
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider

/**
 * A CoroutineScope built on viewModelScope, so every fetch launched here is cancelled when the
 * ViewModel is cleared. Fields requestData, postBody, voucherCode and cartData hold the state that
 * each fetch and checkout reads.
 */
class GiftCartViewModelImpl(
    private val fetcher: CartFetcher,
    private val curator: CartCurator,
    val paymentHelper: GiftCardPaymentHelper,
    params: HashMap<String, String>?
) : ViewModel(), GiftCartViewModel2, CoroutineScope {
    /**
     * Set only by handleRefresh; a null refresh clears it. When it parses to a non-empty map, that
     * map replaces requestData as the fetch params, and any non-null value replaces it for
     * place-order params.
     */
    private var postBody: String? = null
    /**
     * Guards against starting checkout or changing payment twice. It is set in onCheckoutClicked
     * and cleared by the mediator sources, handleResult, the fetch error handlers and the
     * confirmation progress's second callback.
     */
    var isCheckoutInProgress: Boolean = false
    /**
     * Stored by loadGiftCart and changed in place by buildRequestData on every fetch, so voucher
     * and location values stay in it between fetches.
     */
    private var requestData: GiftCartRequestData? = null
    /**
     * The last response whose status was "success"; failed responses never replace it. Checkout,
     * tracking and the offer wall read the button, confirmation and postback data from it.
     */
    private var cartData: GiftCardCartApiData? = null
    /**
     * Only one fetch should run at a time; refreshCart and handleRefresh cancel an active one
     * before launching the next.
     */
    private var refreshJob: Job? = null
    /**
     * True only between a promo page result and the next response that carries pageLoadActionData,
     * so the server is told once that the code was just applied.
     */
    private var isVoucherCodeAppliedNow = false
    private val rvItems = MutableLiveData<List<UniversalRvData>>()
    val nitroOverlay = MutableLiveData<NitroOverlayData?>()
    private val showToast = SingleLiveEvent<String?>()
    private val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()
    private val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Launches run on Dispatchers.Default and switch to IO for the network call. For that reason
     * handleResult posts with postValue rather than setting values.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default
    /**
     * Owned by the helper; this ViewModel only passes it through getCartButtonDataLD.
     */
    private val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData?> =
        paymentHelper.getCartButtonDataLD()

    /**
     * The same event is exposed both as getStartActivityForResult and as paymentSdkIntentLD.
     */
    private val startActivityForResult: SingleLiveEvent<Pair<Intent, Int>> =
        paymentHelper.paymentSdkIntentLD
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData> =
        paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleLiveEvent<Void> = paymentHelper.closeCardNoCvvFlow
    override val paymentFailureLD: SingleLiveEvent<PaymentFailureData> =
        paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD: SingleLiveEvent<PaymentFailureInfo> =
        paymentHelper.paymentSuccessfulLD
    private val paymentViewCardChildLaunchEvent = SingleLiveEvent<Any?>()
    private val paymentPollingFinishedLD = paymentHelper.pollingFinishedLD
    override val paymentCancelledLD = paymentHelper.paymentCancelledLD
    override val paymentMethodChangeLD = paymentHelper.paymentMethodChangeLD
    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD
    override val actionItemLD: SingleLiveEvent<ActionItemData?> = paymentHelper.getAlertActionLD()

    private val unSavedPaymentMethodNotifier = MutableLiveData<PaymentMethodButton?>()
    private val headerDataLD = MutableLiveData<HeaderData?>()
    private val checkoutButtonLD = MutableLiveData<CartButtonNetworkData?>()
    private val messageContainerLD = MutableLiveData<CartButtonMessageContainer?>()
    /**
     * The Boolean is the doNotDismiss flag passed to handleActionItem along with the alert.
     */
    private val alertLD = MutableLiveData<Pair<AlertData, Boolean>>()
    private val clickActionLD = MutableLiveData<ActionItemData>()
    /**
     * Carries the URL and, when the action has one, its request code as an Int so the page can
     * start it for a result.
     */
    override val triggerDeeplinkLD = MutableLiveData<Pair<String, Int?>?>()
    override val finishPageLD = MutableLiveData<Unit>()

    /** The retry overlay shown in place of the cart when a load fails. */
    override val errorLD = MutableLiveData<NitroOverlayData?>()
    /**
     * Exposed as checkoutLD; posted by the open_offer_wall action.
     */
    private val offerWallLD = MutableLiveData<GiftCardPromoActivityIntentModel>()
    private val offerCouponLD: HashMap<String, Any?> = HashMap()
    /**
     * Holds the text shown while paying, where null means no progress text. As a MediatorLiveData
     * it observes its sources only while it is observed itself, so the guard resets in init depend
     * on the page observing getPaymentInProgressLD.
     */
    private val paymentInProgressLD: MediatorLiveData<ZTextData?>

    /**
     * Builds the mediator in a local and assigns it last, because the val must be set once in the
     * initializer.
     */
    init {
        val data = MediatorLiveData<ZTextData?>()
        // Only a true cancel value clears the state; false or null leave a running checkout marked
        // in progress.
        data.addMediatorSource(paymentCancelledLD) {
            paymentCancelledLD.value?.let {
                if (it) {
                    data.value = null
                    isCheckoutInProgress = false
                }
            }
        }
        // A null failure value is ignored, so only a real failure ends the checkout state.
        data.addMediatorSource(paymentFailureLD) {
            if (paymentFailureLD.value != null) {
                data.value = null
                isCheckoutInProgress = false
            }
        }
        // Success clears the text and the guard without reading the event's value.
        data.addMediatorSource(paymentSuccessfulLD) {
            data.value = null
            isCheckoutInProgress = false
        }
        // An SDK error ends the guard and shows its message as a toast, but it leaves any
        // in-progress text in place.
        data.addMediatorSource(paymentSdkErrorLD) {
            isCheckoutInProgress = false
            showToast.value = paymentSdkErrorLD.value
        }
        // The helper can ask for checkout itself (a payment page's result to go on with), which
        // reruns the same path as a button tap; the checkout that opened that page has ended, so
        // its guard is cleared first.
        data.addMediatorSource(paymentHelper.refreshEvent) {
            isCheckoutInProgress = false
            onCheckoutClicked()
        }
        // The empty handlers keep these helper LiveData observed while the mediator is observed,
        // without acting on their values.
        data.addMediatorSource(paymentPollingFinishedLD) { }
        data.addMediatorSource(paymentMethodChangeLD) { }
        paymentInProgressLD = data
    }

    /**
     * Copied into requestData on every fetch. A promo page result sets it, and remove_cart_promo
     * clears it to an empty string.
     */
    private var voucherCode = ""

    init {
        // Gives the helper this ViewModel's coroutine scope.
        paymentHelper.setCoroutineScope(this)
    }

    override fun getPaymentInProgressLD(): MediatorLiveData<ZTextData?> {
        return paymentInProgressLD
    }

    /**
     * The fetcher takes a map of non-null values, so entries whose value is null are dropped; for
     * example {amount=500, message=null} is sent as {amount=500}.
     */
    suspend fun fetchCart(params: HashMap<String, Any?>): GiftCardCartApiData? =
        fetcher.fetchCart(HashMap<String, Any>().apply { params.forEach { (key, value) -> if (value != null) put(key, value) } })

    /**
     * A non-success status ends checkout and shows the retry overlay, whose retry calls
     * refreshCart. cartData and the rows keep their previous values in that case.
     */
    private suspend fun handleResult(result: GiftCardCartApiData) {
        if (result.status != "success") {
            isCheckoutInProgress = false
            paymentInProgressLD.postValue(null)
            val retryClickHandler = { refreshCart() }
            errorLD.postValue(WalletKitUtils.buildOverlayData(false, false, true, retryClickHandler))
            return
        }
        progressVisibility.postValue(true)
        // Copies the checkout button into the payment SDK data so the helper and
        // showPaymentInProgress read the confirmation data from cartButtonsData.
        result.paymentSdkData?.cartButtonsData = result.checkoutButton
        cartData = result
        // When the right button opens a deeplink, the helper gets its title. In that case
        // onCheckoutClicked republishes the button instead of starting payment.
        if (result.checkoutButton?.rightButtonData?.clickAction?.actionData is DeeplinkActionData) {
            paymentHelper.setCheckoutActionText(result.checkoutButton?.rightButtonData?.rightTitle?.text)
        } else {
            paymentHelper.setCheckoutActionText(null)
        }
        messageContainerLD.postValue(result.checkoutButton?.messageContainer)
        // The helper sets its button and events on the main thread (as the wallet cart calls it).
        result.paymentSdkData?.let { withContext(Dispatchers.Main) { paymentHelper.handlePaymentData(it) } }
        isCheckoutInProgress = false
        // Publishes the curated rows, header and overlay from the stored response and clears any
        // payment progress text.
        cartData?.let { data ->
            paymentInProgressLD.postValue(null)
            nitroOverlay.postValue(WalletKitUtils.buildOverlayData(false, true, false))
            rvItems.postValue(curator.curate(data))
            headerDataLD.postValue(data.header)
            // A page-load action is sent on paymentLD, and the voucher flag is reset so later
            // fetches stop reporting the code as just applied.
            data.pageLoadActionData?.let {
                clickActionLD.postValue(it)
                isVoucherCodeAppliedNow = false
            }
        }
        // Impression tracking sends the payment method type as var3; with no instrument, toString
        // gives "null".
        cartData?.checkoutButton?.let { checkoutButton ->
            AtomicLibInit.getTrackingProvider()?.trackEvent(
                checkoutButton, "impression",
                hashMapOf(Pair("var3", paymentHelper.getPaymentInstrument()?.paymentMethodType.toString()))
            )
        }
    }

    override fun getRvItemsLD(): LiveData<List<UniversalRvData>> {
        return rvItems
    }

    override fun getHeaderDataLD(): LiveData<HeaderData?> {
        return headerDataLD
    }

    override val buttonLoadingLD: MutableLiveData<CartButtonNetworkData?>
        get() = checkoutButtonLD

    fun getAlertLD(): MutableLiveData<Pair<AlertData, Boolean>> {
        return alertLD
    }

    /**
     * A null argument keeps the previous request data. No fetch starts here; that is left to
     * refreshCart or handleRefresh.
     */
    override fun loadGiftCart(data: GiftCartRequestData?) {
        if (data != null) requestData = data
    }

    override val checkoutLD: MutableLiveData<GiftCardPromoActivityIntentModel>
        get() = offerWallLD

    override val paymentLD: MutableLiveData<ActionItemData>
        get() = clickActionLD

    fun getMessageContainerLD(): MutableLiveData<CartButtonMessageContainer?> {
        return messageContainerLD
    }

    /**
     * Writes the current voucher, flag, location and payment instrument into the stored
     * requestData, then chooses the params. A non-empty parse of postBody is returned as it is,
     * without those fields; otherwise a map is built from requestData. When requestData is null,
     * the result is an empty map.
     */
    fun buildRequestData(): HashMap<String, Any?> {
        // Update requestData with any changed fields
        requestData?.voucherCode = voucherCode
        requestData?.isVoucherCodeAppliedNow = isVoucherCodeAppliedNow
        requestData?.locationDetails = buildLocationDetails()
        // Add payment instrument details
        requestData?.paymentDetails = GenericPaymentSdkData(
            paymentMethodId = paymentHelper.getPaymentInstrument()?.paymentMethodId,
            paymentMethodType = paymentHelper.getPaymentInstrument()?.paymentMethodType
        )
        // Try to get map from postBody
        val params: HashMap<String, Any?> = postBody?.let {
            WalletKitUtils.parseQueryParams(it)
        } ?: HashMap()
        return if (params.isEmpty()) {
            // Use the provided GiftCartRequestData
            val data = requestData
            val map = HashMap<String, Any?>()
            // Only non-null fields become keys, so the server sees absent keys rather than nulls.
            // For example, amount and card_id set alone give {amount=…, card_id=…}.
            data?.amount?.let { map["amount"] = it.toInt() }
            data?.message?.let { map["message"] = it }
            data?.cardId?.let { map["card_id"] = it }
            data?.source?.let { map["source"] = it }
            data?.voucherCode?.let { map["voucher_code"] = it }
            data?.isVoucherCodeAppliedNow?.let { map["is_voucher_code_applied_now"] = it }
            data?.locationDetails?.let { map["location_details"] = locationDetailsToMap(it) }
            // paymentDetails was filled just above, so whenever requestData exists this key
            // carries the instrument read again from the helper.
            data?.paymentDetails?.let {
                val paymentDetailsMap = GenericPaymentSdkData(
                    paymentMethodId = paymentHelper.getPaymentInstrument()?.paymentMethodId,
                    paymentMethodType = paymentHelper.getPaymentInstrument()?.paymentMethodType
                )
                map["payment_details"] = paymentDetailsMap
            }
            data?.videoData?.let { map["video_data"] = it }
            map
        } else {
            params
        }
    }

    override val progressLD: MutableLiveData<Boolean>
        get() = progressVisibility

    /**
     * Uses the confirmation title from the last cart. If the title is missing, the TextData wraps
     * a null text.
     */
    fun showPaymentInProgress() {
        paymentInProgressLD.postValue(
            ZTextData.create(25, TextData(cartData?.paymentSdkData?.cartButtonsData?.confirmationData?.title?.text))
        )
    }

    /**
     * Unlike handleRefresh, this resets the helper's payment state, posts no loading overlay and
     * sends no tracking data. A null result leaves the page unchanged.
     */
    fun refreshCart() {
        refreshJob?.let { if (it.isActive) it.cancel() }
        paymentHelper.resetPaymentState()
        refreshJob?.let { if (it.isActive) it.cancel() }
        // Errors other than cancellation are logged through the SDK communicator, end checkout and
        // show the retry overlay; a cancelled job shows nothing.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception !is CancellationException) {
                WalletKitSdk.communicator?.logError(exception)
                isCheckoutInProgress = false
                paymentInProgressLD.postValue(null)
                val retryClickHandler = { refreshCart() }
                errorLD.postValue(WalletKitUtils.buildOverlayData(false, false, true, retryClickHandler))
            }
        }
        // Both the fetch and handleResult run inside the IO block.
        refreshJob = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val result = fetchCart(buildRequestData())
                if (result != null) {
                    handleResult(result)
                }
            }
        }
    }

    override fun getCartButtonDataLD(): LiveData<GenericCartButton.GenericCartButtonData?> {
        return cartButtonDataLD
    }

    override fun getStartActivityForResult(): SingleLiveEvent<Pair<Intent, Int>> {
        return startActivityForResult
    }

    override val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>>
        get() = startActivityForResult

    override fun getNitroOverlayLD(): MutableLiveData<NitroOverlayData?> {
        return nitroOverlay
    }

    /**
     * The page's loading state is the overlay's: loading, content or the retry state, as
     * WalletKitUtils.buildOverlayData builds them.
     */
    override fun getLoadingStateLD(): MutableLiveData<*> = nitroOverlay

    override fun getStartPlaceOrderProgress(): SingleLiveEvent<DineActionProgressData> {
        return startPlaceOrderProgress
    }

    override val pollingFinishedLD: SingleLiveEvent<Triple<Long, Int, String>>
        get() = paymentPollingFinishedLD

    override fun getShowToastLD(): SingleLiveEvent<String?> {
        return showToast
    }

    override fun fireDeeplink(data: String?) {}

    /**
     * Ignored while checkout runs, so the instrument cannot change during a payment; otherwise the
     * tap is tracked and the helper opens the change flow.
     */
    override fun onChangePaymentClicked() {
        if (isCheckoutInProgress) return
        cartData?.checkoutButton?.paymentMethodButton?.let {
            AtomicLibInit.getTrackingProvider()?.trackEvent(
                it, "tap",
                hashMapOf(Pair("var3", paymentHelper.getPaymentInstrument()?.paymentMethodType.toString()))
            )
        }
        paymentHelper.onChangePaymentClicked()
    }

    /**
     * Checkout entry point, reached from the button and from the helper's refreshEvent.
     */
    override fun onCheckoutClicked() {
        val rightActionData =
            cartData?.checkoutButton?.rightButtonData?.clickAction?.actionData
        // A deeplink right button skips payment and republishes the checkout button on
        // buttonLoadingLD. This check comes before the guard, so it also runs during a checkout.
        if (rightActionData is DeeplinkActionData) {
            checkoutButtonLD.value = cartData?.checkoutButton
            return
        }
        if (isCheckoutInProgress) return
        // Collects requestData fields, the current instrument, postBody, the cart's voucher
        // applicability and fresh location details. Only the branch below without a postBody reads
        // the object.
        val placeOrderData = GiftPlaceOrderRequestData(
            requestData?.amount,
            requestData?.message,
            requestData?.cardId,
            GiftCartPaymentInfo(
                paymentHelper.getPaymentInstrument()?.paymentMethodId,
                paymentHelper.getPaymentInstrument()?.paymentMethodType
            ),
            requestData?.source,
            requestData?.voucherCode,
            postBody,
            cartData?.promoApplicability?.isVoucherCodeApplicable,
            buildLocationDetails(),
            requestData?.videoData
        )
        // With a postBody, the parsed params are copied. Nested JSON objects, which Gson parses as
        // LinkedTreeMap, get their payment_method_id and payment_method_type replaced by the
        // current instrument as strings. For example {"payment":{"payment_method_id":"1"}} with
        // instrument id 42 becomes "42", and with no instrument it becomes "null". Unlike
        // buildRequestData, an empty parse still takes this branch and yields only payment_info.
        val params: HashMap<String, Any?> = postBody?.let {
            val params = WalletKitUtils.parseQueryParams(it)
            val map = HashMap<String, Any?>()
            map.putAll(params)
            for (o in params.entries) {
                val (key, value) = o
                // putAll copies references, so the nested map changed below is the same object as
                // value, and the change shows in the returned map.
                if (value is LinkedTreeMap<*, *>) {
                    // Nested payment method fields take the currently selected instrument
                    for ((key1, _) in value) {
                        val keyName = key1 as? String
                        if ("payment_method_id" == keyName) {
                            (map[key] as? MutableMap<Any?, Any?>)?.set(key1, paymentHelper.getPaymentInstrument()?.paymentMethodId.toString())
                        } else if ("payment_method_type" == keyName) {
                            (map[key] as? MutableMap<Any?, Any?>)?.set(key1, paymentHelper.getPaymentInstrument()?.paymentMethodType.toString())
                        }
                    }
                } else {
                    map[key] = value
                }
            }
            // The selected instrument is also added at the top level, whatever the postBody held.
            map["payment_info"] = GiftCartPaymentInfo(
                paymentHelper.getPaymentInstrument()?.paymentMethodId,
                paymentHelper.getPaymentInstrument()?.paymentMethodType
            )
            map
        } ?: run {
            // Use the provided GiftPlaceOrderRequestData
            val map = HashMap<String, Any?>()
            // Only non-null fields become keys. Here is_voucher_code_applied_now carries the
            // cart's isVoucherCodeApplicable, not the isVoucherCodeAppliedNow field.
            placeOrderData.amount?.let { map["amount"] = it.toInt() }
            placeOrderData.message?.let { map["message"] = it }
            placeOrderData.cardId?.let { map["card_id"] = it }
            placeOrderData.source?.let { map["source"] = it }
            placeOrderData.voucherCode?.let { map["voucher_code"] = it }
            placeOrderData.isVoucherCodeApplicable?.let { map["is_voucher_code_applied_now"] = it }
            placeOrderData.locationDetails?.let { map["location_details"] = locationDetailsToMap(it) }
            placeOrderData.paymentInfo?.let {
                val paymentInfoMap = GiftCartPaymentInfo(
                    paymentHelper.getPaymentInstrument()?.paymentMethodId,
                    paymentHelper.getPaymentInstrument()?.paymentMethodType
                )
                map["payment_info"] = paymentInfoMap
            }
            placeOrderData.videoData?.let { map["video_data"] = it }
            map
        }
        cartData?.checkoutButton?.rightButtonData?.let {
            // Tap tracking happens before the helper receives params, with the payment method type
            // as var3.
            AtomicLibInit.getTrackingProvider()?.trackEvent(
                it, "tap",
                hashMapOf(Pair("var3", paymentHelper.getPaymentInstrument()?.paymentMethodType.toString()))
            )
        }
        // Copied into the key-nullable map type that the helper takes.
        paymentHelper.setPaymentParams(HashMap<String?, Any?>(params))
        // When payment is pending, a timed confirmation progress runs first. Its first callback
        // shows the in-progress text and calls the helper's checkout, and its second only clears
        // the guard.
        if (paymentHelper.isPaymentPending()) {
            if (!isCheckoutInProgress) {
                isCheckoutInProgress = true
                val confirmationData = cartData?.paymentSdkData?.cartButtonsData?.confirmationData
                // The confirmation time is read in seconds and converted to milliseconds; a time
                // of 5 gives 5000, and a missing value gives 3 × 1000 = 3000.
                val delaySec: Long = (confirmationData?.time ?: 3L) * 1000L
                startPlaceOrderProgress.postValue(
                    DineActionProgressData(
                        100,
                        0,
                        delaySec,
                        ZTextData.create(25, confirmationData?.title),
                        confirmationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        {
                            showPaymentInProgress()
                            paymentHelper.onCheckoutClicked()
                        },
                        { isCheckoutInProgress = false },
                    )
                )
            }
        } else {
            // Without the confirmation step, the in-progress state is shown only when
            // the helper's next action is placing the order, but the helper's checkout is called
            // either way.
            if (paymentHelper.isCheckoutEnabled()) {
                isCheckoutInProgress = true
                showPaymentInProgress()
            }
            paymentHelper.onCheckoutClicked()
        }
    }

    override fun titleButtonClicked(item: TitleRvData) {}

    /**
     * Null items are ignored. A deeplink with a non-empty URL is sent to the page, and any other
     * action is routed by its actionType.
     */
    override fun handleActionItem(actionItem: ActionItemData?, doNotDismiss: Boolean) {
        if (actionItem == null) return
        if (actionItem.actionData is DeeplinkActionData) {
            val deeplinkData =
                actionItem.actionData as? DeeplinkActionData
            if (deeplinkData == null || deeplinkData.url.isNullOrEmpty()) return
            val requestCode = deeplinkData.requestCode
            // With a request code, the deeplink is opened for a result and the page stays. Without
            // one, a GiftCardEvent goes on the EventBus and the page is asked to finish.
            if (requestCode != null) {
                triggerDeeplinkLD.postValue(
                    Pair(deeplinkData.url!!, requestCode.toInt())
                )
            } else {
                triggerDeeplinkLD.postValue(Pair(deeplinkData.url!!, null))
                EventBus.publish(Event(GiftCardEvent))
                finishPageLD.postValue(Unit)
            }
        } else {
            when (actionItem.actionType) {
                "remove_cart_promo" -> {
                    // The empty code is copied into requestData by buildRequestData, so the next
                    // fetch sends the cart without the promo.
                    voucherCode = ""
                    refreshCart()
                }

                "custom_alert_type_2", "custom_alert" -> {
                    ((actionItem.actionData) as? AlertData)?.let {
                        alertLD.postValue(Pair(it, doNotDismiss))
                    }
                }

                "open_offer_wall" -> {
                    // The offer wall gets the current instrument's id and type and the cart's
                    // postback params, so offers can be listed for that payment method.
                    offerWallLD.postValue(
                        GiftCardPromoActivityIntentModel(
                            null,
                            paymentHelper.getPaymentInstrument()?.paymentMethodId,
                            "GIFT_CARD",
                            cartData?.postbackParams,
                            paymentHelper.getPaymentInstrument()?.paymentMethodType,
                            "",
                            paymentHelper.getPaymentInstrument()?.paymentMethodType,
                        )
                    )
                }

                else -> {
                    // Any other action type is passed to the page unchanged on paymentLD.
                    clickActionLD.postValue(actionItem)
                }
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val paymentHandler = paymentHelper
        // Request code 601 is handled here and every other code goes to the payment helper. A 601
        // result that is not OK, has no data or has no promocode extra is dropped without
        // forwarding.
        if (requestCode == 601) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val extras = data.extras
                if (extras != null && extras.containsKey("promocode")) {
                    // If payment_method is present but is not a PaymentInstrument, nothing changes
                    // and no fetch runs.
                    if (extras.containsKey("payment_method")) {
                        val paymentInstrument =
                            extras.getSerializable("payment_method") as? PaymentInstrument
                        if (paymentInstrument != null) {
                            val promoCode = extras.getString("promocode")!!
                            extras.getString("promocodeid")
                            extras.getBoolean("promotyped")
                            extras.getString("payment_change_source")
                            extras.getString("payment_change_sub_source")
                            val extra: String? = extras.getString("promo_offer_type")
                            val current = paymentHandler.getPaymentInstrument()
                            // The instrument is replaced only when none is set or its type or id
                            // differs, so an unchanged choice does not reach the helper again.
                            if (current == null ||
                                current.paymentMethodType != paymentInstrument.paymentMethodType ||
                                paymentInstrument.paymentMethodId != current.paymentMethodId
                            ) {
                                paymentHandler.setPaymentInstrument(paymentInstrument)
                            }
                            // A null promo_offer_type compares as not equal to "salt", so the code
                            // is applied. Codes of type "salt", in any case, and empty codes leave
                            // voucherCode as it was, but the cart is still fetched again.
                            if (!TextUtils.isEmpty(promoCode) && !extra.equals("salt", ignoreCase = true)) {
                                voucherCode = promoCode
                                isVoucherCodeAppliedNow = true
                            }
                            refreshCart()
                        }
                    } else {
                        // Without a payment_method extra the code is not checked for emptiness, so
                        // an empty code also replaces voucherCode unless the type is "salt".
                        val promoCode = extras.getString("promocode")!!
                        extras.getBoolean("promotyped")
                        extras.getString("promocodeid")
                        val changed: Boolean = extras.getSerializable("voucher") is Voucher
                        val extra: String? = extras.getString("promo_offer_type")
                        if (!extra.equals("salt", ignoreCase = true)) {
                            voucherCode = promoCode
                            isVoucherCodeAppliedNow = true
                        }
                        refreshCart()
                    }
                }
            }
        } else {
            paymentHandler.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the loading overlay and stores the new post body before building params. A null
     * refresh clears postBody, so params come from requestData again.
     */
    override fun handleRefresh(data: GenericRefreshData?) {
        nitroOverlay.postValue(WalletKitUtils.buildOverlayData(true, false, false))
        postBody = data?.postBody
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception !is CancellationException) {
                WalletKitSdk.communicator?.logError(exception)
                isCheckoutInProgress = false
                paymentInProgressLD.postValue(null)
                val retryClickHandler = { refreshCart() }
                errorLD.postValue(WalletKitUtils.buildOverlayData(false, false, true, retryClickHandler))
            }
        }
        // Params are built here, on the calling thread, before the old job is cancelled, so later
        // changes to the fields do not reach this fetch.
        val requestData = buildRequestData()
        refreshJob?.let { if (it.isActive) it.cancel() }
        refreshJob = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val result: GiftCardCartApiData? = fetchCart(requestData)
                result?.let {
                    handleResult(it)
                    // isTracked is set on the response object, so each response is dispatched for
                    // tracking at most once, and only when UiLibBridge has a provider.
                    if (!it.isTracked) {
                        if (UiLibBridge.provider != null) {
                            AnalyticsTrackingProvider().dispatchTrackingData(it)
                        }
                        it.isTracked = true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * City and country come from the SDK communicator. A city id that is not numeric, such as
         * "abc", becomes null while "12" becomes 12, and the POI and cell ids are left null.
         */
        private fun buildLocationDetails(): GiftCartRequestData.LocationDetails {
            val communicator: ZomatoWalletSdkCommunicator? =
                WalletKitSdk.communicator
            val cityId: Int? = communicator?.getCityId2()?.toIntOrNull()
            val countryId: Int? = WalletKitSdk.communicator?.countryId2
            return GiftCartRequestData.LocationDetails(cityId, countryId, null, null)
        }

        /**
         * Null fields are left out, so details with city 12 and country 1 map to {city_id=12,
         * country_id=1} with no location_poi or cell_id keys.
         */
        private fun locationDetailsToMap(locationDetails: GiftCartRequestData.LocationDetails): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            locationDetails.cityId?.let { map["city_id"] = it.toInt() }
            locationDetails.countryId?.let { map["country_id"] = it.toInt() }
            locationDetails.currentPoiId?.let { map["location_poi"] = it }
            locationDetails.cellId?.let { map["cell_id"] = it.toLong() }
            return map
        }
    }
}
