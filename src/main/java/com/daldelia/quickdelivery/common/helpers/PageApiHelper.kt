package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository

/**
 * Loads a widgetized page for given api params outside a page's own repository (a screen's
 * fallback layout, for example), through the cache first and then the network.
 */
object PageApiHelper {
    private val repository by lazy { CwRepository(CwPageFetcherService::class.java) }

    /** The page's response, or null when neither the cache nor the request yields one. */
    suspend fun fetchPageResponse(apiParams: ApiParams): CwBasePageResponse? =
        repository.getPageData(apiParams)
}
