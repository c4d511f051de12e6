/*
 * Reacts to a value pushed to EmptySearchListingFragment and reads it according to the index fixed
 * at construction. Index 0 takes a flag that triggers updatePageAttributes. Any other index takes
 * the recent-searches list and rebuilds the recent-searches pill container from the cached
 * empty-search layout. It then hands the fragment an upsert payload, a remove payload or null
 * through applySnippetListUpdater.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.StoreProvider
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.selectors.CwCacheSelectors
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchHelper
import com.daldelia.quickdelivery.ui.screens.emptysearch.EmptySearchUtils
import com.daldelia.quickdelivery.ui.snippets.data.ChipContainerData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EmptySearchSnippetUpdater(
    private val fragment: EmptySearchListingFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (index) {
            0 -> {
                // This cast throws on null or on a non-Boolean value, so index 0 must receive a
                // non-null Boolean.
                val shouldUpdate = t as Boolean
                if (shouldUpdate) {
                    fragment.updatePageAttributes()
                }
            }
            else -> {
                // A null list counts as empty, but a non-null value that is not a List makes the
                // cast throw.
                val recentSearches = t as List<*>?
                val searchConfig = SearchHelper.pageConfig
                EmptySearchUtils()
                val responseCache = StoreProvider.getStore().state
                val apiParams = ApiParams("/v1/layout/empty_search")
                // Only the response already cached in StoreProvider's store for the empty_search
                // layout path is read, and with nothing cached the lookup below finds no
                // container.
                val dataHolder: ICwResponseDataHolder? = CwCacheSelectors.getCachedResponse(null, apiParams, responseCache)
                val cachedPageResponse = if (dataHolder != null) dataHolder.getResponse(apiParams) else null
                val cwCacheData: CwBasePageResponse? = cachedPageResponse
                // Look up the cached recent searches pill container snippet
                val pillContainerSnippet = cwCacheData?.response?.snippets?.find {
                    val snippetData = it.data as? BaseSnippetData
                    val identificationData = snippetData?.identificationData
                    val id = identificationData?.id
                    val isMatch: Boolean = id == "recent_searches_pill_container"
                    isMatch
                }
                val cachedData = pillContainerSnippet?.data
                val chipContainerData = cachedData as? ChipContainerData
                val chipItems = ArrayList<UniversalRvData>()
                // Chips are copied only when there are recent searches and a cached container.
                // Each item passes through NetworkDataCurator.curate and null results are dropped,
                // so three cached items with one curating to null give two chips.
                val hasRecentSearches: Boolean = (!recentSearches.isNullOrEmpty() && chipContainerData != null)
                if (hasRecentSearches) {
                    val items = chipContainerData?.items
                    items?.forEach {
                        val curator = NetworkDataCurator
                        val rvData = curator.curate(it)
                        if (rvData != null) {
                            chipItems.add(rvData)
                        }
                    }
                }
                // The new container is built even when there are no chips. It copies the cached
                // layoutConfig, bgColorHex, identification and card background, all of which are
                // null when no container was cached.
                val pillContainerData = com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerData(chipItems, chipContainerData?.layoutConfig, null, null, null, null, chipContainerData?.bgColorHex)
                val identificationData: IdentificationData? = chipContainerData?.identificationData
                pillContainerData.identificationData = identificationData
                val cardBgColor = chipContainerData?.cardBgColor
                pillContainerData.cardBgColor = cardBgColor
                // Non-empty recent searches always upsert the rebuilt container, even an empty
                // one. An empty or null list instead removes the snippet by its cached
                // identification id, and when no id is known the updater passed on is null.
                val updater: ISnippetListUpdater? = if (!recentSearches.isNullOrEmpty()) {
                    val pillSnippet = CwBaseSnippetModel("pill_container_snippet", pillContainerData, null, null)
                    UpsertSnippetsPayload(null, 0, listOf(pillSnippet))
                } else {
                    val containerIdentification = chipContainerData?.identificationData
                    val id = containerIdentification?.id
                    if (id != null) RemoveSnippetsPayload(listOf(id)) else null
                }
                fragment.applySnippetListUpdater(updater)
            }
        }
    }
}
