/*
 * Builds the print landing page from one or two page requests. updateApiParams stores the request
 * parameters that fetchPageResponse later reads, so it must run first. When the "source" query
 * parameter is "feed", a second bottom-layout page is fetched at the same time and merged into the
 * main page by mergeResponse. The result goes to handleResponseBase. The mapped main parameters
 * are kept and exposed through primaryRequestApiParams.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.scroll.CwScrollData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.style.CwToolbarStyle
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.search.models.RequestDataModel
import com.zomato.commons.helpers.ResourceUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LandingPageViewModel(
    override val repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider
) : CwViewModel(repository, initialParamsListener, interactionProvider) {

    /**
     * Holds the apiParams set by updateApiParams; fetchPageResponse does nothing while they are
     * null.
     */
    private val printRequestModel = RequestDataModel<CwBasePageResponse>()
    private var primaryApiParams: ApiParams? = null

    // Combines both pages; the source's snippets and page actions come first, its subscribers and updater data win
    private fun mergeResponse(response: CwBasePageResponse?,source: CwBasePageResponse?): CwBasePageResponse? {
        // If either page is null the other is returned unchanged. Only when both exist are they
        // combined.
        return when {
            response == null -> source
            source == null -> response
            else -> {
                // Snippets concatenate source-first, so source [A] with response [B] gives [A, B].
                // Only sticky is kept from the response. The toolbar scroll and style and the page
                // config are always replaced with fixed values.
                response.copy(response = response.response?.copy(
                    snippets = (source.response?.snippets ?: emptyList()) + (response?.response?.snippets ?: emptyList()),
                    pageLevelComponents = CwPageLevelComponents(
                        sticky = response.response?.pageLevelComponents?.sticky,
                        toolbarConfig = CwToolbarConfig(
                            scrollData = CwScrollData(
                                startScrollYPosition = 0,
                                optionBgColor = ResourceUtils.getColor(R.color.lemon),
                            ),
                            style = CwToolbarStyle(
                                type = "FULL_SCREEN",
                                theme = "DARK",
                            ),
                        ),
                    ),
                    pageActions = (source.response?.pageActions ?: emptyList()) + (response.response?.pageActions ?: emptyList()),
                    subscribers = source.response?.subscribers ?: response.response?.subscribers,
                    snippetListUpdaterData = source.response?.snippetListUpdaterData ?: response.response?.snippetListUpdaterData ?: emptyMap(),
                    pageConfig = CwPageConfig(
                        addSmoothTransition = true,
                    )
                ))
            }
        }
    }

    override fun fetchPageResponse(requestType: ApiRequestType, shouldRefresh: Boolean, reason: String?) {
        // Returns without any request if updateApiParams has not supplied parameters yet.
        val apiParams = printRequestModel.apiParams ?: return
        val source = apiParams.queryParamsMap?.get("source")
        // Any other source value, or none, skips the secondary request and the merge.
        val shouldMergeResponse = source == "feed"
        // Stored in a field so primaryRequestApiParams returns the same mapped parameters used for
        // this fetch.
        primaryApiParams = apiParamHelper.mapParams(apiParams)
        val secondaryApiParams = ApiParams(url = "/v1/layout/print_store_bottom", requestMethod = RequestMethodType.POST)

        // Both async calls start before either await, so the two requests run concurrently.
        // Awaiting the primary first does not delay the secondary.
        viewModelScope.launch(apiCoroutineContext) {
            val primaryDeferredJob = async { repository.fetchPageWithRefresh(primaryApiParams, true) }
            val secondaryDeferredJob = if (shouldMergeResponse) async { repository.fetchPageWithRefresh(secondaryApiParams, true) } else null
            val primaryPageResponse = primaryDeferredJob.await()
            val sourcePageResponse = secondaryDeferredJob?.await()
            // A null secondary result, whether skipped or failed to load, leaves the primary page
            // used alone.
            val mergedResponse = if(sourcePageResponse != null) mergeResponse(primaryPageResponse, sourcePageResponse) else primaryPageResponse
            // A null page is never handed on. The call always passes DEFAULT, not the requestType
            // this method received.
            mergedResponse?.let { handleResponseBase(ApiRequestType.DEFAULT, response = it) }
        }
    }

    override val primaryRequestApiParams: ApiParams? get() = primaryApiParams

    /**
     * Replaces the stored parameters and then invalidates cached data without refreshing.
     */
    fun updateApiParams(apiParams: ApiParams) {
        printRequestModel.apiParams = apiParams
        invalidateCachedData(refresh = false)
    }

}
