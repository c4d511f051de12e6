/*
 * Fetches the app's primary config from ConfigRepo and, for some launch states, a feed page
 * alongside it. The result is published through primaryConfigState, and side effects follow: feed
 * caching, analytics attributes and the cart-preview listener. fetchConfigAndPages picks one of
 * four fetch paths by FetchConfigState. Each path starts its requests as Deferreds on IO, then
 * hands them to handlePrimaryAndFeedCall. That method either retries once through the path's own
 * lambda or finishes in doOnPrimaryConfigSuccess. Page prefetching reads a stored map of pages and
 * tracks one job per page in prefetchJobs. invalidate clears the shared state, refetch counter and
 * jobs before a new cycle.
 */
package com.daldelia.quickdelivery.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions.CwCacheAction
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager
import com.calvizo.performance.PerformanceManagers
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.models.FetchConfigResult
import com.daldelia.quickdelivery.config.models.LoginConfigCallRequestModel
import com.daldelia.quickdelivery.config.repo.ConfigRepo
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.zomato.commons.helpers.CommonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

object ConfigCall {

    /**
     * Assigned only in doOnPrimaryConfigSuccess, just before the success emission, and cleared by
     * invalidate.
     */
    var primaryConfigResponse: PrimaryConfigResponse? = null
    /**
     * Set to true when prefetchPages starts.
     */
    var isPrefetchingPages = false
    /**
     * Holds null initially and after invalidate, FetchConfigLoading once getPrimaryCall runs, then
     * FetchConfigSuccess or FetchConfigFailure after handlePrimaryAndFeedCall.
     */
    val primaryConfigState =
        MutableStateFlow<FetchConfigResult?>(null)
    /**
     * Posted only after a refetch, always paired with APP_LAUNCH_WITH_PREVIOUS_LOCATION; a null
     * secondary response posts nothing.
     */
    val secondaryConfigLiveData =
        MutableLiveData<Pair<SecondaryConfigResponse, FetchConfigState>>()
    /**
     * In this object it is only reset, by invalidate.
     */
    val loginConfigLiveData = MutableLiveData<LoginConfigCallRequestModel>()
    /**
     * Caps refetching at one per cycle; reset to 0 by fetchConfigAndPages and invalidate.
     */
    private var refetchCount = 0
    val configRepo by lazy { ConfigRepo() }
    /**
     * Keyed by page name; starting a prefetch for a page cancels any earlier job for it. Failure
     * handlers remove entries from other threads, which is why a concurrent map is used.
     */
    val prefetchJobs = ConcurrentHashMap<String, Job>()
    /**
     * Fallback params for the feed call and for caching the feed response.
     */
    val defaultApiParams by lazy { ApiParams() }

    /**
     * Returns null on any exception other than cancellation, which callers treat the same as an
     * empty response.
     */
    suspend fun fetchCwPage(apiParams: ApiParams): CwBasePageResponse? {
        try {
            val cwApiResponse = configRepo.fetchCwPage(apiParams)
            return cwApiResponse
        } catch (e: CancellationException) {
            // Rethrown so the caller's cancellation propagates instead of being reported as a null
            // page.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
        }
        return null
    }

    suspend fun prefetchPage(prefetchConfigData: SecondaryConfigResponse.PrefetchConfigData) {
        // A requiresLogin of null or false counts as no login requirement.
        if (prefetchConfigData.requiresLogin == true && !AppUserState.isLoggedIn()) {
            return
        }

        val apiParamsList = prefetchConfigData.apiParamsList ?: return
        // The pages are fetched one after another on IO, and the returned responses are discarded
        // here.
        withContext(Dispatchers.IO) {
            apiParamsList.forEach { apiParams ->
                fetchCwPage(apiParams)
            }
        }
    }

