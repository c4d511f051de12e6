/*
 * Runs a search page that can fire two requests per query: an optional auto-suggest fetch and the
 * main search-page fetch. The two are started together and their results are handled in order.
 * Each request keeps its params, deferred job and status in its own RequestDataModel. Params must
 * be applied through updateApiParams, overrideApiParams or applyApiParams before fetchPageResponse
 * does anything, because it returns early when no search params are set. Once suggestions succeed,
 * the shimmer, adapter-update, layout-clearing and empty/error checks all change so that
 * suggestions stay on screen and search results load below them. Each success is posted to a
 * LiveData by request name, and performance traces are started, stopped or cancelled at each
 * stage.
 */
package com.daldelia.quickdelivery.ui.screens.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.PageViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsRangePayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.calvizo.performance.PerformanceManagers
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.base.rv.updater.ItemsAfterIdUpdater
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig
import com.daldelia.quickdelivery.ui.screens.search.helpers.PageMetricsReporter
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchSnippetCache
import com.daldelia.quickdelivery.ui.screens.search.interfaces.SearchApiParamsProvider
import com.daldelia.quickdelivery.ui.screens.search.models.RequestDataModel
import com.daldelia.quickdelivery.ui.screens.search.models.RequestResponseStatus
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.utils.extensions.toListOrNull
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.MergedHelpers

/**
 * A null remote config makes every isAutoSuggestionsEnabled check compare null == true, which
 * disables auto-suggest, and it also skips every delay. autoSuggestApiParams is only a template:
 * applyApiParams copies it with merged maps for each query.
 */
