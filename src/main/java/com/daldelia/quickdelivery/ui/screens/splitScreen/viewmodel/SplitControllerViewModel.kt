/*
 * Loads the split screen's controller page together with its detail page. fetchInitialData maps
 * both parameter sets, shows the loading overlay, and then does one of two things: it fetches both
 * pages in parallel, or, when valid cached data exists and no refresh is forced, it hands over to
 * the base loader. Only the primary response feeds the toolbar config and the shared response
 * handling. The detail fetch is awaited, but its result is not used here.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel

import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplitControllerViewModel(
    override val repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider,
) : CwViewModel(repository, initialParamsListener, interactionProvider) {
    /**
     * Set only by fetchInitialData, and exposed through primaryRequestApiParams so the base class
     * and the cache check use the same mapped parameters.
     */
    private var primaryApiParams: ApiParams? = null

    override val primaryRequestApiParams: ApiParams? get() = primaryApiParams

    /**
     * An app refresh drops all repository data, so the next fetchInitialData misses the cache and
     * fetches again.
     */
    override fun doOnAppRefresh() {
        repository.clearAll()
    }

    override fun triggerSessionRefreshIfTtlExpired(
        bypassStatefulCaching: Boolean,
        forceRefresh: Boolean
    ) {
        // do nothing
    }

    override fun isErrorResponse(
        response: CwBasePageResponse?,
        apiRequestType: ApiRequestType
    ): Boolean =
        (response?.response == null && response?.emptyResponse == null)

    fun fetchInitialData(
        primaryApiParams: ApiParams? = null,
        detailPageApiParams: ApiParams? = null,
        forceRefresh: Boolean = false
    ) {
        // Stored before the coroutine starts, because the cache check below reads it back through
        // primaryRequestApiParams.
        this.primaryApiParams = apiParamHelper.mapParams(primaryApiParams)
        val detailApiParams = apiParamHelper.mapParams(detailPageApiParams)
        // The loading overlay is shown on both paths, whether data comes from the cache or the
        // network.
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.Companion.loading(screenType)

        viewModelScope.launch(apiCoroutineContext) {
            if (forceRefresh || !repository.cacheManager.containsValidCacheData(
                    null,
                    primaryRequestApiParams,
                    null
                )
            ) {
                // Trigger counts and pagination are reset only on a real fetch, so a fresh page
                // does not inherit counts or page state from an earlier load.
                actionValidator.triggerCounts.clear()
                resetPaginationState()

                // Both requests run at the same time. An exception from the primary fetch
                // propagates out of await and stops the rest of this block.
                val primaryResponse =
                    async { repository.fetchPageWithRefresh(this@SplitControllerViewModel.primaryApiParams, true) }
                val detailResponse =
                    async {
                        // errors from the detail page fetch are ignored
                        try {
                            // The catch turns any failed detail fetch into Unit, so the primary
                            // page still loads without its detail page.
                            repository.fetchPageWithRefresh(detailApiParams, true)
                        } catch (e: Exception) {
                            Unit
                        }
                    }

                val firstPageResponse = primaryResponse.await()
                detailResponse.await()
                // postValue is used because this runs on apiCoroutineContext, and postValue may be
                // called from any thread.
                setPageLevelComponents(firstPageResponse)
                handleResponseBase(
                    ApiRequestType.DEFAULT,
                    this@SplitControllerViewModel.primaryApiParams,
                    firstPageResponse
                )
            } else {
                // Cached path: the base loader runs with both stateful-caching bypass flags false.
                super.fetchInitialData(false, false)
            }
        }
    }

    private fun setPageLevelComponents(response: CwBasePageResponse?) {
        _toolbarConfig.postValue(response?.response?.pageLevelComponents?.toolbarConfig)
    }
}
