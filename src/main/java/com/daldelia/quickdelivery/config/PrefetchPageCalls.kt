package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches every page in parallel; results keep the input order, pages that come back empty are
 * left out, and one failed fetch cancels the rest and rethrows here. An empty list returns an
 * empty list.
 */
internal suspend fun prefetchPageCalls(
    apiParamsList: List<ApiParams>
): List<Pair<ApiParams, CwBasePageResponse>> =
    coroutineScope {
        apiParamsList
            .map { apiParams ->
                async { fetchPageWithParams(apiParams = apiParams) }
            }.awaitAll()
            .filterNotNull()
    }
