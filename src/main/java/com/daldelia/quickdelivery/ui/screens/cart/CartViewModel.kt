/*
 * Drives the cart screen: it loads the cart page, can render a cached instant-cart response before
 * the network fetch, and turns payment-flow state changes into cart actions and loading statuses.
 * listenToPaymentUpdates subscribes to four global store slices for the current paymentIdentifier.
 * Their collectors share paymentHandler.enabled, which decides whether an instrument or promo
 * update reloads the cart. An INITIATED_TRANSACTION state reaches initiatePayment and then
 * onPaymentCompletion, which starts PollingManager. PollingManager calls
 * pollingDataHandler.fetchData, which calls getOrderStatus, and every result is posted to
 * orderStatusResponseLd. Loading statuses are plain strings posted to cartLoadingStatusLd.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartAction
import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FinishCart
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.getShimmerLayoutRes
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingDataHandler
import com.calvizo.calvizoCommonsKit.utils.helpers.PollingManager
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.calvizo.performance.PerformanceManagers
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.CartItemsAdapterUpdater
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.service.store.cart.actions.CartSessionMapAction
import com.daldelia.quickdelivery.service.store.cart.selectors.getSessionValue
import com.daldelia.quickdelivery.service.store.payment.selectors.getOrderId
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPaymentInstrument
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPromotionPaymentData
import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import com.daldelia.quickdelivery.ui.factory.SnippetTemplatizer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.CartCwTransformer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.extensions.prepareCartResponse
import com.daldelia.quickdelivery.ui.screens.cart.managers.CartPaymentHandler
import com.daldelia.quickdelivery.ui.screens.cart.managers.CartPaymentListener
import com.daldelia.quickdelivery.ui.screens.cart.models.CartModel
import com.daldelia.quickdelivery.ui.screens.cart.models.ShareStatus
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionFactory
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartApiUtils
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * When cartModel is null, cartType and everything derived from it fall back to the global
 * CartDataProvider.
 */
