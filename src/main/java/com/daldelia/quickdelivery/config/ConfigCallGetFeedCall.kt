/*
 * Loads the feed page with the default API params, extending their query params with any custom
 * ones.
 */
package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse

suspend fun getFeedCall(customFeedApiParams: ApiParams?): CwBasePageResponse? {

    // Custom query params are added on top of the default ones
    val apiParams = customFeedApiParams?.queryParamsMap?.let { queryParamsMap ->
        ConfigCall.defaultApiParams.copy(
            queryParamsMap = ConfigCall.defaultApiParams.queryParamsMap.orEmpty() + queryParamsMap
        )
    } ?: ConfigCall.defaultApiParams

    // On duplicate keys the custom value wins; null custom params or a null query map fall back to
    // the defaults.
    return ConfigCall.fetchCwPage(apiParams)

}
