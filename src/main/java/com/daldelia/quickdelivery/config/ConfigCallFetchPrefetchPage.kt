/*
 * Fetches a page for the given params and returns it paired with those same params, or null when
 * the fetch yields nothing.
 */
package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse

internal suspend fun fetchPageWithParams(apiParams: ApiParams): Pair<ApiParams, CwBasePageResponse>? {
    val page = ConfigCall.fetchCwPage(apiParams)
    page?.let { return Pair(apiParams, page) }
    return null
}
