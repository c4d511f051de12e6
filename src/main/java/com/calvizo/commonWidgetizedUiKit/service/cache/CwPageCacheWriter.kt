/*
 * Declares one contract for fetching a page from its response and query parameters, with an
 * optional page key and optional success and error callbacks.
 */
package com.calvizo.commonWidgetizedUiKit.service.cache

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse

interface CwPageCacheWriter {
    fun fetchPage(
        page: CwBasePageResponse,
        queryParams: ApiParams,
        pageKey: Int? = null,
        onSuccess: ((Map<String, Any?>) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    )
}
