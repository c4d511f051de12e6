/*
 * Abstract list-page view model that turns each API response of type T into a RecyclerView item
 * holder and publishes it through LiveData and a shared flow. On success, handleResult runs the
 * onDataFetchSuccessful hook on Main, then doOnSuccess sets the raw-data and layout LiveData on
 * Main, curates the data with the RvListProvider off Main while timing it, and passes the result
 * to handleResponse on Main. handleResponse stores the next pagination cursor, records completion
 * and emits an append or replace AdapterUpdater. Pagination requests run on IO; their failures
 * reach doOnError as PAGINATED and become a paginated error overlay with a retry. Refresh triggers
 * such as address change, order placed, token refresh and logout all go through doOnAppRefresh.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.PageMetricsHelper
import com.calvizo.base.core.domain.util.Result
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.action.ClickActionHandler
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListProvider
import com.calvizo.calvizoCommonsKit.base.rv.updater.AppendItemsUpdater
import com.calvizo.calvizoCommonsKit.base.rv.updater.ReplaceItemsUpdater
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.ListPageViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.models.base.PageLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyContainerConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.performance.PerformanceManagers
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses shape the list by overriding open hooks such as processRvListHolder, onTransformData,
 * getAdapterUpdater and transformActions.
 */
abstract class BaseRvDataHolderImpl<T>(
    private val apiPageFetcher: ApiRepository<T>,
    private val baseDataTransformer: RvListProvider<T>,
) : BaseApiVMImpl<T>(apiPageFetcher), ListPageViewModel<T> {

    override val contextProviderEvent: MutableLiveData<ContextConsumer> = MutableLiveData()
    /**
     * Holds the request type with the raw response, set before curation, so observers see the data
     * ahead of the item list.
     */
    override val preTransformationData: MutableLiveData<Pair<ApiRequestType, T>> = MutableLiveData()

    private var onAdapterItemUpdateActions: List<ActionItemData>? = null

    /**
     * Posted only for non-paginated requests (see handleResponse), so it holds the latest full
     * page and never an appended chunk.
     */
    override val postTransformationData: MutableLiveData<RvListHolder> = MutableLiveData()
    /**
     * Flow that emits adapter updates for each new chunk of page data.
     */
    override val universalListUpdateFlow: MutableSharedFlow<AdapterUpdater> =
        MutableSharedFlow()

    /**
     * Starts as Empty and moves at most once, to Success or Error;
     * setDataTransformationOrErrorComplete ignores every later value.
     */
    override val isDataTransformationOrErrorComplete: MutableLiveData<Result<T>> =
        MutableLiveData(Result.Empty)

    override val isPageRenderComplete: MutableLiveData<Boolean> = MutableLiveData(false)
    override val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    override val pageLayoutConfig: MutableLiveData<PageLayoutConfig?> = MutableLiveData(null)

    override var stickyContainerConfig: StickyContainerConfig? = null

    override var pageLevelHeaders: List<StickyData>? = null

    override var pageLevelFooters: List<StickyData>? = null

    open suspend fun doOnSuccess(
        requestType: ApiRequestType,
        apiParams: ApiParams? = null,
        data: T,
    ) {
        // The response arrives off the main thread (the fetch runs on Dispatchers.Default); the
        // LiveData values are set on Main, before the curation below.
        withContext(Dispatchers.Main) {
        // Only DEFAULT responses also publish the page tracking meta, and only when the data is a
        // BasePageResponse.
        when(requestType) {
            ApiRequestType.DEFAULT -> {
                preTransformationData.value = Pair(requestType, data)
                if(data is BasePageResponse){
                    _pageTrackingMetaLd.value = data.pageMeta
                }
            }
            else -> {
                preTransformationData.value = Pair(requestType, data)
            }
        }
        // A response that is not a BaseSnippetisedPageResponse sets layoutConfig to null, clearing
        // any earlier config.
        val pageConfigInterface = data as? BaseSnippetisedPageResponse

        pageLayoutConfig.value = pageConfigInterface?.layoutConfig
        isRefreshing.value = false
        }

        // Wall-clock timing of curation; the duration is tracked only when apiParams is non-null.
        val curationStartTimeMillis = System.currentTimeMillis()
        // provideRvList may return null, in which case handleResponse receives an empty
        // RvListHolder.
        val curatedPageResponse = baseDataTransformer.provideRvList(data)
        apiParams?.let {
            trackCurationDuration(it, System.currentTimeMillis() - curationStartTimeMillis)
        }

        // The key comes from this request's URL, while the stop calls build theirs from
        // primaryRequestApiParams, so they close these sub-traces only when both URLs give the
        // same key.
        val pageKey = PageMetricsHelper.getPageKey(UrlUtils.buildFullUrl(apiParams))
        PerformanceManagers.getJumboManager().startSubTraceByName(pageKey, "POST_CURATION_TO_SCREEN_DRAW")
        PerformanceManagers.getJumboManager().startSubTraceByName(pageKey, "POST_CURATION_TO_SCREEN_RENDER")

        withContext(Dispatchers.Main) {
            handleResponse(curatedPageResponse ?: RvListHolder(), requestType, data)
        }
    }

    /**
     * Emits the new data chunk to the universalListUpdateFlow.
     */
    private fun emitUniversalListUpdateEvent(requestType: ApiRequestType, rvListHolder: RvListHolder) {
        // emit suspends, so it runs in its own coroutine; with no replay, an update emitted while
        // nothing collects is lost.
        viewModelScope.launch {
            universalListUpdateFlow.emit(getAdapterUpdater(requestType, rvListHolder))
        }
    }

    override suspend fun handleResult(requestType: ApiRequestType, apiParams: ApiParams?, data: T) {
        // The hook runs before any LiveData is updated for this response, on Main, as it sets
        // LiveData values itself.
        withContext(Dispatchers.Main) { onDataFetchSuccessful(data) }
        doOnSuccess(requestType, apiParams, data)
    }

    override suspend fun onPostHandleResult(data: T?, requestType: ApiRequestType) {
        // The base clears the loader (or shows the empty state) for the response.
        super.onPostHandleResult(data, requestType)
        withContext(Dispatchers.Main) {
            // A paginated request that produced no data marks the last page as empty.
            if (requestType == ApiRequestType.PAGINATED && data == null) {
                isLastPaginationEmpty = true
            }
        }
    }

    private fun setDataTransformationOrErrorComplete(result: Result<T>) {
        // The first DEFAULT outcome wins: after a Success from the first load, a later Error from
        // a refresh leaves Success in place.
        if (isDataTransformationOrErrorComplete.value !is Result.Success &&
            isDataTransformationOrErrorComplete.value !is Result.Error
        ) {
            isDataTransformationOrErrorComplete.value = result
        }
    }

    private fun trackCurationDuration(apiParams: ApiParams, duration: Long) {
        // No tracking happens when no URL can be built from the params.
        val apiUrl = UrlUtils.buildFullUrl(apiParams) ?: return
        CalvizoAnalytics.getJumboTracker().track {
            val builder = AppMetricEvent.create("API_METRICS")
            builder.addMetadata(mapOf("URL" to apiUrl))
            builder.curationDuration = duration.toFloat()
            builder.build()
        }
    }

    override fun callLoadMoreRequest() {
        // Uses the cursor stored by the most recent handleResponse.
        this.fetchPaginatedData(pagination)
    }


    open fun doOnAppRefresh() {
        // isRefreshing returns to false in doOnSuccess once a response arrives.
        isRefreshing.value = true
        refreshPage()
    }

    override fun refreshTrigger() = doOnAppRefresh()

    /**
     * Fetches the page again as a REFRESH request, forced past any cache, keeping the pagination
     * cursor; unlike a swipe refresh it does not show the swipe indicator.
     */
    open fun refreshPage() {
        resetPaginationState(false)
        fetchPageResponse(ApiRequestType.REFRESH, true)
    }

    open fun fetchPaginatedData(pagination: Pagination?) {
        // Without a cursor there is no next page, so no loader is shown and no request is made.
        if (pagination == null) return
        showLoaderAndResetPagination()
        // The job runs on IO; any exception thrown by submitRequest reaches
        // paginatedExceptionHandler rather than the scope.
        paginationJob =
            viewModelScope.launch(Dispatchers.IO + paginatedExceptionHandler){
                val apiParams = getPaginationRequestApiParams(pagination)
                handleResponseBase(
                    ApiRequestType.PAGINATED,
                    apiParamsArg = apiParams,
                    response = apiPageFetcher.submitRequest(apiParams)
                )
            }
    }

    open fun getAdapterUpdater(requestType: ApiRequestType, rvListHolder: RvListHolder): AdapterUpdater {
        return when (requestType) {
            // Only PAGINATED appends; DEFAULT, REFRESH and every other type replace the whole
            // list.
            ApiRequestType.PAGINATED -> AppendItemsUpdater(rvListHolder.itemList)
            else -> ReplaceItemsUpdater(rvListHolder.itemList)
        }
    }

    /**
     * True only when a next URL exists and pagination is enabled, preferring nextApiParams.url
     * over nextUrl; a null cursor gives false.
     */
    override val hasMoreData: Boolean
        get() = (pagination?.let { it.nextApiParams?.url ?: it.nextUrl } != null) &&
                isPaginationEnabled


    open fun getOnAdapterItemUpdateActions(): List<ActionItemData>? {
        return onAdapterItemUpdateActions
    }

    open fun setOnAdapterItemUpdateActions(onAdapterItemUpdateActions: List<ActionItemData>?) {
        this.onAdapterItemUpdateActions = onAdapterItemUpdateActions
    }


    open fun handlePageActions(pageActions: List<CalvizoGenericActionData>) {
        val actionItems = transformActions(pageActions)
        // Converted actions are wrapped in a ClickActionHandler for the observer that supplies a
        // context to run them.
        contextProviderEvent.postValue(ClickActionHandler(actionItems))
    }

    open fun handleResponse(
        curatedPageResponse: RvListHolder,
        requestType: ApiRequestType,
        data: T,
    ) {
        // Paginated chunks skip this LiveData and reach the list only through the update flow.
        if(requestType != ApiRequestType.PAGINATED){
            postTransformationData.postValue(curatedPageResponse)
        }

        // processRvListHolder runs under the instance lock, so an override touching shared state
        // is serialized with other code locking this instance.
        val processedRvListHolder = synchronized(this@BaseRvDataHolderImpl) {
            processRvListHolder(requestType, curatedPageResponse)
        }

        // The cursor is overwritten by each chunk, so a chunk carrying no pagination clears it and
        // hasMoreData becomes false.
        pagination = processedRvListHolder.pagination
        // An empty processed list flags the last page as empty, which callers can use to stop
        // loading more.
        isLastPaginationEmpty = processedRvListHolder.itemList.isEmpty()
        onTransformData(processedRvListHolder, data)
        // The adapter update is emitted after onTransformData, so the completion state is already
        // set when the list changes.
        emitUniversalListUpdateEvent(requestType, processedRvListHolder)
        val pageConfigInterface = data as? BaseSnippetisedPageResponse
        pageConfigInterface?.pageActions?.let {
            handlePageActions(it)
        }
    }

    override fun onAddressChanged(locationAndAddress: LocationAndAddress) {
        doOnAppRefresh()
    }

    override fun onCheckoutEtaUpdated() {}

    open fun onDataFetchSuccessful(data: T) {
    }

    /**
     * DEFAULT errors are recorded before base handling, PAGINATED errors get a retryable paginated
     * overlay, and other types go straight to the base.
     */
    override fun onErrorMain(requestType: ApiRequestType, e: Throwable?) {
        when (requestType) {
            ApiRequestType.DEFAULT -> {
                // A null throwable becomes an empty Throwable so the Error result always carries
                // one.
                setDataTransformationOrErrorComplete(Result.Error(e ?: Throwable()))
                super.onErrorMain(requestType, e)
            }

            ApiRequestType.PAGINATED -> {
                // The retry listener reads pagination when clicked, so it refetches with whatever
                // cursor is current at that moment.
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.errorPaginated(
                        screenType.curate(
                            UrlUtils.buildFullUrl(pagination?.let { getPaginationRequestApiParams(it) }),
                            e
                        ),
                        View.OnClickListener { fetchPaginatedData(pagination) },
                        e?.message
                    )
                )
            }

            else -> {
                super.onErrorMain(requestType, e)
            }
        }
    }

    override fun onExpressEtaUpdated() {}

    override fun onLoadingAddressChange(locationAndAddress: LocationAndAddress) {}

    override fun onOrderPlaced() {
        doOnAppRefresh()
    }

    override fun onPageDrawComplete() {
        val pageKey = PageMetricsHelper.getPageKey(UrlUtils.buildFullUrl(primaryRequestApiParams))
        PerformanceManagers.getJumboManager().stopSubTrace(pageKey, "POST_CURATION_TO_SCREEN_DRAW")
    }

    override fun onPageRenderComplete(result: Result<T>) {
        // The render sub-trace and the page trace stop only on success, while isPageRenderComplete
        // becomes true for any result.
        if (result is Result.Success<*>) onPageResultSuccess()
        isPageRenderComplete.value = true
    }

    override fun onPageResultError() {
        // On error the whole trace for the page key is cancelled instead of stopped, so no timing
        // is recorded.
        PerformanceManagers.getJumboManager().cancelTrace(PageMetricsHelper.getPageKey(UrlUtils.buildFullUrl(primaryRequestApiParams)))
    }

    open fun onPageResultSuccess() {
        val pageKey = PageMetricsHelper.getPageKey(UrlUtils.buildFullUrl(primaryRequestApiParams))
        PerformanceManagers.getJumboManager().stopSubTrace(pageKey, "POST_CURATION_TO_SCREEN_RENDER")
        PerformanceManagers.getJumboManager().stopTrace(pageKey)
    }

    open fun onTransformData(rvListHolder: RvListHolder, data: T) {
        // Marks success only if no outcome was recorded before; overrides that skip super leave
        // the state unchanged.
        setDataTransformationOrErrorComplete(Result.Success(data))
    }

    override fun onUserAccessTokenRefresh() {
        doOnAppRefresh()
    }

    override fun onUserLogout() {
        doOnAppRefresh()
    }


    open fun processRvListHolder(
        requestType: ApiRequestType,
        rvListHolder: RvListHolder,
    ): RvListHolder = rvListHolder

    open fun transformActions(pageActions: List<CalvizoGenericActionData>): List<ActionItemData> {
        // Null entries, and entries whose conversion yields null, are dropped.
        return pageActions.mapNotNull { it?.toActionItemData() }
    }

    fun showLoaderAndResetPagination() {
        _loadingErrorOverlayDataType.postValue(
            pagination?.loaderData?.apply {
                screenType = this@BaseRvDataHolderImpl.screenType
                apiRequestType = ApiRequestType.PAGINATED
            } ?: LoadingErrorOverlayDataType.loadingPaginated(screenType, null, null, null)
        )
        resetPaginationState(false)
    }

    /**
     * Generic exception handler for Pagination states
     */
    val paginatedExceptionHandler: CoroutineExceptionHandler =
        object :AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
            // Catches uncaught exceptions from the pagination coroutine and routes them through
            // the paginated error path.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                doOnError(ApiRequestType.PAGINATED, exception)
            }
        }
}
