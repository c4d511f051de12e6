package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageActionV2
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager

import kotlinx.coroutines.CoroutineScope

/**
 * Handler for a CachePageActionV2
 * Caches the response wrapper under the final API params
 */
suspend fun CoroutineScope.cachePageV2(
    actionData: Any?,
    fragment: BaseCwFragment<*>
) {
    // Throws ClassCastException when actionData is null or another action type; callers must pass
    // a CachePageActionV2.
    val cachePageActionV2 = actionData as CachePageActionV2

    val cacheKeyData = cachePageActionV2.cacheKeyData
    val apiParams = cacheKeyData?.apiParams
    val responseToCache = cachePageActionV2.response

    // Nothing is cached unless both apiParams and a response are present; postback params are left
    // unchanged then.
    if (apiParams == null || responseToCache == null) {
        return
    }

    // Update post-back params
    fragment.viewModel.updatePostbackParams(cachePageActionV2)

    // Get final API params
    val finalApiParams = fragment.viewModel.getFinalApiParams(apiParams) ?: return

    // Cache the response wrapper
    CwCacheManager.cacheResponseWrapper(
        cwResponseWrapper = responseToCache,
        apiParams = finalApiParams,
        pageId = fragment.activityPageId
    )
}
