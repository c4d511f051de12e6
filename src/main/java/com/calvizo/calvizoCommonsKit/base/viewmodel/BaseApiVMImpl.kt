/*
 * Loads a page through the `ApiRepository` on a background coroutine and turns the outcome into
 * LiveData for a loading, empty or error overlay and for the swipe-refresh spinner.
 * `fetchInitialData` and `fetchRefreshData` reset pagination and call `fetchPageResponse`, which
 * launches one job and passes its response to `handleResponseBase`. That method either reports an
 * error or unwraps the data, gives it to the subclass's `handleResult`, then lets
 * `onPostHandleResult` update the overlay on the main thread. Subclasses supply `handleResult` and
 * may override the open hooks that decide what counts as an error, empty or wrapped response.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.PageMetricsHelper
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.PageViewModel
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayType
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeQueryParams
import com.calvizo.performance.PerformanceManagers
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base view model which calls apis based on [ApiRepository] and handles response based on [ApiRequestType]
 * handleResult abstract method should be implemented by the viewModels depending on the api fetching to handle the response
 */
abstract class BaseApiVMImpl<T>(private val baseApiPageFetcher: ApiRepository<T>) : BaseViewModel(),
    PageViewModel<T> {

    /**
     * Null unless overridden, in which case the repository is called with null params and no
     * request_source can be merged in.
     */
    override val primaryRequestApiParams: ApiParams?
        get() = null
    var defaultApiJob: Job? = null
    var paginationJob: Job? = null
    var pagination: Pagination? = null
    /**
     * Stays `Long.MAX_VALUE` until a DEFAULT or REFRESH response has been post-handled, which
     * stamps the current time.
     */
    var lastDefaultPageApiCallTimestamp: Long = Long.MAX_VALUE
    override val screenType: ScreenType
        get() = ScreenType.Others
    private val _isSwipeRefreshLayoutTriggered = MutableLiveData<Boolean>()
    override val isSwipeRefreshLayoutTriggered: LiveData<Boolean>
        get() = _isSwipeRefreshLayoutTriggered

    private val _refreshNetworkErrorThrowable: MutableLiveData<Throwable> = MutableLiveData()
    override val refreshNetworkErrorThrowable: LiveData<Throwable>
        get() = _refreshNetworkErrorThrowable


    open suspend fun handleResponseBase(
        requestType: ApiRequestType,
        apiParamsArg: ApiParams? = null,
        response: T? = null
    ) {

        // The error branch skips both `handleResult` and `onPostHandleResult`, so the overlay and
        // spinner are not updated from here.
        if (isErrorResponse(response, requestType)) {
            doOnError(requestType)
        } else {
            // `getResponseData` returns null by default, so the raw response is used unless a
            // subclass unwraps it.
            val result = getResponseData(response) ?: response

            // A null result skips `handleResult`, but `onPostHandleResult` still runs, so a null
            // DEFAULT response ends in the EMPTY overlay.
            result?.let { handleResult(requestType, apiParamsArg, it) }

            onPostHandleResult(result, requestType)
        }

    }

    abstract suspend fun handleResult(
        requestType: ApiRequestType,
        apiParamsArg: ApiParams? = null,
        response: T
    )

    open suspend fun onPostHandleResult(response: T?, requestType: ApiRequestType) {
        // The fetch runs on `Dispatchers.Default`, and setting `.value` on LiveData requires the
        // main thread.
        withContext(Dispatchers.Main) {
            when (requestType) {
                ApiRequestType.DEFAULT -> {
                    lastDefaultPageApiCallTimestamp = System.currentTimeMillis()

                    // For example, a null response, or one that the subclass's `isEmptyResponse`
                    // flags, shows EMPTY; anything else clears the overlay.
                    if (response == null || isEmptyResponse(response)) {
                        hideShimmer(LoadingErrorState.EMPTY)
                    } else {
                        hideShimmer(LoadingErrorState.NONE)
                    }
                }
                // Refresh clears the overlay even for an empty response, and it stops the spinner
                // that `fetchRefreshData` turned on.
                ApiRequestType.REFRESH -> {
                    hideShimmer(LoadingErrorState.NONE)
                    lastDefaultPageApiCallTimestamp = System.currentTimeMillis()
                    _isSwipeRefreshLayoutTriggered.value = false
                }
                else -> {
                }
            }
        }
    }

    /**
     * States other than NONE and EMPTY are ignored here.
     */
    open suspend fun hideShimmer(state: LoadingErrorState) {
        if (state == LoadingErrorState.NONE) {
            setLoadingOverlayData(LoadingErrorOverlayDataType.none(screenType))
        } else if (state == LoadingErrorState.EMPTY) {
            setLoadingOverlayData(LoadingErrorOverlayDataType.empty(screenType))
        }
    }

    /**
     * With this default no response is an error, so every response goes down the success path.
     */
    open fun isErrorResponse(response: T?, requestType: ApiRequestType): Boolean {
        return false
    }

    open fun getResponseData(response: T?): T? {
        return null
    }

    var isPaginationEnabled = true
    var isLastPaginationEmpty: Boolean = false
    open fun isEmptyResponse(response: T?): Boolean {
        return false
    }


    var shouldShowLoader = true
    /**
     * `fetchInitialData` stores its `shouldShowLoader` argument before calling this, so a caller
     * passing false gets no loading overlay.
     */
    open fun showShimmer() {
        if (shouldShowLoader) {
            setLoadingOverlayData(
                LoadingErrorOverlayDataType.loading(
                    screenType,
                    getShimmerId(false),
                    getOverlaySizeType()
                )
            )
        }
    }

    /**
     * Order matters: set the loader flag, show the loader, drop the pagination cursor, launch the
     * DEFAULT fetch. The traces are stopped right after the launch, not after the response
     * arrives.
     */
    override fun fetchInitialData(forceRefresh: Boolean, shouldShowLoader: Boolean) {
        val pageUrl = UrlUtils.buildFullUrl(primaryRequestApiParams)
        this.shouldShowLoader = shouldShowLoader
        showShimmer()
        resetPaginationState()
        fetchPageResponse(ApiRequestType.DEFAULT, forceRefresh)
        stopApiStartTrace(pageUrl)
    }

    /**
     * Cancels any pagination job but keeps the existing pagination object. It forces a repository
     * refresh and tags the request with `requestSource`. The spinner flag set here is cleared by
     * `onPostHandleResult` or `onErrorMain`.
     */
    override fun fetchRefreshData(requestSource: String?) {
        _isSwipeRefreshLayoutTriggered.value = true
        resetPaginationState(false)
        fetchPageResponse(ApiRequestType.REFRESH, true, requestSource)
    }

    open fun getOverlayType(): LoadingErrorOverlayType? {
        return null
    }

    open fun getOverlaySizeType(): LoadingErrorOverlaySizeType? {
        return null
    }

    open fun getLoadingErrorOverlaySizeType(): LoadingErrorOverlaySizeType? {
        return null
    }

    /**
     * DEFAULT failures replace the overlay with an error view whose retry closure captures this
     * throwable. REFRESH failures only stop the spinner.
     */
    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        when (requestType) {
            ApiRequestType.DEFAULT -> {
                _loadingErrorOverlayDataType.value =
                    LoadingErrorOverlayDataType.error(
                        getCuratedScreenType(throwable),
                        { onRetry(throwable) },
                        throwable?.message,
                        getLoadingErrorOverlaySizeType()
                    )
            }
            ApiRequestType.REFRESH -> {
                _isSwipeRefreshLayoutTriggered.value = false

                // When a throwable exists, `refreshExceptionHandler` has already posted it, so a
                // generic message is posted only for a null throwable.
                if (throwable == null) {
                    _refreshNetworkErrorThrowable.postValue(
                        Throwable(
                            ResourceUtils.getString(
                                R.string.something_went_wrong
                            )
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    override fun getShimmerId(isRefresh: Boolean): Int? = null

    fun setLoadingOverlayData(loadingErrorOverlayDataType: LoadingErrorOverlayDataType) {
        _loadingErrorOverlayDataType.value = loadingErrorOverlayDataType
    }

    open fun getPaginationRequestApiParams(pagination: Pagination): ApiParams {
        return pagination.getNextPageApiParams()
    }

    open fun triggerSessionRefreshIfTtlExpired(forceRefreshList: Boolean, isRefresh: Boolean) {
        // override this method in individual VMs and implement session refresh if needed
    }

    /**
     * Tracks the retry event before restarting the initial load.
     */
    open fun onRetry(throwable: Throwable? = null) {
        CalvizoAnalytics.jumbo.track { buildRetryErrorEvent(throwable, this@BaseApiVMImpl) }
        fetchInitialData()
    }

    /**
     * Both sub-traces are stopped for the page key, whichever one was started.
     */
    private fun stopApiStartTrace(page: String?) {
        PerformanceManagers.getJumboManager()
            .stopSubTrace(
                PageMetricsHelper.getPageKey(page),
                "PAGE_LOAD_TO_API_CALL"
            )
        PerformanceManagers.getJumboManager()
            .stopSubTrace(
                PageMetricsHelper.getPageKey(page),
                "PAGE_RELOAD_TO_API_CALL"
            )
    }

    /**
     * Runs on the background dispatcher of the failed job, so it uses `postValue` rather than
     * `.value`. Then it reports the failure as a REFRESH error.
     */
    private val refreshExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->

            _refreshNetworkErrorThrowable.postValue(exception)

            doOnError(
                ApiRequestType.REFRESH,
                exception
            )
        }

    fun getCuratedScreenType(throwable: Throwable? = null): ScreenType {
        return screenType.curate(
            UrlUtils.buildFullUrl(primaryRequestApiParams), throwable
        )
    }


    /**
     * Always cancels an in-flight pagination job and clears the last-page-empty flag; the cursor
     * itself is dropped only when `clearPagination` is true.
     */
    fun resetPaginationState(clearPagination: Boolean = true) {
        paginationJob?.cancel()
        isLastPaginationEmpty = false
        if (clearPagination) {
            pagination = null
        }
    }

    open fun fetchPageResponse(
        requestType: ApiRequestType,
        forceRefreshList: Boolean,
        addRequestSource: String? = null
    ) {
        // Only REFRESH requests report failures through the refresh-specific handler; every other
        // type uses `defaultExceptionHandler`.
        val exceptionHandler =
            if (requestType == ApiRequestType.REFRESH) refreshExceptionHandler else defaultExceptionHandler
        // Cancelling the previous job means only the latest DEFAULT or REFRESH request delivers a
        // result, so a refresh supersedes an unfinished initial load.
        defaultApiJob?.cancel()

        val apiParams = primaryRequestApiParams
        // request_source is added to the query map only when `addRequestSource` is non-null.
        val queryParams = primaryRequestApiParams?.queryParamsMap?.mergeQueryParams(
            data = addRequestSource?.let { requestSourceNotNull ->
                mapOf("request_source" to requestSourceNotNull)
            }
        )

        defaultApiJob = viewModelScope.launch(Dispatchers.Default + exceptionHandler) {

            val updatedApiParams = apiParams?.copy(
                queryParamsMap = queryParams
            )

            var response: T?
            try {
                // If the refresh fetch throws, `fetchPage` is tried instead. When that also yields
                // null, the original exception is rethrown to the chosen handler. If `fetchPage`
                // itself throws, its exception propagates instead.
                response =
                    baseApiPageFetcher.fetchPageWithRefresh(updatedApiParams, forceRefreshList)
            } catch (e: Exception) {
                response = baseApiPageFetcher.fetchPage(updatedApiParams)
                if (response == null) {
                    throw e
                }
            }

            handleResponseBase(
                requestType,
                updatedApiParams,
                response
            )
        }
    }

    /**
     * Disabling cancels any running pagination job but keeps the cursor, so re-enabling can
     * continue from it.
     */
    open fun setPaginationEnabledState(enabled: Boolean) {
        if (!enabled) {
            resetPaginationState(false)
        }
        isPaginationEnabled = enabled
    }

    override fun onAdapterListEmpty() {}

    override fun shouldRemoveLoadingOverlayOnLocationTriggered(): Boolean = true

    companion object {
        /**
         * The "NCV_TRY_AGAIN_CLICKED" event that [onRetry] tracks: the failure of [viewModel]'s screen.
         */
        @JvmStatic
        fun buildRetryErrorEvent(throwable: Throwable?, viewModel: BaseApiVMImpl<*>): AppErrorEvent =
            AppErrorEvent.Builder("NCV_TRY_AGAIN_CLICKED")
                .apply {
                    // Both fields are null when no throwable was given; page name and entity id
                    // come from the view model's `screenType`.
                    errorMessage = throwable?.message
                    errorContext = throwable?.stackTraceToString()
                    pageName = viewModel.screenType.pageName
                    entityId = viewModel.screenType.url
                }
                .build()
    }
}