class CartViewModel(
    val repo: CartRepository,
    initialParamsListener: InitialParamsProvider,
    override val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val cartModel: CartModel? = null
) : CwViewModel(repo, initialParamsListener, snippetInteractionProvider) {
    /**
     * Each listener job is kept so that listenToPaymentUpdates can cancel the previous collector
     * before relaunching; repeated calls never stack duplicate subscriptions.
     */
    private var instrumentUpdateListenerJob: Job? = null
    /**
     * Written only by setShimmerLoadingOverlay; it is true while a dimming shimmer overlay is
     * showing.
     */
    var isBackDisabled: Boolean = false
        private set

    private var promoUpdateListenerJob: Job? = null

    private var sdkStateListener: Job? = null
    private var transactionStateListenerJob: Job? = null
    /**
     * Starts at SUCCESS; fetchApiActionData posts SUCCESS again after each fetch that returns
     * without throwing.
     */
    val _shareStatusLd = MutableLiveData(ShareStatus.SUCCESS)
    /**
     * Starts at the checkout shimmer status; later values include "SUCCESS", "LOADING_SHIMMER" and
     * "INITIAL_LOADING_SHIMMER", always set through postValue so any thread may update it.
     */
    private val _cartLoadingStatusLd = MutableLiveData<String>("LOADING_CHECKOUT_SHIMMER")
    private val _orderStatusResponseLd = MutableLiveData<OrderStatusResponse>()

    val cartLoadingStatusLd: LiveData<String>
        get() = _cartLoadingStatusLd
    /**
     * Recomputed on every read; a cartType from cartModel wins over the provider's value.
     */
    val cartType: String
        get() = cartModel?.cartType ?: CartDataProvider.getCartType()

    /**
     * Keys every payment store subscription and the PaymentFlowDispatcher state, so it must be
     * stable while listeners run; it is recomputed from cartType on each read.
     */
    val paymentIdentifier: String
        get() = CartUtils.normalizeCartType(cartType)

    val shareStatusLd: LiveData<ShareStatus>
        get() = _shareStatusLd

    /**
     * Lazily built listener handed to paymentHandler; it converts payment events into cart actions
     * dispatched through handleActions.
     */
    val cartPaymentInteractions by lazy {
        object : CartPaymentListener {
            override fun showPaymentError(message: String) {
                handleActions(listOf(
                    CartActionFactory.showToastAction(
                        message
                    )
                ))
            }

            override fun hideProgress() {
                handleActions(listOf(
                    CartActionFactory.paymentFallbackObserversAction()
                ))
            }

            /**
             * Only posts the given status to the cart loading LiveData; no request is made here.
             */
            override fun onRetryPayment(loadingStatus: String) {
                postCartLoadingStatusLD(loadingStatus)
            }

            /**
             * Suspends while order-status polling is started for the given identifier and cart.
             */
            override suspend fun initiatePayment(
                identifier: String,
                cartId: String
            ) {
                onPaymentCompletion(
                    identifier = identifier,
                    cartId = cartId
                )
            }

            /**
             * Reads the selected instrument for this identifier and dispatches an update_cart
             * action with the checkout shimmer. The wallet bifurcation payload is null when no
             * instrument or no zomatoMoney is stored. The reload is then logged through
             * trackCartReloaded.
             */
            override fun onPaymentSuccess() {
                val paymentInstrumentState =
                    getDefaultPreferencesManager().state
                val paymentInstrument =
                    paymentInstrumentState.getPaymentInstrument(paymentIdentifier)
                val updateCartActionData = UpdateCartActionData(
                    cartLoadingStatus = "LOADING_CHECKOUT_SHIMMER"
                )
                updateCartActionData.updatePayload(
                    UpdateCartAction.ZMoneyBifurcationAction(paymentInstrument?.zomatoMoney?.walletLevelBifurcationSerialized)
                )
                handleActions(
                    listOf(
                        ActionItemData(
                            "update_cart",
                            updateCartActionData
                        )
                    )
                )
                trackCartReloaded()
            }
        }
    }
    /**
     * Lazily created around cartPaymentInteractions; the store collectors toggle its enabled flag
     * and call its listener with safe calls.
     */
    val paymentHandler by lazy {
        CartPaymentHandler(cartPaymentInteractions)
    }

    val orderStatusResponseLd: LiveData<OrderStatusResponse>
        get() = _orderStatusResponseLd

    /**
     * Adapts the order-status endpoint to PollingManager; the map keys read here are the ones
     * onPaymentCompletion writes.
     */
    val pollingDataHandler by lazy {
        object : PollingDataHandler {
            override suspend fun fetchData(
                pollStartTs: Long,
                pollingData: HashMap<String, Any>?,
                transactionId: String?
            ): OrderStatusResponse? {
                // A missing key or a non-String value becomes an empty string. An empty cartId
                // makes getOrderStatus return null without a request.
                val orderId = pollingData?.get("payments_order_id") as? String ?: ""
                val cartId = pollingData?.get("cart_id") as? String ?: ""
                return getOrderStatus(
                    paymentInitiateTs = pollStartTs,
                    paymentsOrderId = orderId,
                    cartId = cartId
                )
            }

            override fun getErrorMessage(data: Any?): String? = null
            /**
             * The unchecked cast throws ClassCastException for any other type. Only
             * "ORDER_CREATED" and "PAYMENT_FAILED" are reported as terminal; every other status
             * counts as non-terminal.
             */
            override fun isTerminalState(data: Any): Boolean {
                data as OrderStatusResponse
                return data.status == "ORDER_CREATED" ||
                        data.status == "PAYMENT_FAILED"
            }

            override fun getRefreshInterval(data: Any): Long {
                data as OrderStatusResponse
                // refreshInterval is scaled by 1000, so a response with refreshInterval 3 yields
                // 3000.
                return data.refreshInterval * 1000
            }

            override fun handleData(data: Any?) {
                // Null data is posted as well, so observers must accept a null
                // OrderStatusResponse.
                _orderStatusResponseLd.postValue(data as OrderStatusResponse?)
            }

            override fun getInitialDelay(data: Any): Long {
                // Returns the response timestamp as is, with no scaling, unlike
                // getRefreshInterval.
                return (data as OrderStatusResponse).timestamp
            }
        }
    }
    /**
     * The initializer reads pollingDataHandler during construction, so that lazy value is always
     * created when the view model is built.
     */
    private val pollingHelper = PollingManager<OrderStatusResponse>(pollingDataHandler)
    /**
     * Set in init to a single finish_cart action.
     */
    var onDbUpdateActions: List<ActionItemData>?

    init {
        // The toolbar config is set here only when cart padding is off;
        // getLoadingErrorOverlaySizeType branches on the same flag.
        if (!CartDataProvider.isCartPaddingEnabled()) {
            _toolbarConfig.value = CartDataProvider.toolbarConfig(null, null)
        }
        // Every new view model resets this identifier's payment action state to NOT_ATTEMPTED.
        // That state falls into the transaction listener's else branch and triggers nothing.
        PaymentFlowDispatcher.setPaymentActionState(paymentIdentifier, PaymentActionState.NOT_ATTEMPTED)
        onDbUpdateActions = listOf(
            ActionItemData("finish_cart", FinishCart())
        )
    }

    override val screenType: ScreenType get() = ScreenType.Cart

    override fun getLoadingErrorOverlaySizeType(): LoadingErrorOverlaySizeType {
        return if (CartDataProvider.isCartPaddingEnabled()) {
            LoadingErrorOverlaySizeType.FULL_SCREEN_WITH_PADDING
        } else {
            LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS
        }
    }

    fun disableSyncPaymentWithCart() {
        // With enabled false, the instrument listener skips its reload branch and the promo
        // listener always reloads.
        paymentHandler.enabled = false
    }

    override fun getDiffUtilAdapterUpdater(itemList: List<UniversalRvData>): CartItemsAdapterUpdater {
        return CartItemsAdapterUpdater(itemList)
    }

    override fun doOnAppRefresh() {
        // An app refresh reloads the cart with the default "LOADING_NON_BLOCKING" status and no
        // extra calls.
        triggerReloadCartActions()
    }

    /**
     * Reads the rule-set map from the cart session. For each entry, the actions of the first
     * matching rule in its list are handled. When no rule matches, handleActions receives null. A
     * value that is not a List throws ClassCastException.
     */
    fun evaluateSnippetRuleSet() {
        val ruleSets = getDefaultPreferencesManager().state.getSessionValue("cart_snippet_rule_set", null) as? HashMap<*, *>
        if (ruleSets != null) {
            for (entry in ruleSets.entries) {
                @Suppress("UNCHECKED_CAST")
                val ruleValidationData = RuleEngine.findFirstMatchingRule(entry.value as List<RuleValidationData>)
                handleActions(ruleValidationData?.actions)
            }
        }
    }

    /**
     * Debounces by actionId: a new call cancels the pending job with the same id. Example: with
     * debounceTime 300, a second call 100 ms after the first cancels the first during its delay,
     * so only the second fetch runs. Cancellation is not delivered to CoroutineExceptionHandler,
     * so a cancelled job never fires failureActions. Only thrown errors do.
     */
    override fun fetchApiActionData(fetchApiData: FetchApiActionData, requestSource: Int) {
        debounceJobMap[fetchApiData.actionId]?.cancel()
        val failureActions = fetchApiData.failureActions
        val job = viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                handleActions(failureActions)
            }
        ) {
            fetchApiData.debounceTime?.let { delay(it) }
            val fetchApiResponse = ApiActionFetcher.executeFetchApiAction(repo, fetchApiData)
            // Posted whenever the fetch returns, even if the response is not a
            // FetchApiResponseModel and nothing is emitted.
            _shareStatusLd.postValue(ShareStatus.SUCCESS)
            (fetchApiResponse as? FetchApiResponseModel)?.let { fetchApiMutableFlow.emit(it) }
        }
        // Calls without an actionId are never stored, so they cannot be cancelled by later calls.
        fetchApiData.actionId?.let {
            debounceJobMap[it] = job
        }
    }

    override fun fetchPageResponse(
        requestType: ApiRequestType,
        forceRefresh: Boolean,
        source: String?
    ) {
        // The address button is disabled through a consume action before any loading begins.
        handleActions(listOf(
            ActionItemData(
                "consume_actions",
                ConsumeActionsData("z_address_button_disable")
            )))
        viewModelScope.launch(defaultExceptionHandler) {
            //handle instant cart if enabled
            if(!forceRefresh && InstantCartHelper.enabled){
                // With no network, or with a quick-checkout cart source, the cache is skipped and
                // the attribute is recorded as false.
                val isQchActive = cartModel?.cartSource == "QUICK_CHECKOUT"
                if(!NetworkUtils.isNetworkAvailable(CommonsKitConfig.getApplicationContext()) || isQchActive){
                    PerformanceManagers.getFirebaseManager().putAttribute(
                        "cart_launch_to_render",
                        "is_instant_cart",
                        false.toString())
                }else{
                    // An expired cache is cleared first, so the null check below treats it as
                    // absent.
                    if(InstantCartHelper.isCacheExpired()){
                        InstantCartHelper.clearCache()
                    }
                    if(InstantCartHelper.cachedResponse == null){
                        PerformanceManagers.getFirebaseManager().putAttribute(
                            "cart_launch_to_render",
                            "is_instant_cart",
                            false.toString())
                    }else{
                        if(InstantCartHelper.isCacheExpired()){
                            InstantCartHelper.clearCache()
                        }
                        // The cached response is prepared, transformed and handed to
                        // handleResponseBase before the network request is made.
                        InstantCartHelper.cachedResponse?.let {
                            it.prepareCartResponse()
                            handleResponseBase(requestType, null, CartCwTransformer.transformCartResponse(it))
                            PerformanceManagers.getFirebaseManager().putAttribute(
                                "cart_launch_to_render",
                                "is_instant_cart",
                                true.toString())
                        }
                    }
                }
            }else{
                PerformanceManagers.getFirebaseManager().putAttribute(
                    "cart_launch_to_render",
                    "is_instant_cart",
                    false.toString())
            }
            // Runs inside the same coroutine after the instant-cart branch, so the regular fetch
            // always follows any cached render.
            super.fetchPageResponse(requestType, forceRefresh, source)
        }
    }

    /**
     * Cancels the in-flight default API job so its response cannot land after the count change,
     * then posts a checkout strip update with the flags false and true.
     */
    fun handleItemCountModify() {
        defaultApiJob?.cancel()
        postUniversalListEvent(
            LayoutDetailsItemUpdater(UpdateCheckoutStripSnippetData(false, true))
        )
    }

    override fun onAddressChanged(locationAndAddress: LocationAndAddress) {
        // actionMap is cleared before the reload is triggered for the new address.
        actionMap.clear()
        triggerReloadCartActions()
    }

    override fun onLoadingAddressChange(locationAndAddress: LocationAndAddress) {
        // Shows the initial shimmer while the new address is still loading.
        postCartLoadingStatusLD("INITIAL_LOADING_SHIMMER")
    }

    fun postCartLoadingStatusLD(cartStatus: String) {
        _cartLoadingStatusLd.postValue(cartStatus)
    }


    /**
     * Showing the shimmer builds overlay data from the layout resolved for shimmerJsonFile; hiding
     * it sets empty overlay data. Back is disabled only when the shimmer shows and dimming is
     * required, so hiding always re-enables back.
     */
    fun setShimmerLoadingOverlay(showShimmer: Boolean, shimmerJsonFile: String? = null, isDimmingRequired: Boolean = true) {
        var loadingErrorOverlayDataType: LoadingErrorOverlayDataType
        if (showShimmer) {
            val shimmerLayoutRes = getShimmerLayoutRes(shimmerJsonFile)
            loadingErrorOverlayDataType = LoadingErrorOverlayDataType.loadingWithDefaults(screenType, shimmerLayoutRes)
        } else {
            loadingErrorOverlayDataType = LoadingErrorOverlayDataType.none(screenType)
        }
        setLoadingOverlayData(loadingErrorOverlayDataType)
        isBackDisabled = showShimmer && isDimmingRequired
    }

    override fun shouldRemoveLoadingOverlayOnLocationTriggered(): Boolean {
        // Returning false keeps the loading overlay in place when a location trigger fires.
        return false
    }

    /**
     * An empty cartId returns null without a network call. poll_start_ts is sent only when the
     * timestamp is non-zero. transaction_id is always sent, even as an empty string.
     */
    private suspend fun getOrderStatus(paymentInitiateTs: Long, paymentsOrderId: String, cartId: String): OrderStatusResponse? {
        if (cartId.isEmpty()) {
            return null
        }
        val queryMap = hashMapOf<String, String>()
        if (paymentInitiateTs != 0L) {
            queryMap["poll_start_ts"] = paymentInitiateTs.toString()
        }
        queryMap["transaction_id"] = paymentsOrderId
        return repo.service.getOrderStatus(cartId, queryMap)
    }

    /**
     * Starts four collectors on the global store, each keyed by the identifier captured at launch.
     * If cartType changes later, this must be called again to follow the new identifier.
     */
    fun listenToPaymentUpdates() {
        sdkStateListener?.cancel()
        val sdkIdentifier = paymentIdentifier
        sdkStateListener = viewModelScope.launch {
            // payment SDK state of this identifier
            getDefaultPreferencesManager().subscribeGlobal(
                StateSelectorFunction(sdkIdentifier, 13)
            ).second.collect {
                when(it) {
                    // A payment SDK failure shows a generic error and returns the loading status
                    // to "SUCCESS", but only when the handler has a listener.
                    PaymentSdkState.FAILED -> {
                        paymentHandler.listener?.let { listener ->
                            listener.showPaymentError(ResourceUtils.getString(R.string.something_went_wrong_please_try_again))
                            listener.onRetryPayment("SUCCESS")
                        }
                    }
                    else -> {}
                }
            }
        }
        transactionStateListenerJob?.cancel()
        val transactionIdentifier = paymentIdentifier
        // States that open an instrument picker set enabled true, so the next instrument or promo
        // update reloads the cart. Abort, success and failure states set it false.
        transactionStateListenerJob = viewModelScope.launch(apiCoroutineContext) {
            // payment action state of this identifier
            getDefaultPreferencesManager().subscribeGlobal(StateSelectorFunction(transactionIdentifier, 14)).second.collect {
                paymentHandler.let { paymentHandler ->
                    val listener = paymentHandler.listener
                    when (it) {
                        PaymentActionState.FETCHING_DEFAULT_INSTRUMENT -> {
                            listener?.onRetryPayment("LOADING_CHECKOUT_SHIMMER")
                        }
                        PaymentActionState.TRANSACTION_SUCCESSFUL -> {
                            // enabled is cleared before onPaymentSuccess, so a later instrument
                            // emission does not take the enabled branch and reload a second time.
                            paymentHandler.enabled = false
                            listener?.onPaymentSuccess()
                        }
                        PaymentActionState.TRANSACTION_FAILED -> {
                            // Both enabled and the progress reset happen only when a listener
                            // exists.
                            listener?.let { paymentListener ->
                                paymentHandler.enabled = false
                                paymentListener.hideProgress()
                                paymentListener.onRetryPayment("SUCCESS")
                            }
                        }
                        PaymentActionState.SELECTING_INSTRUMENT -> {
                            paymentHandler.enabled = true
                            listener?.onRetryPayment("SUCCESS")
                        }
                        PaymentActionState.INSTRUMENT_SELECTION_ABORTED -> {
                            paymentHandler.enabled = false
                            listener?.onRetryPayment("SUCCESS")
                        }
                        PaymentActionState.INITIATED_CONSENT_REDIRECT -> {
                            listener?.onRetryPayment("LOADING_SHIMMER")
                        }
                        PaymentActionState.TRANSACTION_ABORTED -> {
                            listener?.let { paymentListener ->
                                paymentListener.showPaymentError(ResourceUtils.getString(R.string.transaction_cancelled))
                                paymentListener.onRetryPayment("SUCCESS")
                            }
                        }
                        PaymentActionState.DEFAULT_INSTRUMENT_FETCH_FAILED -> {
                            listener?.onRetryPayment("SUCCESS")
                        }
                        PaymentActionState.INITIATED_TRANSACTION -> {
                            // The collector stays suspended while initiatePayment runs with the
                            // current cart id from CartDataProvider.
                            listener?.initiatePayment(transactionIdentifier, CartDataProvider.getCartId())
                        }
                        PaymentActionState.SELECTING_RETRY_INSTRUMENT -> {
                            paymentHandler.enabled = true
                            listener?.onRetryPayment("LOADING_SHIMMER")
                        }
                        PaymentActionState.RETRY_INSTRUMENT_ABORTED -> {
                            paymentHandler.enabled = false
                            listener?.onRetryPayment("SUCCESS")
                        }
                        PaymentActionState.SELECTING_PROMO_BASED_PAYMENT_INSTRUMENT -> {
                            paymentHandler.enabled = true
                            listener?.onRetryPayment("LOADING_SHIMMER")
                        }
                        PaymentActionState.PROMO_BASED_PAYMENT_INSTRUMENT_ABORTED -> {
                            paymentHandler.enabled = false
                            listener?.onRetryPayment("SUCCESS")
                        }
                        else -> {}
                    }
                }
            }
        }
        instrumentUpdateListenerJob?.cancel()
        val instrumentIdentifier = paymentIdentifier
        instrumentUpdateListenerJob = viewModelScope.launch(exceptionHandlerForLogger) {
            // selected payment instrument of this identifier
            getDefaultPreferencesManager().subscribeGlobal(
                StateSelectorFunction(instrumentIdentifier, 11)
            ).second.collect {
                paymentHandler.let { paymentHandler ->
                    val listener = paymentHandler.listener
                    // While enabled, the next instrument emission of any value consumes the flag
                    // and reloads once. Otherwise an instrument with status "0" only hides
                    // progress.
                    when {
                        paymentHandler.enabled -> {
                            paymentHandler.enabled = false
                            listener?.onPaymentSuccess()
                        }
                        (it as? PaymentInstrument)?.status == "0" -> {
                            listener?.hideProgress()
                        }
                        else -> {}
                    }
                }
            }
        }
        promoUpdateListenerJob?.cancel()
        val promoIdentifier = paymentIdentifier
        promoUpdateListenerJob = viewModelScope.launch(exceptionHandlerForLogger) {
            // applied promos of this identifier
            getDefaultPreferencesManager().subscribeGlobal(
                StateSelectorFunction(promoIdentifier, 12)
            ).second.collect {
                paymentHandler.let { paymentHandler ->
                    if(!paymentHandler.enabled || getPromotionPaymentData(promoIdentifier, getDefaultPreferencesManager().state) == null)
                        paymentHandler.listener?.onPaymentSuccess()
                }
            }
        }
    }


    private suspend fun onPaymentCompletion(identifier: String, cartId: String) {
        // Writes the "payments_order_id" and "cart_id" keys that pollingDataHandler.fetchData
        // reads; a missing order id becomes an empty string.
        pollingHelper.startPolling(hashMapOf(
            "payments_order_id" to (getOrderId(identifier, getDefaultPreferencesManager().state) ?: ""),
            "cart_id" to cartId))
    }

    fun triggerReloadCartActions(initPageExtraCalls: Map<String, Any>? = null, cartLoadingStatus: String = "LOADING_NON_BLOCKING") {
        // The loading status and optional extra init calls are packed into update-cart actions by
        // CartActionFactory and dispatched through handleActions.
        handleActions(CartActionFactory.updateCartLoadingStatusActions(cartLoadingStatus, initPageExtraCalls))
    }

    fun updateCartShareIconPref(showShareIcon: Boolean) {
        // Logs the share click and then persists the flag in app store preferences.
        SafeAnalytics.logEventLegacy(hashMapOf("event_name" to AnalyticsEvent.ShareButtonClicked.event))
        PreferencesManager.getAppStorePreferences().putBoolean("cart_share_icon", showShareIcon)
    }

    /**
     * The shimmer is posted before the request. The response updates CartDataProvider before its
     * page actions run, and null entries are dropped. Null pageActions results in
     * handleActions(null).
     */
    fun validateCart() {
        postCartLoadingStatusLD("LOADING_SHIMMER")
        viewModelScope.launch(this@CartViewModel.apiCoroutineContext) {
            val cartId = CartDataProvider.getCartId()
            val params = CartApiUtils.getCartRequestBodyParams(cartType, paymentIdentifier)
            val actionsResponse = repo.getValidateCartData(cartId, params)
            CartDataProvider.handleCartResponse(actionsResponse)
            val onLoadActions = actionsResponse.pageActions?.mapNotNull {
                it?.toActionItemData()
            }
            handleActions(onLoadActions)
        }
    }
    private fun trackCartReloaded() {
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name"
                        to AnalyticsEvent.CartReloaded.event
            )
        )
    }

    override fun onCleared() {
        // The cart session map is reset and the shared template map cleared before the base
        // cleanup runs.
        getDefaultPreferencesManager().dispatch(CartSessionMapAction.Reset)
        SnippetTemplatizer.templateMap = null
        super.onCleared()
    }
}