class SearchListingViewModel(
    override val repository: CwRepository<*>,
    private val searchPageRemoteConfig: SearchPageRemoteConfig?,
    private val autoSuggestApiParams: ApiParams?,
    searchParamsListener: SearchApiParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider,
) : CwViewModel(repository, searchParamsListener, interactionProvider) {

    /**
     * Carries "AUTO_SUGGEST" or "SEARCH_RESULTS" when that request succeeds. updateApiParams
     * resets it to null before each new query.
     */
    private val isSuccessResponseMutableLiveData = MutableLiveData<String>()

    /**
     * Starts as a fresh Job so that the first cancel in fetchPageResponse has something to act on.
     * Each fetch replaces it with the launched pipeline. doOnSuccess also uses it as the parent of
     * its delayed analytics coroutine, so cancelling it stops that work too.
     */
    private var mainJob: Job = Job()

    private val searchRequestModel = RequestDataModel<CwBasePageResponse?>()

    private val autoSuggestRequestModel = RequestDataModel<FetchApiResponseModel>()

    /**
     * Built once from the initial params. Metrics are tracked only when the config enables
     * suggestions for the initial search type. updateApiParams later overwrites its params and
     * trackMetrics for each new query.
     */
    val searchPageMetricsHandler: PageMetricsReporter =
        PageMetricsReporter(
            searchParamsListener.getRequestApiParams(),
            searchParamsListener.getInitialParams(ApiRequestType.DEFAULT),
            searchPageRemoteConfig?.isAutoSuggestionsEnabled(
                MergedHelpers.getSearchType(searchParamsListener.getInitialParams(ApiRequestType.DEFAULT)),
            ) == true,
        )

    /**
     * Both keys read the search type from the search params, including the auto-suggest delay. The
     * wait runs inside the async block, so a new fetchPageResponse that cancels the deferred job
     * during the wait drops the request before any network call. Rapid typing therefore only sends
     * the last query.
     */
    private suspend fun applyDelay(key: String) {
        val searchType = searchRequestModel.apiParams?.let { MergedHelpers.getSearchType(it) }
        // Only type-to-search requests wait for the configured threshold
        if (searchType != "type_to_search") return
        val delayDuration = searchPageRemoteConfig?.getDelayThreshold(key)
        delayDuration?.let { delay(it) }
    }

    /**
     * The status goes back to NONE first. If there are no params, no new deferred is assigned and
     * the previous one stays. handleAutoSuggestionResponse returns early in that case, so the old
     * deferred is never awaited.
     */
    private suspend fun fetchAutoSuggestResponse(coroutineScope: CoroutineScope) {
        autoSuggestRequestModel.status = RequestResponseStatus.NONE
        if (autoSuggestRequestModel.apiParams != null) {
            autoSuggestRequestModel.deferredJob =
                coroutineScope.async {
                    applyDelay("AUTO_SUGGEST")
                    val apiParams = autoSuggestRequestModel.apiParams
                    // Body and query params are sent together as the request body
                    val mergedMap = apiParams?.bodyParamsMap?.toMutableMap() ?: LinkedHashMap()
                    apiParams?.queryParamsMap?.let { queryMap ->
                        mergedMap.putAll(queryMap)
                    }
                    val fetchApiActionData =
                        apiParams?.let {
                            FetchApiActionData(
                                url = it.url,
                                type = it.requestMethod,
                                extraParams = HashMap(mergedMap),
                            )
                        }
                    // A missing response fails the cast and is handled as a failed suggestion.
                    ApiActionFetcher.executeFetchApiAction(repository, fetchApiActionData) as FetchApiResponseModel
                }
        }
    }

    /**
     * forceRefresh is passed straight to the repository. The status reset to NONE is what lets
     * hideShimmer keep the inline shimmer while this request is still pending.
     */
    private suspend fun fetchSearchResponse(coroutineScope: CoroutineScope, forceRefresh: Boolean) {
        searchRequestModel.status = RequestResponseStatus.NONE
        if (searchRequestModel.apiParams != null) {
            searchRequestModel.deferredJob =
                coroutineScope.async {
                    applyDelay("SEARCH_RESULTS")
                    // The params are read after the delay, not at launch, so params applied during
                    // the wait are the ones used.
                    repository.fetchPageWithRefresh(searchRequestModel.apiParams, forceRefresh)
                }
        }
    }

    /**
     * Removes the inline shimmer snippet by the same identification id that
     * buildShimmerUpsertAction gives it. When suggestions did not succeed that snippet was never
     * inserted, so no action is returned.
     */
    private fun getSearchShimmerRemoveAction(): List<ActionItemData> {
        if (!autoSuggestRequestModel.isSuccessful) {
            return emptyList()
        }
        return listOf(
            ActionItemData(
                actionType = "remove_snippets",
                actionData =
                    RemoveSnippetsPayload(
                        snippetIds =
                            listOf(
                                "search_results_loading_overlay",
                            ),
                    ),
            ),
        )
    }

    /**
     * A response with null or empty actions counts as a failure, the same as a thrown error. On
     * success, search status is still NONE, so the hideShimmer call inserts the inline shimmer
     * below the suggestions instead of removing it.
     */
    private suspend fun handleAutoSuggestionResponse() {
        if (autoSuggestRequestModel.apiParams == null) return
        try {
            val response = autoSuggestRequestModel.deferredJob?.await()
                ?.takeIf {
                    !it.actions.isNullOrEmpty()
                }
            if (response != null) {
                PerformanceManagers.getJumboManager().startSubTraceByName(
                    searchPageMetricsHandler.getPrimaryUrlKey(),
                    "POST_CURATION_TO_SCREEN_RENDER",
                )
                autoSuggestRequestModel.status = RequestResponseStatus.SUCCESS
                fetchApiMutableFlow.emit(response)
                isSuccessResponseMutableLiveData.postValue("AUTO_SUGGEST")
                // The cached snippets give the first snippet id that getAdapterUpdater and
                // showShimmer anchor on.
                SearchSnippetCache.replaceSnippets(response.actions)
                hideShimmer(LoadingErrorState.NONE)
                return
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled mainJob ends the pipeline instead of
            // being recorded as a failed suggestion.
            if (e is CancellationException) throw e
            // handled below in the same way as an empty response
        }
        // Failure clears the cache and the primary trace. The FAILURE status later makes
        // handleSearchResponse rethrow search errors, because no suggestions are on screen to fall
        // back on.
        SearchSnippetCache.snippets.clear()
        PerformanceManagers.getJumboManager().cancelTrace(searchPageMetricsHandler.getPrimaryUrlKey())
        autoSuggestRequestModel.status = RequestResponseStatus.FAILURE
    }

    /**
     * apiParams is the snapshot captured when fetchPageResponse started, so it can differ from the
     * current search params. Clearing overriddenShimmerResId lets getShimmerId fall back to the
     * resolved layout again.
     */
    private suspend fun handleSearchResponse(apiParams: ApiParams) {
        if (searchRequestModel.apiParams == null) return
        overriddenShimmerResId = null
        try {
            val response = searchRequestModel.deferredJob?.await()
            // SUCCESS is set before the response is rendered. Any hideShimmer call made afterwards
            // therefore takes the remove branch and does not re-insert the inline shimmer.
            searchRequestModel.status = RequestResponseStatus.SUCCESS
            // Stored post-back params are merged into the body of the next applyApiParams call.
            searchRequestModel.postBackParams = response?.postbackParams
            handleResponseBase(ApiRequestType.DEFAULT, apiParams, response)
            isSuccessResponseMutableLiveData.postValue("SEARCH_RESULTS")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            searchRequestModel.status = RequestResponseStatus.FAILURE
            PerformanceManagers.getJumboManager().cancelTrace(searchPageMetricsHandler.getSecondaryUrlKey())
            // With no suggestions shown (status NONE or FAILURE), the error goes up to the
            // launching coroutine's context. If suggestions succeeded, only the shimmer is hidden,
            // so the suggestions stay visible instead of an error screen.
            if (
                autoSuggestRequestModel.status == RequestResponseStatus.FAILURE ||
                autoSuggestRequestModel.status == RequestResponseStatus.NONE
            ) {
                throw e
            } else {
                hideShimmer(LoadingErrorState.NONE)
            }
        }
    }

    /**
     * A null value keeps the current params.
     */
    override fun overrideApiParams(searchApiParams: ApiParams?) {
        if (searchApiParams != null) {
            applyApiParams(searchApiParams)
        }
    }

    /**
     * Skips the base clearing while suggestions are rendered, so the results that follow do not
     * wipe them.
     */
    override fun clearLayoutDetails() {
        if (autoSuggestRequestModel.isSuccessful) {
            return
        }
        super.clearLayoutDetails()
    }

    /**
     * Cancels both deferred requests and the previous pipeline first, so a stale query cannot emit
     * or render after a newer one.
     */
    override fun fetchPageResponse(
        requestType: ApiRequestType,
        forceRefresh: Boolean,
        postbackParamsJson: String?,
    ) {
        // Without applied search params there is nothing to fetch and no event is tracked.
        val apiParams = searchRequestModel.apiParams ?: return
        autoSuggestRequestModel.deferredJob?.cancel()
        searchRequestModel.deferredJob?.cancel()
        mainJob.cancel()
        // Keyword fields come from the search params and fall back to the default string when a
        // value is missing.
        ImpressionAnalytics.events.trackEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.ProductSearched.event,
                "search_input_keyword" to
                    (
                        MergedHelpers.getQuery(apiParams)
                            ?: AnalyticsDefaultValue.STRING.value
                    ),
                "search_actual_keyword" to
                    AnalyticsDefaultValue.STRING.value,
                "search_keyword_type" to
                    (
                        MergedHelpers.getSearchType(apiParams)
                            ?: AnalyticsDefaultValue.STRING.value
                    ),
                "search_user_typed_input_keyword" to
                    "keyboard",
                "search_user_typed_input_keyword" to
                    (
                        MergedHelpers.getQuery(apiParams)
                            ?: AnalyticsDefaultValue.STRING.value
                    ),
                "search_keyword_parent" to
                    "type_to_search",
            ),
        )
        // Both asyncs are started before anything is awaited, so the two requests overlap.
        // Suggestions are handled first so they render before search results. coroutineScope keeps
        // mainJob active until both are handled.
        mainJob =
            viewModelScope.launch(apiCoroutineContext) {
                coroutineScope {
                    fetchAutoSuggestResponse(this)
                    fetchSearchResponse(this, forceRefresh)
                    handleAutoSuggestionResponse()
                    handleSearchResponse(apiParams)
                }
            }
    }

    /**
     * After suggestions render, default-request results are applied through ItemsAfterIdUpdater,
     * keyed to the first cached suggestion id. Otherwise the base updater is used.
     */
    override fun getAdapterUpdater(
        requestType: ApiRequestType,
        rvListHolder: RvListHolder,
    ): AdapterUpdater =
        if (autoSuggestRequestModel.isSuccessful && requestType == ApiRequestType.DEFAULT) {
            ItemsAfterIdUpdater(
                rvListHolder.itemList,
                this,
                SearchSnippetCache.getFirstSnippetId(),
            )
        } else {
            super.getAdapterUpdater(requestType, rvListHolder)
        }

    override fun getOverlayType(): LoadingErrorOverlayType = LoadingErrorOverlayType.SHIMMER_VIEW

    /**
     * An overridden id wins. Otherwise the auto-suggest params are used, falling back to the
     * search params. A null helper yields null.
     */
    override fun getShimmerId(isSilentRefresh: Boolean): Int? {
        overriddenShimmerResId?.let { return it }
        return loadingShimmerHelper?.resolveOverlayId(
            autoSuggestRequestModel.apiParams ?: searchRequestModel.apiParams,
            "horizontal",
            isSilentRefresh,
        )
    }

    /**
     * The base class sees the search request, not auto-suggest, as its primary params.
     */
    override val primaryRequestApiParams: ApiParams? get() = searchRequestModel.apiParams

    /**
     * The new body is merged with the post-back params from the last search response.
     */
    fun applyApiParams(searchApiParams: ApiParams) {
        searchRequestModel.apiParams =
            searchApiParams.copy(
                bodyParamsMap =
                    mergeMaps(
                        searchRequestModel.postBackParams,
                        searchApiParams.bodyParamsMap,
                    ),
            )
        // Reads the search params that were just assigned, so post-back entries also reach the
        // auto-suggest body. The previous auto-suggest maps are part of the merge too.
        val autoSuggestBodyParams =
            mergeMaps(
                autoSuggestRequestModel.apiParams?.bodyParamsMap,
                searchRequestModel.apiParams?.bodyParamsMap,
            )
        val autoSuggestQueryParams =
            mergeMaps(
                autoSuggestRequestModel.apiParams?.queryParamsMap,
                searchRequestModel.apiParams?.queryParamsMap,
            )
        // The result is null either when no template was given or when the config does not enable
        // suggestions for the new search type. fetchAutoSuggestResponse and
        // handleAutoSuggestionResponse then skip auto-suggest.
        autoSuggestRequestModel.apiParams =
            autoSuggestApiParams
                ?.let {
                    autoSuggestApiParams.copy(
                        queryParamsMap = autoSuggestQueryParams,
                        bodyParamsMap = autoSuggestBodyParams,
                    )
                }.takeIf {
                    searchPageRemoteConfig?.isAutoSuggestionsEnabled(
                        MergedHelpers.getSearchType(searchRequestModel.apiParams),
                    ) == true
                }
    }

    /**
     * Does nothing when the loader is off. Runs on Main because it applies snippet actions and
     * overlay data to the UI. When suggestions succeeded and search is still pending, it swaps the
     * full-screen overlay for an inline shimmer. Otherwise it removes that shimmer and hides
     * through the base class.
     */
    override suspend fun hideShimmer(loadingState: LoadingErrorState) {
        if (!shouldShowLoader) return
        withContext(Dispatchers.Main) {
            if (searchRequestModel.status == RequestResponseStatus.NONE && autoSuggestRequestModel.isSuccessful) {
                // Search results are still pending, so keep a shimmer below the suggestions
                val upsertShimmerData = buildShimmerUpsertAction().toListOrNull()
                handleActions(upsertShimmerData)
                setLoadingOverlayData(LoadingErrorOverlayDataType.none(screenType))
            } else {
                handleActions(getSearchShimmerRemoveAction())
                super.hideShimmer(loadingState)
            }
        }
    }

    /**
     * Returns null unless suggestions succeeded. The snippet's identification id matches the one
     * used by getSearchShimmerRemoveAction.
     */
    fun buildShimmerUpsertAction(): ActionItemData? {
        if (!autoSuggestRequestModel.isSuccessful) {
            return null
        }
        return ActionItemData(
            actionType = "upsert_snippets",
            actionData =
                UpsertSnippetsPayload(
                    snippets =
                        listOf(
                            CwBaseSnippetModel(
                                type = "loading_error_overlay_snippet",
                                data =
                                    LoadingErrorOverlayDataType(
                                        screenType = screenType,
                                        state = LoadingErrorState.LOADING,
                                        apiRequestType = ApiRequestType.DEFAULT,
                                        overlayType = getOverlayType(),
                                        shimmerResId = "search_shimmer_layout",
                                        shimmerLayoutId = overriddenShimmerResId,
                                        identificationData =
                                            IdentificationData(
                                                "search_results_loading_overlay",
                                                null,
                                            ),
                                    ),
                            ),
                        ),
                ),
        )
    }

    /**
     * Exposes the success signal read-only.
     */
    fun isSuccessResponseLiveData(): LiveData<String> = isSuccessResponseMutableLiveData

    /**
     * Overriding with an empty body keeps the base success hook from running.
     */
    override fun onPageResultSuccess() {
    }

    /**
     * Removes everything from the first cached suggestion onward and scrolls to the top. It then
     * shows either the inline shimmer snippet (suggestions succeeded) or the full-screen loading
     * overlay.
     */
    override fun showShimmer() {
        if (shouldShowLoader) {
            val fetchFirstSnippetId = "${SearchSnippetCache.getFirstSnippetId()}"
            val actionList =
                mutableListOf(
                    ActionItemData(
                        actionType = "remove_snippets_range",
                        actionData =
                            RemoveSnippetsRangePayload(
                                startSnippetId = fetchFirstSnippetId,
                            ),
                    ),
                    ActionItemData(actionType = "scroll_to_top"),
                )
            if (autoSuggestRequestModel.isSuccessful) {
                buildShimmerUpsertAction()?.let { actionList.add(it) }
            } else {
                setLoadingOverlayData(
                    LoadingErrorOverlayDataType.loading(
                        screenType = screenType,
                        shimmerLayoutId = getShimmerId(false),
                        loadingErrorOverlaySizeType = getOverlaySizeType(),
                        overlayType = getOverlayType(),
                    ))
            }
            handleActions(actionList)
        }
    }

    /**
     * Traces are cancelled only when a previous query had params, so the first call does not
     * cancel traces it never started.
     */
    fun updateApiParams(searchApiParams: ApiParams) {
        val shouldCapturePageMetrics = searchRequestModel.apiParams != null
        if (shouldCapturePageMetrics) {
            PerformanceManagers.getJumboManager()
                .cancelTrace(searchPageMetricsHandler.getSecondaryUrlKey())
            PerformanceManagers.getJumboManager()
                .cancelTrace(searchPageMetricsHandler.getPrimaryUrlKey())
        }
        // setValue is the main-thread LiveData setter, so this method has to be called on the main
        // thread.
        isSuccessResponseMutableLiveData.setValue(null)
        applyApiParams(searchApiParams)
        if (shouldCapturePageMetrics) {
            // Read after applyApiParams, so the reporter gets the freshly merged params. The
            // auto-suggest params may be null here.
            val primaryApiParams = autoSuggestRequestModel.apiParams
            val secondaryApiParams = searchRequestModel.apiParams
            val isAutoSuggestionsEnabled =
                searchPageRemoteConfig?.isAutoSuggestionsEnabled(
                    MergedHelpers.getSearchType(searchRequestModel.apiParams),
                ) == true
            searchPageMetricsHandler.primaryParams = primaryApiParams
            searchPageMetricsHandler.secondaryParams = secondaryApiParams
            searchPageMetricsHandler.trackMetrics =
                isAutoSuggestionsEnabled
            searchPageMetricsHandler.reportPageMetrics()
        }
        // A new query loads without forcing a refresh; the full-screen shimmer keeps its default.
        fetchInitialData(false)
        // Both the load and reload sub-traces are stopped for each of the two keys once the fetch
        // has been started.
        PerformanceManagers.getJumboManager().stopSubTrace(
            searchPageMetricsHandler.getSecondaryUrlKey(),
            "PAGE_LOAD_TO_API_CALL",
        )
        PerformanceManagers.getJumboManager().stopSubTrace(
            searchPageMetricsHandler.getSecondaryUrlKey(),
            "PAGE_RELOAD_TO_API_CALL",
        )
        PerformanceManagers.getJumboManager().stopSubTrace(
            searchPageMetricsHandler.getPrimaryUrlKey(),
            "PAGE_LOAD_TO_API_CALL",
        )
        PerformanceManagers.getJumboManager().stopSubTrace(
            searchPageMetricsHandler.getPrimaryUrlKey(),
            "PAGE_RELOAD_TO_API_CALL",
        )
    }

    /**
     * For default requests, SearchResultViewed is tracked one second later on IO. Because that
     * coroutine is a child of mainJob, a new query within that second cancels the event. For
     * example, typing again after 500 ms means no event is sent.
     */
    override suspend fun doOnSuccess(
        requestType: ApiRequestType,
        apiParams: ApiParams?,
        responseData: CwBasePageResponse,
    ) {
        super.doOnSuccess(requestType, apiParams, responseData)
        when (requestType) {
            ApiRequestType.DEFAULT -> {
                viewModelScope.launch(mainJob + Dispatchers.IO) {
                    delay(1000L)
                    val eventModel =
                        responseData.response
                            ?.pageTrackingData
                            ?.leMeta
                            ?.customData
                    ImpressionAnalytics.events.trackEvent(
                        hashMapOf<String, Any>(
                            "event_name" to AnalyticsEvent.SearchResultViewed.event,
                        ).apply {
                            // Custom tracking entries are added after the event name, so a
                            // customData key "event_name" replaces it.
                            eventModel?.let { putAll(eventModel) }
                        },
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * While suggestions are shown, the empty state is never reported. Otherwise a response counts
     * as empty only when both the main and the empty-response snippet lists are null or empty.
     */
    override fun isEmptyResponse(responseData: CwBasePageResponse?): Boolean =
        if (autoSuggestRequestModel.isSuccessful) {
            false
        } else {
            responseData?.response?.snippets.isNullOrEmpty() && responseData?.emptyResponse?.snippets.isNullOrEmpty()
        }

    /**
     * As with emptiness, successful suggestions suppress errors. Otherwise it is an error only
     * when both the response and emptyResponse are null.
     */
    override fun isErrorResponse(
        responseData: CwBasePageResponse?,
        apiRequestType: ApiRequestType,
    ): Boolean =
        if (autoSuggestRequestModel.isSuccessful) {
            false
        } else {
            responseData?.response == null && responseData?.emptyResponse == null
        }
}
