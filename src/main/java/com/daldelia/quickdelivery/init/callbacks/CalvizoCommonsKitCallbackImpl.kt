package com.daldelia.quickdelivery.init.callbacks

import com.calvizo.bistro.R
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.monitoring.MonitoringRegistry
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.config.helper.PageCallsHelper
import com.daldelia.quickdelivery.config.prefetchPagesPresentInPrefetchConfig
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.network.QuickDeliveryNetworkKit
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview.CartPreviewPageTransformer
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchHelper

class CalvizoCommonsKitCallbackImpl: com.calvizo.calvizoCommonsKit.init.interfaces.CommonsKitCallback {
    override fun getAppVersionName(): String {
        val quickDeliverySdkCallback = QuickDeliveryLib.getQuickDeliverySDKCallback()
        return quickDeliverySdkCallback.getAppVersionName()
    }

    override fun getCrystalHomeDrawable(): Int {
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        // The bistro crystal callback supplies a fixed drawable
        ConsumerAppSdkInit.getCallback().crystalCallback
        return R.drawable.crystal_home
    }

    override fun getCrystalRiderDrawable(): Int {
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        ConsumerAppSdkInit.getCallback().crystalCallback
        return R.drawable.crystal_rider
    }

    override fun isUserLoggedIn(): Boolean? {
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        return LoginUtils.isUserLoggedIn()
    }

    override fun getCrystalStoreDrawable(): Int {
        QuickDeliveryLib.getQuickDeliverySDKCallback()
        ConsumerAppSdkInit.getCallback().crystalCallback
        return R.drawable.crystal_store
    }

    override fun getAppVersionCode(): Int {
        val quickDeliverySdkCallback = QuickDeliveryLib.getQuickDeliverySDKCallback()
        return quickDeliverySdkCallback.getAppVersionCode()
    }

    /**
     * Returns a map only when the list contains CART, and the first CART ends the loop. A null
     * list, an empty list or one without CART gives null.
     */
    override fun getClientCustomAttributes(list: List<ClientCustomAttributes>?): HashMap<String, Any?>? {
        list?.forEach {
            when(it) {
                ClientCustomAttributes.CART -> {
                    return HashMap<String, Any?>().apply {
                        put("cart_id", CartDataProvider.getCartId())
                        put("cart_value", CartActionHelper.calculateTotalPrice())
                        put("items_in_cart", CartActionHelper.getTotalQuantity())
                    }
                }
                else -> {}
            }
        }
        return null
    }

    /**
     * Registers the quick delivery network tags with NetworkKit again, so the clients are rebuilt
     * from the current preferences (as after a network preferences reset).
     */
    fun registerAllNetworkCallBacks() {
        QuickDeliveryNetworkKit.registerNetworkTags()
    }

    /**
     * The screen the user is on, as the monitoring page-info callback names it; null before that
     * callback is registered.
     */
    fun getPageName(): String? =
        runCatching { MonitoringRegistry.getPageInfoCallback().getCurrentScreenName() }.getOrNull()

    override fun refreshCartPreview() {
        CartPreviewPageTransformer.convertResponse()
    }

    override fun getSearchHistory(type: String?): List<SearchHistoryModel>? {
        // Only the "search_history" type is served. Any other type, or null, gives null.
        return when (type) {
            "search_history" -> {
                // The remote config long is cut to Int, and sets how many recent searches are
                // returned.
                val count: Int = (AppConfigHelper.getRemoteConfig().remoteConfig.getLong("recent_searches_size").toInt())
                // Sorted newest first by lastUsed, so the slice keeps the most recent entries.
                val searchHistory = SearchHelper.recentSearches.getValue()?.sortedByDescending {
                    it.timestamp
                }
                // With a count of 3 and 5 entries, indices 0 to 2 are kept. A shorter list is
                // returned whole, and null stays null.
                if((searchHistory?.size ?: 0) >= count) searchHistory?.slice(0..< count) else searchHistory
            }
            else -> {
                null
            }
        }
    }

    /**
     * Prefetches again every page of the stored prefetch config but [excludePages]; a null list
     * excludes none, and without a stored config nothing is fetched.
     */
    suspend fun prefetchPagesIf304Response(excludePages: List<String>?) {
        val cachedPrefetchConfigData = PageCallsHelper.getPrefetchConfigData() ?: return
        prefetchPagesPresentInPrefetchConfig(cachedPrefetchConfigData, excludePages)
    }

    /**
     * The URL of a static image asset served straight from the CDN's ui assets folder, by its
     * file name (such as "address_home_location_1.png").
     */
    fun getResourceUrlFromDirect(fileName: String): String = "https://cdn.example/assets/ui/$fileName"
}