    suspend fun fetchConfigAndPages(
        configState: FetchConfigState = FetchConfigState.LOGIN,
        address: Address? = null,
        apiParams: ApiParams? = null
    ) {
        coroutineScope {
            ensureAppInitialized()
            // Resetting the counter gives the new cycle its single allowed refetch.
            ConfigCall.refetchCount = 0
            fetchConfig(configState, address, apiParams)
        }
    }

    private suspend fun fetchConfig(
        configState: FetchConfigState,
        address: Address?,
        apiParams: ApiParams?
    ) {
        QuickDeliveryLib.getQuickDeliverySDKCallback().dispatchFetchConfigCallback()

        // Branch order matters. AUTO_SELECT_NEAREST_ADDRESS is checked first, and the degraded
        // check comes before the old-user check. So a state that is both an app-launch and an
        // old-user launch state takes the degraded path while isDegraded() is true.
        when {
            configState == FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS -> {
                fetchPrimaryConfigAndFeedForNearestAddress(
                    configState,
                    null,
                    address,
                    apiParams
                )
            }

            configState.isAppLaunchConfigState() &&
                    QuickDeliveryLib.getQuickDeliverySDKCallback().isDegraded() -> {
                fetchPrimaryConfigInDegradedAppLaunch(
                    configState,
                    null,
                    address
                )
            }

            configState.isOldUserAppLaunchConfigState() -> {
                fetchPrimaryConfigAndFeed(
                    configState,
                    null,
                    address,
                    apiParams
                )
            }

            else -> {
                // Fetches the primary config only, with no feed request.
                fetchPrimaryConfig(
                    configState,
                    null,
                    address
                )
            }
        }
    }

    fun ensureAppInitialized() {
        if (AppUserState.isLoggedIn().not()) {
            QuickDeliveryLib.getQuickDeliverySDKCallback().handleLoggedOutUser()
        }
    }

    private fun getFeedCall(
        apiParams: ApiParams? = null,
    ): Deferred<CwBasePageResponse?> {
        // Runs even when apiParams is null, passing null query params to the callback.
        QuickDeliveryLib.getQuickDeliverySDKCallback().setFeedQueryParams(apiParams?.queryParamsMap)
        // Started in a new scope, so it is not cancelled with the caller. With null apiParams the
        // Deferred completes with null.
        return CoroutineScope(Dispatchers.IO).async {
            apiParams?.let { fetchCwPage(it) }
        }
    }

