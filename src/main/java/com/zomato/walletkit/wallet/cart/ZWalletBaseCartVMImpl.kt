/*
 * Drives a wallet add-money cart screen: it fetches cart page data from the wallet repository,
 * publishes each part of it through LiveData for the UI, and hands checkout and payment selection
 * to a ZWalletCartViewContract helper. Page loads and refreshes run as one tracked coroutine job
 * that fetches on IO and applies the result on Main through handleResult, or falls back to
 * doOnError. User edits collect in the shared changeMap, which is merged into the next request and
 * cleared once its response arrives. The isPlaceOrderActionRequestOngoing flag blocks repeated
 * checkout taps until a payment outcome, a new page result or an error clears it.
 */
package com.zomato.walletkit.wallet.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.R
import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardRepository
import com.zomato.walletkit.wallet.utils.WalletEventKeyOne
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import kotlin.coroutines.CoroutineContext

/**
 * View model behind the wallet cart page; the repository serves page data, the contract runs the
 * payment SDK, and initModel supplies the amount, source and deeplink query params that opened the
 * page.
 */
class ZWalletBaseCartVMImpl(
    private val fetcher: ZWalletDashboardRepository,
    private val paymentHelper: ZWalletCartViewContract,
    val initModel: ZWalletActivity.InitModel?,
    private val serviceType: String
) : ZWalletBaseCartVM, ViewModel() {

    val overlayData = NitroOverlayData()
    /**
     * Adding Dispatchers.Default to viewModelScope means any launch here without its own
     * dispatcher runs on Default, and all of it is cancelled when the view model is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default
    override val headerDataLD: MutableLiveData<HeaderData?> = MutableLiveData()
    /**
     * These properties re-expose the helper's own LiveData objects, so the UI observes the same
     * events the payment helper emits.
     */
    override val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData?> = paymentHelper.cartButtonDataLD
    override val startActivityForResult: SingleLiveEvent<Pair<Intent, Int>> = paymentHelper.paymentSdkIntentLD
    override val paymentFailureLD: SingleLiveEvent<PaymentFailureData> = paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD: SingleLiveEvent<PaymentFailureInfo> = paymentHelper.paymentSuccessfulLD
    /**
     * Unlike startActivityForResult above, which forwards the helper's paymentSdkIntentLD, this is
     * a separate event created by this class.
     */
    override val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>> = SingleLiveEvent()
    override val pollingFinishedLD: SingleLiveEvent<Triple<Long, Int, String>> = paymentHelper.pollingFinishedLD
    override val paymentCancelledLD: SingleLiveEvent<Boolean> = paymentHelper.paymentCancelledLD
    override val showToastLD = paymentHelper.messageEvent
    override val paymentMethodChangeLD: SingleLiveEvent<PaymentInstrument> = paymentHelper.paymentMethodChangeLD
    override val paymentSdkErrorLD: SingleLiveEvent<String> = paymentHelper.paymentSdkErrorLD
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData> = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleLiveEvent<Void> = paymentHelper.closeCardNoCvvFlow
    override val checkoutButtonDisabledStateLd: MutableLiveData<Boolean?> = MutableLiveData()
    override val toggleCartButtonContainer: MutableLiveData<Boolean?> = MutableLiveData()
    override val showCartPaymentTooltip: MutableLiveData<TooltipActionData?> = MutableLiveData()
    override val resolveActionItemData = MutableLiveData<ActionItemData?>()
    override val hideKeyboard = MutableLiveData<Unit?>()
    override val bottomButtonLD: MutableLiveData<ButtonData?> = MutableLiveData()
    override val showButtonLoaderLD = SingleLiveEvent<Boolean?>()
    override val showRefreshProgressContainerLD = SingleLiveEvent<Boolean?>()
    override val triggerDeeplinkLD = MutableLiveData<Pair<String, Int?>?>()
    override val finishPageLD = MutableLiveData<Boolean?>()
    override val snackbarDataLD = MutableLiveData<SnackbarSnippetDataType3?>()
    override val nitroOverlayLD: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    override val centerViewDataLD = MutableLiveData<ZWalletCartPageContainerData.CartCenterContainerData?>()
    override val updateCenterTextFieldLD = MutableLiveData<String?>()
    /**
     * Besides carrying the in-progress text, this mediator is wired in init to react to every
     * payment outcome event.
     */
    override val paymentInProgressLD = MediatorLiveData<ZTextData?>()
    override val pageBgColorLD = MutableLiveData<ColorData?>()
    override val disableBottomButtonLD = MutableLiveData<Boolean>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData?>()
    override val openSelectPaymentsPage: MutableLiveData<Pair<Int, Bundle?>?> = MutableLiveData()
    override val showAlert = MutableLiveData<AlertData?>()
    override val infoContainerLD = MutableLiveData<MultilineTextSnippetDataType5?>()
    /**
     * Carries the clear-clicked-state callback passed to onEditTextClicked, for the UI to run.
     */
    override val removeInfoContainerLD = MutableLiveData<(() -> Any?)?>()

    override fun updateButtonState(isEnabled: Boolean) {
    }

    /**
     * The stored value is added as "postback_params" to every later fetchCart request.
     */
    override fun setPostbackParams(postbackParams: String) {
        this.postBackParams = postbackParams
    }

    /**
     * Errors thrown in launched jobs are moved to Main before doOnError runs, because doOnError
     * sets LiveData values directly with .value, which must happen on the main thread.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> viewModelScope.launch(Dispatchers.Main) { doOnError() } }

    /**
     * Null until a page with payment SDK cart buttons has loaded; handleFormField uses this to
     * choose between refreshing the cart and validating the field locally.
     */
    override val cartButtonData: CartButtonNetworkData?
        get() = currentPageData?.paymentSdkData?.cartButtonsData

    /**
     * Latest page response, replaced in handleResult; most click handlers read their data from it
     * and do nothing when it is null.
     */
    private var currentPageData: ZWalletCartApiData? = null
    /**
     * Debounce job from handleOnTextChanged, cancelled and replaced on each new keystroke.
     */
    private var userTypedFetchPageJob: Job? = null
    private var fetchPageJob: Job? = null
    /**
     * Last text taken from the amount field; handleOnTextChanged stores "0" in place of an empty
     * string.
     */
    private var lastTextFieldData: String? = null
    /**
     * Pending request params; refreshCart and handleOnTextChanged add keys, fetchCart copies them
     * into its request, and handleResult clears them after reading "has_user_typed".
     */
    val changeMap = HashMap<String, Any?>()
    /**
     * Guards checkout and payment-method changes against repeat taps; payment outcomes, retry,
     * close, errors and each new page result set it back to false.
     */
    var isPlaceOrderActionRequestOngoing = false
    private var postBackParams: String? = null

    /**
     * Shows the SDK message as a toast only if it is non-null and non-empty, reports the error
     * under the message either way, and then puts the overlay into the same error state doOnError
     * uses.
     */
    fun handlePaymentSdkError(message: String?) {
        message?.let {
            it.takeIf { it.isNotEmpty() }?.let {
                showToastLD.value = it
            }
        }
        overlayData.horizontalOffset = 1
        overlayData.noContentViewData = ZWalletUtil.createNoContentData()
        WalletKitUtils.reportError(
            screenType = "ZWalletCartFragment",
            contextId = "Payments SDK error",
            errorMessage = message
        )
        nitroOverlayLD.value = overlayData
    }

    init {
        // A MediatorLiveData only watches its sources while it has an active observer, so these
        // payment events are handled only while the page observes paymentInProgressLD.
        paymentInProgressLD.addMediatorSource(paymentCancelledLD) {
            isPlaceOrderActionRequestOngoing = false
            paymentInProgressLD.value = null
        }
        paymentInProgressLD.addMediatorSource(paymentFailureLD) {
            isPlaceOrderActionRequestOngoing = false
            paymentInProgressLD.value = null
        }
        paymentInProgressLD.addMediatorSource(paymentSuccessfulLD) {
            isPlaceOrderActionRequestOngoing = false
            paymentInProgressLD.value = null
        }
        paymentInProgressLD.addMediatorSource(paymentSdkErrorLD) { message ->
            handlePaymentSdkError(message)
        }
        // Closing the payment flow only releases the checkout guard and leaves the progress text
        // as it is.
        paymentInProgressLD.addMediatorSource(paymentHelper.closeEvent) {
            isPlaceOrderActionRequestOngoing = false
        }
        // Empty observers that add these events as mediator sources while doing nothing with them
        // here.
        paymentInProgressLD.addMediatorSource(pollingFinishedLD) { }
        paymentInProgressLD.addMediatorSource(paymentMethodChangeLD) { }
        // A retry releases the guard first, because onCheckoutClicked returns early while the flag
        // is set; true skips the confirmation countdown.
        paymentInProgressLD.addMediatorSource(paymentHelper.retryEvent) {
            isPlaceOrderActionRequestOngoing = false
            onCheckoutClicked(true)
        }
        // Initial overlay setup; horizontalOffset is then set to 2 before loads, 1 on errors and 0
        // once a result is shown.
        overlayData.horizontalOffset = 2
        overlayData.spanCount = 5
        overlayData.verticalOffset = 1
        overlayData.elevation = R.layout.zwallet_payments_shimmer
        // The overlay's retry action reloads the page.
        overlayData.legacyData = { loadPage() }
        paymentHelper.launchInScope(this)
    }

    /**
     * Prefers the raw last typed text; otherwise uses the server's field text, passed through
     * sanitizeNumericString; returns "" when neither is present or both are empty.
     */
    fun getCurrentInputText(): String {
        val textFromPageData =
            lastTextFieldData?.takeIf { it.isNotEmpty() }
                ?: currentPageData?.pageContainer?.centerViewData?.textFieldData?.text?.text?.takeIf { it.isNotEmpty() }
                    ?.run { ZWalletUtil.sanitizeNumericString(this) }
                ?: ""
        return textFromPageData
    }

    /**
     * Copies the caller's map so the caller's changeMap is never changed here, then adds the
     * common params and calls the cart endpoint for this serviceType; a null response body yields
     * null.
     */
    override suspend fun fetchCart(
        map: HashMap<String, Any?>
    ): ZWalletCartApiData? {
        val map2 = HashMap<String, Any?>()
        map2.putAll(map)
        postBackParams?.let {
            map2["postback_params"] = it
        }

        // A caller-supplied amount wins: with map {amount: "500"} and initModel.amount 100, "500"
        // is sent.
        if (!map2.containsKey("amount")) {
            initModel?.amount?.let {
                map2["amount"] = it
            }
        }
        // Unlike amount, min_recharge_amount and source always replace any value already in the
        // map.
        initModel?.minRechargeAmount?.let {
            map2["min_recharge_amount"] = it
        }

        resolveSource()?.let {
            map2["source"] = it
        }
        // country_id is sent only when a WalletKitSdk communicator is registered.
        val extraMap = hashMapOf<String, Any?>()
        val communicator = WalletKitSdk.communicator
        if (communicator != null) {
            extraMap["country_id"] = communicator.getCountryId2()
        }
        map2.putAll(extraMap)
        val buildGetEndpoint = WalletKitUtils.buildEndpointUrl(
            serviceType,
            WalletKitEndpointType.ADD_MONEY_CART_ENDPOINT
        )
        return fetcher.fetchCartPageData(buildGetEndpoint, map2).body()
    }

    /**
     * Shared failure path for null pages and thrown errors: releases the checkout guard, clears
     * progress text and shows the no-content overlay.
     */
    fun doOnError() {
        isPlaceOrderActionRequestOngoing = false
        paymentInProgressLD.value = null
        overlayData.horizontalOffset = 1
        overlayData.noContentViewData = ZWalletUtil.createNoContentData()
        nitroOverlayLD.value = overlayData
    }

    /**
     * Must run on Main because it sets LiveData values directly; it also hands payment SDK data to
     * the helper before anything is shown.
     */
    internal suspend fun handleResult(pageData: ZWalletCartApiData) {
        currentPageData = pageData
        pageData.paymentSdkData?.let {
            paymentHelper.handlePaymentData(it)
        }
        // Read before clear(), because the clear removes the key and later responses would not
        // know the user typed.
        val hasUserTyped = changeMap["has_user_typed"] as? Boolean
        changeMap.clear()
        isPlaceOrderActionRequestOngoing = false
        val data = currentPageData ?: return
        val inputText = data.pageContainer?.centerViewData?.textFieldData?.text?.text
        // When the user typed, the field is told not to overwrite what they entered with the
        // server's text.
        currentPageData?.pageContainer?.centerViewData?.shouldNotUpdateInputFieldText = hasUserTyped ?: false
        // Drop the leading zero of the entered amount
        if (inputText != null && inputText.startsWith("0")) {
            var trimmedText = ""
            if (inputText != "") {
                // Only one character is removed: "0500" becomes "500", but "00500" becomes "0500".
                trimmedText = inputText.substring(1)
            }
            currentPageData?.pageContainer?.centerViewData?.textFieldData?.text?.text = trimmedText
        }
        // A new page ends any checkout in progress, so the progress text goes away and the overlay
        // switches to content.
        paymentInProgressLD.value = null
        overlayData.horizontalOffset = 0
        nitroOverlayLD.value = overlayData
        if (data.headerData != null) {
            headerDataLD.value = data.headerData
        }
        snackbarDataLD.value = data.bottomContainerData?.bottomSnackbar
        // An action sent with the page is resolved at once by the UI.
        data.pageLoadActionData?.let {
            resolveActionItemData.value = it
        }
        data.pageContainer?.let { pageContainer ->
            centerViewDataLD.value = pageContainer.centerViewData
            bottomButtonLD.value = pageContainer.bottomViewData?.bottomButton
            val infoContainerData = pageContainer.bottomViewData?.infoContainerData
            // The info container's spacing, white primary background and margins are set here in
            // the client, overriding whatever the response held.
            infoContainerData?.betweenItemSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            infoContainerData?.bgColor = ColorData(
                "white",
                "500",
                bucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
            )
            infoContainerData?.layoutConfigData = LayoutConfigData(
                0, 0, 0, 0, 0, 0,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_micro
            )
            infoContainerData?.marginLayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro)
            infoContainerLD.value = infoContainerData
        }
        pageBgColorLD.value = data.pageBgColorData
        // The page amount is passed to the helper's showMessage, as handleFormField does with
        // typed text.
        currentPageData?.paymentSdkData?.amount?.let {
            paymentHelper.showMessage(it)
        }
        currentPageData?.let {
            AtomicLibInit.createTrackingProvider()?.trackEvent(it, "impression")
        }
    }

    /**
     * Replaces the progress text with an empty ZTextData, which the mediator clears again on any
     * payment outcome.
     */
    fun resetPaymentInProgress() {
        paymentInProgressLD.value = ZTextData.create(25, TextData(""))
    }

    /**
     * Full reload: shows the loading overlay, hides the keyboard and replaces any running fetch,
     * so only the newest response reaches handleResult.
     */
    override fun loadPage() {
        overlayData.horizontalOffset = 2
        nitroOverlayLD.value = overlayData
        hideKeyboard.value = Unit
        if (fetchPageJob?.isActive == true) {
            fetchPageJob?.cancel()
        }
        // Runs on Default from coroutineContext, fetches on IO, then applies the result on Main.
        fetchPageJob = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // The link's query params (as loadCartPage sends them) go with the changes, so the
                // amount and source that opened the page reach it.
                val pageData = fetchCart(HashMap<String, Any?>(initModel?.deeplinkQueryParams ?: hashMapOf()).apply { putAll(changeMap) })
                withContext(Dispatchers.Main) {
                    if (pageData != null) {
                        handleResult(pageData)
                    } else {
                        doOnError()
                    }
                }
            }
        }
    }

    /**
     * Returns true to consume the back press only when the page supplies a confirmation dialog,
     * which is then shown.
     */
    override fun onBackPressed(): Boolean {
        currentPageData?.backButtonDialogData?.let {
            showAlert.value = it
            hideKeyboard.value = Unit
            return true
        }
        return false
    }

    /**
     * A "source" in the deeplink query params wins over initModel.source; null when neither
     * exists.
     */
    fun resolveSource(): String? {
        initModel?.deeplinkQueryParams?.get("source")?.let {
            return it.toString()
        }
        return initModel?.source
    }

    /**
     * Ignored while a place-order request is running; tracks the tap with the current payment
     * method type, which is the text "null" when no instrument is set.
     */
    override fun onChangePaymentClicked() {
        if (isPlaceOrderActionRequestOngoing) {
            return
        }
        currentPageData?.paymentSdkData?.cartButtonsData?.paymentMethodButton?.let {

            AtomicLibInit.createTrackingProvider()?.trackEvent(
                it,
                "tap",
                mapOf("var3" to paymentHelper.paymentInstrument?.paymentMethodType.toString())
            )
        }
        paymentHelper.onChangePaymentClicked()
    }

    /**
     * Only a successful result with data from the payment selection page (request code 101)
     * applies the chosen method and goes straight to checkout; other request codes go to the
     * helper, and a cancelled selection does nothing.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == SELECT_PAYMENTS_PAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                paymentHelper.handleActivityIntent(intent)
                paymentHelper.handleNextAction(NextActionType.PLACE_ORDER)
                resetPaymentInProgress()
                onCheckoutClicked(true)
            }
        } else {
            paymentHelper.handleActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Only "cancel_transaction" acts: it reports the track id to the helper, if there is one, and
     * finishes the page with false.
     */
    override fun handleAlertButtonClick(buttonData: ButtonData?) {
        if (buttonData?.clickAction?.actionType == "cancel_transaction") {
            initModel?.trackId?.let {
                paymentHelper.setPaymentStatus(it)
            }
            finishPageLD.value = false
        }
    }

    /**
     * Debounced refresh: typing "5" then "50" within the delay cancels the first job, so one
     * request goes out with amount "50"; an empty field becomes "0", and unchanged text returns
     * early.
     */
    override fun handleOnTextChanged(text: String?) {
        val newText = if (text == "") "0" else text
        if (lastTextFieldData == newText) {
            return
        }
        lastTextFieldData = newText

        // Cancelling fetchPageJob too keeps an older response from overwriting the page while the
        // user is still typing.
        userTypedFetchPageJob?.cancel()
        fetchPageJob?.cancel()
        userTypedFetchPageJob = launch(Dispatchers.Main + exceptionHandler) {
            // The page can set the debounce delay; it defaults to 700 ms.
            delay(currentPageData?.apiCallDelayInMillis ?: 700)
            changeMap["has_user_typed"] = true
            refreshCart(false)
        }
    }

    override fun onFocusChange(isFocused: Boolean) {
    }

    /**
     * Collects the order params for the helper, then either checks out at once or starts a timed
     * confirmation for pending payments; it returns early while another place-order request is
     * running.
     */
    override fun onCheckoutClicked(fromPaymentSelection: Boolean) {
        hideKeyboard.value = Unit
        if (isPlaceOrderActionRequestOngoing) {
            return
        }
        val additionalParams = HashMap<String, String?>()
        // toInt() drops any fraction, so a threshold of 99.9 would be sent as "99".
        val thresholdAmount = currentPageData?.pageContainer?.centerViewData?.checkboxContainerData?.thresholdAmount
        thresholdAmount?.let {
            additionalParams["auto_add_threshold_amount"] = it.toInt().toString()
        }
        val rechargeAmountValue = getCurrentInputText()
        additionalParams["amount"] = rechargeAmountValue
        currentPageData?.paymentSdkData?.businessFeatures?.let {
            additionalParams["business_s2s_features"] = JSONArray(it).toString()
        }
        val paymentType = paymentHelper.paymentInstrument?.paymentMethodType ?: ""
        additionalParams["payment_method_type"] = paymentType

        val paymentMethodId = paymentHelper.paymentInstrument?.paymentMethodId ?: ""
        additionalParams["payment_method_id"] = paymentMethodId
        // This local name hides the constructor's serviceType: the payment params use the page's
        // value, or "ZM_RECHARGE" when it is absent.
        val serviceType = currentPageData?.paymentSdkData?.serviceType ?: "ZM_RECHARGE"
        additionalParams["service_type"] = serviceType
        resolveSource()?.let {
            additionalParams["source"] = it
        }
        paymentHelper.updatePaymentParams(ZWalletUtil.copyToHashMap(additionalParams))
        // Coming from payment selection or a retry, checkout goes straight to the helper with no
        // tap tracking or confirmation.
        if (fromPaymentSelection) {
            paymentHelper.onCheckoutClicked()
        } else {
            currentPageData?.paymentSdkData?.cartButtonsData?.rightButtonData?.let {
                AtomicLibInit.createTrackingProvider()?.trackEvent(
                    it,
                    "tap",
                    mapOf("var3" to paymentHelper.orderId)
                )
            }
            // For a pending payment the guard is set before the countdown; one callback clears the
            // progress text and checks out, the other only releases the guard.
            if (paymentHelper.isPaymentPending()) {
                if (isPlaceOrderActionRequestOngoing.not()) {
                    isPlaceOrderActionRequestOngoing = true
                    val confirmationData = currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData
                    confirmationData?.title?.text =
                        AtomicLibInit.requireContext().getString(R.string.paying, "")
                    // Seconds from the page become milliseconds: no time gives 3 * 1000 = 3000 ms.
                    val time = (confirmationData?.time ?: 3L) * 1000L
                    startPlaceOrderProgress.value =
                        DineActionProgressData(
                            100,
                            0,
                            time,
                            ZTextData.create(25, confirmationData?.title),
                            confirmationData?.button,
                            ColorData("green", "300"),
                            ColorData("teal", "400"),
                            {
                                resetPaymentInProgress()
                                paymentHelper.onCheckoutClicked()
                            },
                            {
                                isPlaceOrderActionRequestOngoing = false
                            }
                        )
                }
            } else {
                // The guard is set only when checkout is enabled, but the helper's
                // onCheckoutClicked is called in both cases.
                if (paymentHelper.isCheckoutEnabled()) {
                    isPlaceOrderActionRequestOngoing = true
                    resetPaymentInProgress()
                }
                paymentHelper.onCheckoutClicked()
            }
        }
    }

    /**
     * postValue lets this be called off the main thread; the value arrives on Main later.
     */
    override fun onCheckboxClicked(actionItemData: ActionItemData?) {
        resolveActionItemData.postValue(actionItemData)
    }

    override fun onCheckboxContainerRightButtonClicked(actionItemData: ActionItemData?) {
        resolveActionItemData.postValue(actionItemData)
    }

    /**
     * isFocused is not used; only the callback is forwarded.
     */
    override fun onEditTextClicked(
        isFocused: Boolean?,
        clearClickedStateAction: (() -> Any)?
    ) {
        removeInfoContainerLD.postValue(clearClickedStateAction)
    }

    /**
     * Shows the in-progress state before the helper starts the retry.
     */
    override fun retryPayment() {
        resetPaymentInProgress()
        paymentHelper.retryPayment()
    }

    override fun handleBottomBottom(actionItemData: ActionItemData?) {
        // The tap is tracked with the typed amount as a number; null or text that does not parse
        // gives 0.0.
        currentPageData?.pageContainer?.bottomViewData?.bottomButton?.let { clickedButton ->
            AtomicLibInit.createTrackingProvider()?.trackClick(
                clickedButton,
                mapOf(
                    "amount" to (lastTextFieldData?.toDoubleOrNull() ?: 0.0)
                )
            )
        }
        // With no action, the button opens payment selection under request code 101, and its
        // result comes back through handleActivityResult.
        if (actionItemData != null){
            handleClickActions(actionItemData)
        } else {
            // The same getCurrentInputText value fills both amount and amountText in the request.
            openSelectPaymentsPage.value =
                Pair(SELECT_PAYMENTS_PAGE_REQUEST_CODE, Bundle().apply {
                    PaymentOptionsPageType.SELECT.let {
                        putSerializable("page_option_page_type", it)
                    }
                    PaymentMethodRequest(
                        amount = getCurrentInputText(),
                        additionalParams = currentPageData?.paymentSdkData?.additionalParams,
                        priceText = currentPageData?.paymentSdkData?.priceText,
                        onlinePaymentFlag = currentPageData?.paymentSdkData?.onlinePaymentFlag,
                        businessFeatures = currentPageData?.paymentSdkData?.businessFeatures,
                        amountText = getCurrentInputText()
                    ).let { putSerializable("payment_method_request", it) }
                })
        }

    }

    /**
     * Deeplinks with a non-empty url open either for a result, when they have a request code, or
     * as a final hop that publishes WalletEventKeyOne and finishes the page with true; all other
     * actions go to the UI resolver.
     */
    override fun handleClickActions(actionItemData: ActionItemData?) {
        if (actionItemData == null) {
            return
        }
        if (actionItemData.actionData is DeeplinkActionData) {
            (actionItemData.actionData as? DeeplinkActionData)
                ?.takeIf { !it.url.isNullOrEmpty() }
                ?.let { deeplinkData ->
                    val requestCode = deeplinkData.requestCode
                    if (requestCode != null) {
                        triggerDeeplinkLD.value = Pair(deeplinkData.url!!, requestCode.toInt())
                    } else {
                        triggerDeeplinkLD.value = Pair(deeplinkData.url!!, null)
                        EventBus.publish(Event(WalletEventKeyOne))
                        finishPageLD.value = true
                    }
                }
        } else {
            resolveActionItemData.value = actionItemData
        }
    }

    override fun handleDropdownClick(actionItemData: ActionItemData?) {

    }

    /**
     * With cart buttons present, edits refresh the cart; otherwise the field is checked locally:
     * the helper gets the sanitized text, the raw text is stored, and the bottom button is enabled
     * only when the field is valid.
     */
    override fun handleFormField(formFieldData: FormFieldData) {
        val text = (formFieldData as? TextFieldData)?.text?.text
        if (cartButtonData != null){
            handleOnTextChanged(text)
        } else {
            text?.let {
                paymentHelper.showMessage(ZWalletUtil.sanitizeNumericString(it))
            }
            lastTextFieldData = text
            if ((formFieldData as? TextFieldData)?.isValid == true) {
                disableBottomButtonLD.value = false
            } else {
                disableBottomButtonLD.value = true
            }
        }
    }

    /**
     * Loader state for action API calls: onStarted shows both loaders and onSuccess hides them;
     * onFailure changes neither.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        showButtonLoaderLD.value = false
        showRefreshProgressContainerLD.value = false

    }

    override fun onStarted() {
        showButtonLoaderLD.value = true
        showRefreshProgressContainerLD.value = true

    }

    override fun onFailure(errorResponse: ApiCallActionResponse?, request: Request?) {
    }

    /**
     * Tells the helper the payment is complete, stops any running fetch, then adds the payment
     * method, validity, source, threshold and amount to changeMap before fetching.
     */
    override fun refreshCart(showOverLay: Boolean) {
        if (showOverLay) {
            overlayData.horizontalOffset = 2
            nitroOverlayLD.value = overlayData
        }
        paymentHelper.onPaymentCompleted()
        fetchPageJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        val paymentMethodType = paymentHelper.paymentInstrument?.paymentMethodType ?: ""
        changeMap["payment_method_type"] = paymentMethodType
        val paymentMethodId = paymentHelper.paymentInstrument?.paymentMethodId ?: ""
        changeMap["payment_method_id"] = paymentMethodId
        // The key holds the negation of isValid, so a valid field sends false, and no page data
        // gives isValid true and sends false.
        val isCheckoutButtonDisabled = currentPageData?.pageContainer?.centerViewData?.textFieldData?.isValid ?: true
        changeMap["is_checkout_button_disabled"] = !isCheckoutButtonDisabled
        resolveSource()?.let {
            changeMap["source"] = it
        }
        currentPageData?.pageContainer?.centerViewData?.checkboxContainerData?.thresholdAmount?.let {
            changeMap["auto_add_threshold_amount"] = it.toInt().toString()
        }
        // A current amount of "250" overwrites any amount already in changeMap, and this value
        // then wins over initModel.amount in fetchCart.
        val amount = getCurrentInputText()
        changeMap["amount"] = amount
        refreshCartCall()
    }

    /**
     * Unlike loadPage, this fetch sends only changeMap, without the deeplink query params.
     */
    private fun refreshCartCall() {
        fetchPageJob = launch(Dispatchers.IO + exceptionHandler) {
            val pageData = fetchCart(changeMap)
            withContext(Dispatchers.Main) {
                if (pageData != null) {
                    handleResult(pageData)
                } else {
                    doOnError()
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the payment selection page, used when opening it and when matching its
         * result.
         */
        const val SELECT_PAYMENTS_PAGE_REQUEST_CODE = 101
    }


}
