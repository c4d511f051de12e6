package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageAction
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager

import kotlinx.coroutines.CoroutineScope

/**
 * Handler for a CachePageAction
 * Caches the provided response under the final API params
 */
suspend fun CoroutineScope.cachePage(
    actionData: Any?,
    fragment: BaseCwFragment<*>
) {
    // Throws ClassCastException when actionData is null or another action type; callers must pass
    // a CachePageAction.
    val cachePageAction = actionData as CachePageAction
    val apiParamsToCache = cachePageAction.apiParams
    val responseToCache = cachePageAction.response

    // Nothing is cached unless both apiParams and a response are present; postback params are left
    // unchanged then.
    if (apiParamsToCache == null || responseToCache == null) {
        return
    }

    // Update post-back params
    fragment.viewModel.updatePostbackParams(cachePageAction)

    // Get final API params
    val finalApiParams = fragment.viewModel.getFinalApiParams(apiParamsToCache) ?: return

    // Cache the page, remaining parameters keep their defaults
    CwCacheManager.cacheResponseWrapper(
        cwResponseWrapper = CwPageResponseWrapper(data = responseToCache),
        apiParams = finalApiParams,
        pageId = fragment.activityPageId
    )
}
