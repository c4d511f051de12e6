/*
 * Sets recycled view pool limits per page. On the feed, search and listing_widgets pages, when
 * isPDPAvailable returns false, FoodProductCardUnboundedV2Data items are capped at 12 recycled
 * views; every other case returns no limits.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.base.rv.MaxRecycledSnippetPoolSizeData
import com.calvizo.calvizoCommonsKit.base.rv.PoolSizeProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2Data
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib

class RecyclerViewPoolCacheHelper : PoolSizeProvider {

    override fun getPoolSizes(apiParams: ApiParams): List<MaxRecycledSnippetPoolSizeData> {
        val pageId = CwWidgetUtils.getPageNameFromUrl(UrlUtils.buildUrlWithoutQuery(apiParams))

        return when {
            // As in the page check above, only upper-case page names match these constants.
            pageId == "feed".uppercase() || pageId == "search".uppercase() || pageId == "listing_widgets".uppercase() -> {
                // The host callback is asked on every call, so the result can change from one call
                // to the next.
                val isPDPAvailable =
                    QuickDeliveryLib.getQuickDeliverySDKCallback().performanceCallback.isPDPAvailable()
                if (!isPDPAvailable) {
                    listOf(
                        MaxRecycledSnippetPoolSizeData(FoodProductCardUnboundedV2Data::class.java, 12),
                    )
                } else {
                    // An empty list leaves pool sizes at the defaults, both when PDP is available
                    // and on any other page.
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }
}
