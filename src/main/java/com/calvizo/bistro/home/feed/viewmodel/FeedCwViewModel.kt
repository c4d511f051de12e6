/*
 * Feed view model that can answer its first paginated load with a request started earlier. The
 * companion's fetchPaginated posts to the feed URL, built from fixed default query parameters plus
 * optional extras. fetchPageResponse starts that request when none is pending. fetchPaginatedData
 * consumes and clears it, falling back to the repository when awaiting throws. prefetchJob lives
 * in the companion, so every instance shares it.
 */
package com.calvizo.bistro.home.feed.viewmodel

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.bistro.home.feed.repository.CwResponseFetcherRepository
import com.calvizo.calvizoCommonsKit.base.api.UploadS3Repository
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FeedCwViewModel(
    repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider,
    uploadRepository: UploadS3Repository<*>? = null
) : CwViewModel(
    repository,
    initialParamsListener,
    interactionProvider,
    uploadRepository
) {

    companion object {
        /**
         * Built once on first use; each request works on a copy whose query map is merged with the
         * extras.
         */
        private val defaultApiParams by lazy {
            ApiParams(
                url = "apple/" + "user_vertical_feed/",
                queryParamsMap = mapOf(
                    "lat" to "10.000000",
                    "lon" to "20.000000",
                    "page_size" to "20",
                    "flat_response" to "1",
                    "inline_parsing" to "v3",
                    "cw_version" to "v1",
                    "stid" to "187",
                    "dynamic_footers" to "true",
                ),
            )
        }

        /**
         * Public and shared across instances; null means no request is waiting to be consumed.
         */
        var prefetchJob: Deferred<CwBasePageResponse?>? = null

        /**
         * Runs in the process lifecycle scope, so clearing a view model does not cancel it; the
         * handler is registered under the standard coroutine exception-handler key.
         */
        fun fetchPaginated(extraQueryParams: Map<String, String>? = null) = ProcessLifecycleOwner.get().lifecycleScope.async(
            context = Dispatchers.IO + TimberExceptionHandler(CoroutineExceptionHandler),
        ) {
            val fetchRepository = fetcherRepository
            val updatedApiParams = defaultApiParams.copy(
                queryParamsMap = defaultApiParams.queryParamsMap.mergeMaps(extraQueryParams)
            )
            // If no URL can be built, the block yields null and the Deferred completes with null.
            val fetchedUrl = UrlUtils.buildFullUrl(updatedApiParams)
            (fetchedUrl?.let {
                // Body precedence: raw body, then the body parameter map, then an empty map.
                val body = updatedApiParams.body ?: updatedApiParams.bodyParamsMap ?: mapOf<String, String>()
                fetchRepository.service.getData(it, body)
            })
        }

        private val fetcherRepository by lazy { CwResponseFetcherRepository() }
    }

    override fun fetchPageResponse(
        requestType: ApiRequestType,
        saveInRepoAsLastSuccessResponse: Boolean,
        customRequestId: String?
    ) {
        // Starts a request only when none is waiting, so repeated page fetches reuse the pending
        // one.
        if (prefetchJob == null)
            prefetchJob = com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel.Companion.fetchPaginated()
        super.fetchPageResponse(requestType, saveInRepoAsLastSuccessResponse, customRequestId)
    }

    override fun fetchPaginatedData(pagination: Pagination?) {
        // Without pagination nothing is fetched.
        val paginationValue = pagination ?: return

        // With no prefetched request, the normal paginated path runs instead.
        val job = prefetchJob ?: return super.fetchPaginatedData(pagination)

        prefetchJob = null // Null out for next request

        showLoaderAndResetPagination()
        setPaginationJob(
            viewModelScope.launch(Dispatchers.IO + paginatedExceptionHandler) {
                val paginatedApiParams = getPaginationRequestApiParams(paginationValue)

                // A failed or cancelled prefetch falls back to a direct repository fetch with the
                // pagination parameters; a null prefetch result is passed on as is.
                val response = try {
                    job.await()
                } catch (ignore: Exception) {
                    repository.fetchPage(paginatedApiParams)
                }

                handleResponseBase(ApiRequestType.PAGINATED, paginatedApiParams, response)
            }
        )
    }
}