    fun invalidate() {
        // Only this field is cleared synchronously. The flow and LiveData resets run later on the
        // process lifecycle scope, so observers can briefly still see the old values.
        this.primaryConfigResponse = null
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            this@ConfigCall.primaryConfigState.emit(null)
            this@ConfigCall.secondaryConfigLiveData.postValue(null)
            this@ConfigCall.loginConfigLiveData.postValue(null)
        }
        this.refetchCount = 0
        // Jobs are cancelled before the map is cleared, so none keeps running untracked.
        this.prefetchJobs.values.forEach { it.cancel() }
        this.prefetchJobs.clear()
    }

    private fun isMerchantMatch(primaryConfigResponse: PrimaryConfigResponse): Boolean {
        // Compares the first nearest address's merchantId with the config's merchantId converted
        // by toLong. For example, 42 and "42" match.
        return CommonUtils.getOrNull(0, primaryConfigResponse.nearestAddresses)?.merchantId ==
                primaryConfigResponse.merchantId?.toLong()
    }

    suspend fun prefetchPages() {
        isPrefetchingPages = true
        // Fire-and-forget in its own scope: this function returns before any page is fetched.
        CoroutineScope(Dispatchers.IO).launch {
            prefetchPagesPresentInPrefetchConfig()
        }
    }

    private suspend fun prefetchPagesPresentInPrefetchConfig(excludedPagesList: List<String> = emptyList()) {
        withContext(Dispatchers.IO + com.calvizo.calvizoCommonsKit.utils.CommonUtils.exceptionHandler) {
            // The map of page name to prefetch data is read from preferences; if it is absent,
            // nothing is prefetched.
            val prefetchConfigMap = getPreferences()
                .getObject<Map<String, SecondaryConfigResponse.PrefetchConfigData>>("prefetch_config_data")
                ?: return@withContext
            launch {
                // Pages with an empty name or listed in excludedPagesList are skipped.
                prefetchConfigMap.forEach { (page, prefetchConfigData) ->
                    if (page.isNullOrEmpty().not() &&
                        excludedPagesList.contains(page).not()
                    ) {
                        if (prefetchJobs.containsKey(page)) {
                            prefetchJobs[page]?.cancel()
                        }

                        // Passing a SupervisorJob makes it the new job's parent. Because of this,
                        // the job is not a child of this withContext, one page's failure does not
                        // cancel the other pages, and the CoroutineExceptionHandler receives the
                        // error.
                        prefetchJobs[page] = launch(
                            SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                                Timber.e("PrefetchConfig - Error fetching prefetch data for page $page: ${throwable.message}")
                                // Only a failed job removes its entry here; entries for completed
                                // jobs stay until replaced or cleared by invalidate.
                                prefetchJobs.remove(page)
                            })
                        {
                            prefetchPage(prefetchConfigData)
                        }
                    }
                }
            }
        }
    }

    private suspend fun doOnPrimaryConfigSuccess(
        configState: FetchConfigState,
        primaryConfigResponse: PrimaryConfigResponse,
        apiParams: ApiParams? = null,
        feedResponse: CwBasePageResponse? = null
    ) {
        // The feed response is cached only when the first nearest address belongs to the config's
        // merchant or there are no nearest addresses.
        if (isMerchantMatch(primaryConfigResponse) ||
            CommonUtils.isNullOrEmpty(primaryConfigResponse.nearestAddresses)
        ) {
            feedResponse?.let {
                // Marks the cached page to be dropped after its first use.
                it.response?.pageConfig?.cacheConfig?.shouldRemoveAfterUse = true
                CwCacheManager.fetchPage(
                    cwBasePageResponse = feedResponse,
                    apiParams = apiParams ?: defaultApiParams
                )
            }
        } else if (CommonUtils.isNullOrEmpty(primaryConfigResponse.nearestAddresses) ||
            isMerchantMatch(primaryConfigResponse) ||
            configState != FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS
        ) {
            QuickDeliveryLib.getQuickDeliverySDKCallback().dispatchFetchConfigCallback()
        } else {
            // Reached only for AUTO_SELECT_NEAREST_ADDRESS with a merchant mismatch and a
            // non-empty nearest list; that path skipped prefetching before its request.
            prefetchPagesAndMakeAppInfoCall()
            QuickDeliveryLib.getQuickDeliverySDKCallback().dispatchFetchConfigCallback()
        }

        // set current search bar ui config before notifying observers
        primaryConfigResponse.searchBarUIConfig?.let {
            HostAppUtils.searchBarUIConfig = it
        }
        primaryConfigResponse.enabledFeatures?.let {
            HostAppUtils.appFlavors = it
        }

        // Stored before the emission, so collectors that read this field get the new response.
        this.primaryConfigResponse = primaryConfigResponse
        primaryConfigState.emit(
            FetchConfigResult.FetchConfigSuccess(
                configState,
                primaryConfigResponse
            )
        )

        PreferencesManager.getPreferences().saveString("merchant_id", primaryConfigResponse.merchantId.toString())

        // The enabled features go to the backend analytics attributes, which keep no null values.
        primaryConfigResponse.enabledFeatures?.let { enabledFeatures ->
            AnalyticsIdentity.backendAttributes.updateAttributes(
                hashMapOf("segment_enabled_features" to enabledFeatures)
            )
        }

        // InstantCartHelper is initialized before the cart emptiness check.
        InstantCartHelper.initialize()
        val isCartNotEmpty = CartDataProvider.isCartNotEmpty()
        // The isConverting flag keeps the listener registered at most once. A non-empty cart
        // registers it when not yet converting, and an empty cart unregisters it when converting.
        // Any other combination leaves both the listener and the flag unchanged.
        if (isCartNotEmpty && !CartPreviewPageTransformer.isConverting) {
            PreferencesManager.getPreferences().registerOnSharedPreferenceChangeListener(
                CartPreviewPageTransformer.preferenceChangeListener
            )
            CartPreviewPageTransformer.isConverting = true
            CartPreviewPageTransformer.convertResponse()
        } else if (!isCartNotEmpty && CartPreviewPageTransformer.isConverting) {
            PreferencesManager.getPreferences().unregisterOnSharedPreferenceChangeListener(
                CartPreviewPageTransformer.preferenceChangeListener
            )
            CartPreviewPageTransformer.isConverting = false
            CartPreviewPageTransformer.convertResponse()
        }
    }

    suspend fun fetchAnalyticsConfig(): AnalyticsConfig? {
        // Any exception from the request yields null.
        return try {
            val config = configRepo.service.getAnalyticsConfig()
            config
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchPrimaryConfig(
        configState: FetchConfigState,
        merchantDetails: LocationDetails? = null,
        address: Address? = null
    ) {
        // The primary request is already running while prefetching and the app info call are
        // started.
        val primaryCall = getPrimaryCall(configState, address, merchantDetails)
        prefetchPagesAndMakeAppInfoCall()
        // The retry lambda re-enters this same path, so a refetch makes a fresh primary call
        // through getPrimaryCall.
        handlePrimaryAndFeedCall(primaryCall, null, configState, merchantDetails, address) {
            i, j, k -> fetchPrimaryConfig(i, j, k)
        }
    }

    /** Fetches the primary config and the feed page in parallel. */
    suspend fun fetchPrimaryConfigAndFeed(
        configState: FetchConfigState,
        merchantDetails: LocationDetails? = null,
        address: Address? = null,
        apiParams: ApiParams? = defaultApiParams
    ) {
        val primaryCall = getPrimaryCall(configState, address, merchantDetails)
        val feedCall = getFeedCall(apiParams = apiParams)
        // Started after both requests are in flight, so it overlaps with them.
        prefetchPagesAndMakeAppInfoCall()

        handlePrimaryAndFeedCall(
            primaryCall,
            feedCall,
            configState,
            merchantDetails,
            address
        ) { i, j, k ->
            fetchPrimaryConfigAndFeed(i, j, k)
        }
    }

    suspend fun fetchPrimaryConfigAndFeedForNearestAddress(
        configState: FetchConfigState,
        merchantDetails: LocationDetails? = null,
        address: Address? = null,
        apiParams: ApiParams? = defaultApiParams
    ) {
        // This path does no prefetching up front; doOnPrimaryConfigSuccess prefetches only on a
        // merchant mismatch.
        val primaryCall = getPrimaryCall(configState, address, merchantDetails)
        val feedCall = getFeedCall(apiParams = apiParams)

        handlePrimaryAndFeedCall(
            primaryCall,
            feedCall,
            configState,
            merchantDetails,
            address
        ) { i, j, k ->
            fetchPrimaryConfigAndFeedForNearestAddress(i, j, k)
        }
    }

    suspend fun fetchPrimaryConfigInDegradedAppLaunch(
        configState: FetchConfigState,
        merchantDetails: LocationDetails? = null,
        address: Address? = null,
    ) {
        val primaryCall = getPrimaryCall(configState, address, merchantDetails)

        // The degraded launch skips the feed request and page prefetching, and makes only the app
        // info call.
        makeAppInfoCall()

        handlePrimaryAndFeedCall(
            primaryCall,
            configState = configState,
            merchantDetails = merchantDetails,
            address = address
        ) { i, j, k ->
            fetchPrimaryConfigInDegradedAppLaunch(i, j, k)
        }
    }

    private suspend fun getPrimaryCall(
        configState: FetchConfigState,
        address: Address?,
        merchantDetails: LocationDetails?
    ): Deferred<PrimaryConfigResponse?> {
        // The action map is cleared, cached pages removed, Loading emitted and the trace started,
        // all on the caller's coroutine before the request launches.
        ActionManager.actionMap.clear()
        getDefaultPreferencesManager().dispatch(CwCacheAction.RemoveAll())
        primaryConfigState.emit(FetchConfigResult.FetchConfigLoading)
        PerformanceManagers.firebaseManager.startTrace("config_call_start_to_fetch")
        // Explicit merchantDetails take precedence over the stored or default location.
        val locationDetails = merchantDetails ?: LocationAddressHelper.getLocationOrDefault()
        return CoroutineScope(Dispatchers.IO).async {
            configRepo.primaryCall(configState, address, locationDetails)
        }
    }

    private suspend fun handlePrimaryAndFeedCall(
        primaryConfigCall: Deferred<PrimaryConfigResponse?>,
        feedCall: Deferred<CwBasePageResponse?>? = null,
        configState: FetchConfigState,
        merchantDetails: LocationDetails?,
        address: Address?,
        retry: suspend (FetchConfigState, LocationDetails?, Address?) -> Unit
    ) {
        // The primary response is awaited before the feed, so the total wait equals the slower of
        // the two.
        val primaryConfigResponse = primaryConfigCall.await()
        val feedResponse = feedCall?.await()
        // Stops a trace that is not started in this object, alongside the one getPrimaryCall
        // started.
        PerformanceManagers.firebaseManager.stopTrace("app_launch_to_config_response")
        PerformanceManagers.firebaseManager.stopTrace("config_call_start_to_fetch")
        // A null primary response skips this block and ends in FetchConfigFailure.
        primaryConfigResponse?.run {
            // a refetch is allowed only once per fetch cycle
            if (configState.shouldAllowRefetching() && shouldRefetchConfig &&
                refetchCount < 1
            ) {
                // The address is saved before the retry, so the retry's request is made after the
                // save.
                address?.run {
                    QuickDeliveryLib.getQuickDeliverySDKCallback().saveAddress(this)
                }
                // Incremented before the retry, so the nested call sees 1 and cannot refetch
                // again. For example, with a count of 0 and shouldRefetchConfig true, one retry
                // runs; if its response also asks to refetch, it goes straight to success.
                refetchCount++
                retry(
                    FetchConfigState.APP_LAUNCH_WITH_PREVIOUS_LOCATION,
                    merchantDetails,
                    address
                )
                // Runs only after the retry has finished its own handling, because retry suspends
                // until then.
                fetchSecondaryConfig(FetchConfigState.APP_LAUNCH_WITH_PREVIOUS_LOCATION)
                // This response is not passed to the success handling; the retry's response is
                // published instead.
                return
            }
            doOnPrimaryConfigSuccess(
                configState,
                this,
                defaultApiParams,
                feedResponse
            )
            return
        }
        // Reached only when the primary call returned null.
        primaryConfigState.emit(FetchConfigResult.FetchConfigFailure(configState))
    }

    private suspend fun fetchSecondaryConfig(configState: FetchConfigState) {
        withContext(Dispatchers.IO) {
            configRepo.secondaryCall()?.let {
                secondaryConfigLiveData.postValue(Pair(it, configState))
            }
        }
    }

    private fun makeAppInfoCall() {
        // Fire-and-forget in a new scope; its result is not awaited or used.
        CoroutineScope(Dispatchers.IO).launch {
            configRepo.makeAppInfoCall()
        }
    }

    suspend fun prefetchPagesAndMakeAppInfoCall() {
        // Both calls launch their own coroutines, so this returns without waiting for either.
        prefetchPages()
        makeAppInfoCall()
    }

}
