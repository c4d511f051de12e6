/*
 * Supplies cached cart preview page responses. It looks up the preferences state by the request's
 * cache key and returns the stored response. It logs and returns null when the key, holder or
 * response is missing.
 */
package com.daldelia.quickdelivery.ui.screens.cartPreview

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.CwCacheSelectors
import timber.log.Timber

class CartPreviewRepository : CwRepository<CwPageFetcherService>(CwPageFetcherService::class.java) {
    override fun getCachedResponse(apiParams: ApiParams): CwBasePageResponse? {
        val cacheKey = apiParams.cacheKeyHashCode
        if (cacheKey != null) {
            val prefManager = getDefaultPreferencesManager()
            val cwResponseDataHolder =
                CwCacheSelectors.getResponseByKey(
                    prefManager.state,
                    cacheKey,
                    null,
                )
            // The same cache key also serves as the apiId when pulling the response out of the
            // holder.
            val pageResponse = cwResponseDataHolder?.getResponse(apiId = cacheKey)
            if (pageResponse != null) {
                return pageResponse
            }
        }
        // The Throwable is only logged, for its stack trace, and is never thrown.
        Timber.tag("CART_PREVIEW").d(Throwable("Cart preview template response is null in cache"))
        return null
    }
}
