/*
 * Backs the home screen: it starts config and page fetches through ConfigCall, builds the aerobar
 * list from an API response, loads a referral popup, and reads a permission prompt from remote
 * config. Results go to LiveData fields or the inherited overlay and fetch-API streams.
 * fetchPrimaryConfigAndPages stores the config state that retryConfigCall later reuses, so a retry
 * before any fetch does nothing. When the config call fails, a cached "/home" fallback page is
 * posted if one exists. Otherwise an error overlay is posted whose refresh repeats the fetch.
 */
package com.calvizo.consumerappsdk.ui.screens.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.common.models.MissingLocationPermissionPromptData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshData
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AeroBarCacheHelper
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarActionHandler
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AerobarItem
import com.calvizo.consumerappsdk.ui.screens.home.helpers.HelperSupplier
import com.calvizo.consumerappsdk.ui.screens.home.interfaces.HomeFetchListener
import com.calvizo.consumerappsdk.ui.screens.home.repository.HomeRepository
import com.calvizo.consumerappsdk.utils.MissingPermissionPromptDataTypeToken
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.preferences.PreferencesManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.helpers.FallbackResponseHelper
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel(private val homeRepository: HomeRepository) :
    BaseViewModel(),
    HomeFetchListener {

    /**
     * Last state passed to fetchPrimaryConfigAndPages; stays null until that runs, and
     * retryConfigCall returns early while it is null.
     */
    private var configState: FetchConfigState? = null
    val loadingFlagsLiveData: MutableLiveData<Triple<Boolean, Boolean, Boolean>> =
        MutableLiveData()
    val singleEventLiveData: SingleLiveEvent<Pair<Boolean, Boolean>> = SingleLiveEvent()

    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isErrorLiveData = MutableLiveData<Boolean>()

    val translateDataLiveData: MutableLiveData<TranslateData> = MutableLiveData()

    val referralActionsLiveData: MutableLiveData<List<ActionItemData>?> = MutableLiveData()
    val aerobarActionsLiveData: MutableLiveData<List<ActionItemData>?> = MutableLiveData()
    val pageResponseLiveData = MutableLiveData<CwBasePageResponse>()
    /**
     * Same instance as pageResponseLiveData, not a copy, so observers of either name see every
     * posted page.
     */
    val pageLiveData = pageResponseLiveData

    /**
     * First is the list of aerobars cleared to show, second is the polling interval from the
     * response; fetchAerobarData posts both together.
     */
    val aeroBarLiveData = MutableLiveData<Pair<ArrayList<AeroBarData>?, Long?>>()

    var isFirstLoad = false
    var isPagesPrefetched = false

    /**
     * Cache for getMissingPermissionPromptData; stays null while the remote JSON fails to parse.
     */
    private var missingPermissionPromptData: MissingLocationPermissionPromptData? = null

    private val homeHelper by lazy(HelperSupplier(3))

    companion object {
        // Maps a config state to an app refresh trigger. The three location states send
        // MANUAL_LOCATION_CHANGE with the current location, or the default location, and the
        // current address. LOGOUT and LOGIN send their own triggers with a bare TRIGGERED state.
        // Any other state sends DEFAULT with no data.
        fun triggerAppRefresh(fetchConfigState: FetchConfigState) {
            when (fetchConfigState) {
                FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS,
                FetchConfigState.MANUAL_LOCATION_UPDATE,
                FetchConfigState.IN_SESSION_LOCATION_FETCH -> {
                    AppRefreshHelper.triggerAppRefresh(
                        AppRefreshTrigger.MANUAL_LOCATION_CHANGE,
                        LocationAndAddressAppRefresh(
                            LocationAddressHelper.getLocationOrDefault(),
                            LocationAddressHelper.address,
                            AppRefreshState.TRIGGERED,
                        ),
                    )
                }
                FetchConfigState.LOGOUT -> {
                    AppRefreshHelper.triggerAppRefresh(
                        AppRefreshTrigger.LOGOUT,
                        AppRefreshData(AppRefreshState.TRIGGERED),
                    )
                }
                FetchConfigState.LOGIN -> {
                    AppRefreshHelper.triggerAppRefresh(
                        AppRefreshTrigger.ACCESS_TOKEN_REFRESH,
                        AppRefreshData(AppRefreshState.TRIGGERED),
                    )
                }
                else -> {
                    AppRefreshHelper.triggerAppRefresh(AppRefreshTrigger.DEFAULT, null)
                }
            }
        }
    }

    override fun fetchPrimaryConfigAndPages(
        fetchConfigState: FetchConfigState,
        selectedAddress: Address?,
        customFeedApiParams: ApiParams?,
    ) {
        // Recorded before the launch so retryConfigCall can repeat this exact state even if the
        // fetch is still running or has failed.
        configState = fetchConfigState
        viewModelScope.launch {
            ConfigCall.fetchConfigAndPages(fetchConfigState, selectedAddress, customFeedApiParams)
        }
    }

    override fun prefetchPages() {
        viewModelScope.launch(exceptionHandlerForLogger) {
            ConfigCall.prefetchPages()
        }
    }

    fun fetchAerobarData() {
        // Runs on the IO dispatcher, which is why results are published with postValue rather than
        // by setting value.
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            val result = homeRepository.api.fetchAerobarData()
            val aeroBarList = ArrayList<AeroBarData>()
            result.data?.aeroBarList?.let { aeroBarApiList ->
                val allActiveAerobarItems = ArrayList<AerobarItem>()
                // Each group is handled on its own: the first component is ignored, the second
                // caps how many items show, and the third lists candidate items.
                aeroBarApiList.forEach { (_, limit, activeAerobars) ->

                    val allActiveAerobars = ArrayList<AerobarItem>()
                    val allInActiveAerobars = ArrayList<AerobarItem>()

                    activeAerobars?.let { aerobarItems ->
                        var remainingSlots = limit ?: aerobarItems.size

                        aerobarItems.forEach { aerobarItem ->
                            val currentTime = System.currentTimeMillis() / 1000
                            // A null cache or a missing entry gives null here, and the item then
                            // always shows.
                            val coolDownData = AeroBarCacheHelper.cache?.get(aerobarItem.aerobarId)
                            // Hidden while a cooldown runs or once a show limit is reached,
                            // impression limits are ignored within the same session.
                            val shouldShow = when {
                                coolDownData == null -> true
                                // Hidden while the last tap is within the tap cooldown. Example:
                                // tapped at 1000 with a cooldown of 300; at time 1200 the gap is
                                // 200, which is under 300, so it is hidden.
                                aerobarItem.cooldownPeriod?.tap?.let { tapCooldown ->
                                    currentTime - coolDownData.tapTimeStamp < tapCooldown.toLong()
                                } == true -> false
                                // The impression cooldown applies only when there has never been a
                                // tap (timestamp 0). Even then it hides the item only if the
                                // cooldown is still running and the cached session differs from
                                // the current one.
                                aerobarItem.cooldownPeriod?.impression
                                    ?.takeIf { coolDownData.tapTimeStamp == 0L }
                                    ?.let { impressionCooldown ->
                                        currentTime - coolDownData.impressionTimeStamp < impressionCooldown.toLong() &&
                                            coolDownData.sessionId != JumboPreferenceManager.getSessionId()
                                    } == true -> false
                                // Hidden once the tap count reaches its max. Otherwise an
                                // impression max hides the item only when the count has reached it
                                // in a different session. Example: max 3 and count 3 in the same
                                // session still shows. With no impression max, the item shows.
                                aerobarItem.maxShowCount?.tap?.let { maxTapCount ->
                                    coolDownData.tapCount >= maxTapCount.toLong()
                                } == true -> false
                                else -> aerobarItem.maxShowCount?.impression?.let { maxImpressionCount ->
                                    coolDownData.impressionCount < maxImpressionCount.toLong() ||
                                        coolDownData.sessionId == JumboPreferenceManager.getSessionId()
                                } ?: true
                            }

                            // Only items that pass and still have a slot are shown; the slot count
                            // drops once per shown item.
                            if (shouldShow && remainingSlots > 0) {

                                allActiveAerobars.add(aerobarItem)

                                remainingSlots--
                            } else if (!shouldShow) {

                                // Only items that fail the checks collect here; their dismiss
                                // actions run below.
                                allInActiveAerobars.add(aerobarItem)
                            }
                        }
                    }

                    val (allActiveAerobars1, allInActiveAerobars1) = allActiveAerobars to allInActiveAerobars

                    allActiveAerobarItems.addAll(allActiveAerobars1)

                    // Each shown item is wrapped with its timestamp reset to 0 and a click handler
                    // built from the item itself.
                    allActiveAerobars1.forEach { aerobarItem ->
                        val aeroBarData = AeroBarData(4).apply {
                            cloneFromAeroBarItemData(aerobarItem)
                            timeStamp = 0L
                            aeroBarClickListener = AerobarActionHandler(aerobarItem)
                        }
                        aeroBarList.add(aeroBarData)
                    }

                    // Dismiss actions run against whatever activity AeroBarManager reports as
                    // topmost, from inside this IO coroutine.
                    allInActiveAerobars1.forEach { aerobarItem ->
                        ActionManager.runActions(
                            AeroBarManager.getTopActivity(),
                            aerobarItem.dismissActions,
                        )
                    }
                }

                if (allActiveAerobarItems.isNotEmpty()) {
                    // The result of this check is not used.
                    allActiveAerobarItems.all { aerobarItem -> aerobarItem.isRightIconAction() }
                }
            }

            // Posted even when the response has no data: observers then get an empty list and a
            // null interval, not a missed update.
            aeroBarLiveData.postValue(Pair(aeroBarList, result.data?.pollingInterval))
            aerobarActionsLiveData.postValue(result.data?.actions)
        }
    }

    fun fetchApiActionData(fetchApiData: FetchApiActionData) {
        // Failures go to a handler built from this request's failure actions rather than the
        // shared logger handler.
        viewModelScope.launch(Dispatchers.IO + getExceptionHandlerForFetchApi(fetchApiData.failureActions)) {
            // Each call waits out its own delay and then emits. Earlier calls are not cancelled,
            // so rapid calls each emit once.
            fetchApiData.debounceTime?.let { debounceTime ->
                delay(timeMillis = debounceTime.toLong())
            }
            fetchApiMutableFlow.emit(
                homeRepository.executeFetchApiAction(fetchApiData),
            )
        }
    }

    fun fetchReferralPopup() {
        val context = PreferencesManager.store
        val gameId = context.getString("game_identifier", "")
        // Nothing is requested while no identifier is stored.
        if (gameId.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
                val data = mapOf("game_identifier" to gameId)
                // Sends the identifier as a JSON body of the form {"game_identifier": id}.
                val jsonObject: JsonObject = Gson().toJsonTree(data).asJsonObject
                referralActionsLiveData.postValue(homeRepository.api.getReferralAction(jsonObject).actions)
                // Removed only after a successful post; if the request throws, this line is
                // skipped and the identifier stays for the next call.
                PreferencesManager.store.remove("game_identifier")
            }
        }
    }

    /**
     * Parses the remote config JSON on first use and reuses the result afterward. Because a syntax
     * error leaves the cache null, each later call reads and parses again until parsing succeeds.
     */
    fun getMissingPermissionPromptData(): MissingLocationPermissionPromptData? {
        if (missingPermissionPromptData == null) {
            val jsonString =
                RemoteConfigUtils.remoteConfig.getString("missing_permission_prompt_data")
            val gson: Gson = GsonBuilder().create()
            missingPermissionPromptData = try {
                gson.fromJson<MissingLocationPermissionPromptData>(
                    jsonString,
                    MissingPermissionPromptDataTypeToken().type,
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        return missingPermissionPromptData
    }

    fun onPrimaryConfigFail(
        fetchConfigState: FetchConfigState,
        customFeedApiParams: ApiParams?,
    ) {
        // Looks up a stored fallback page for "/home" off the main thread. If one exists, it is
        // shown with the overlay cleared; if not, the error overlay with retry is posted.
        viewModelScope.launch(Dispatchers.IO) {

            val response: CwBasePageResponse? =
                FallbackResponseHelper.getFallbackResponse(
                    ApiParams("/home"),
                )

            response?.let {
                pageResponseLiveData.postValue(it)
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.NONE(
                        screenType = ScreenType.HomeActivity,
                    ),
                )
            } ?: let {
                setConfigLoadingErrorOverlay(fetchConfigState, customFeedApiParams)
            }
        }
    }

    private fun setConfigLoadingErrorOverlay(
        fetchConfigState: FetchConfigState,
        customFeedApiParams: ApiParams?,
    ) {
        // The refresh listener captures this call's state and params, so tapping it repeats the
        // same fetch even if configState has changed since.
        _loadingErrorOverlayDataType.postValue(
            LoadingErrorOverlayDataType.ERROR(
                screenType = ScreenType.HomeActivity,
                refreshClickListener = {
                    viewModelScope.launch {
                        ConfigCall.fetchConfigAndPages(
                            fetchConfigState,
                            apiParams = customFeedApiParams,
                        )
                    }
                },
            ),
        )
    }

    /**
     * Posts the loading overlay first and then refetches using the last state from
     * fetchPrimaryConfigAndPages, with new params.
     */
    fun retryConfigCall(customFeedApiParams: ApiParams?) {
        // Copied into a local so the launched coroutine uses the value read here.
        val configState = this.configState ?: return

        showConfigLoadingOverlay()

        viewModelScope.launch {
            ConfigCall.fetchConfigAndPages(configState, apiParams = customFeedApiParams)
        }
    }

    /**
     * Fetches the config and pages again for [fetchConfigState] with [apiParams], in this view
     * model's scope (the error overlay's retry).
     */
    fun retry(fetchConfigState: FetchConfigState, apiParams: ApiParams?) {
        viewModelScope.launch {
            ConfigCall.fetchConfigAndPages(fetchConfigState, apiParams = apiParams)
        }
    }

    fun showConfigLoadingOverlay() {
        // Uses postValue, so it may be called from any thread.
        _loadingErrorOverlayDataType.postValue(
            LoadingErrorOverlayDataType.LOADING(
                screenType = ScreenType.HomeActivity,
            ),
        )
    }

    /**
     * Runs the base handling first, then replaces the overlay with an error whose screen type is
     * derived from the throwable and whose second argument is null.
     */
    override fun onErrorMain(
        requestType: ApiRequestType,
        th: Throwable?,
    ) {
        super.onErrorMain(requestType, th)
        // Assigned through value rather than postValue, so this override must run on the main
        // thread.
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.ERROR(
                ScreenType.HomeActivity.curate(th),
                null,
            )
    }
}
