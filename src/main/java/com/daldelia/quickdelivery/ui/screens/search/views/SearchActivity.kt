/*
 * Hosts the product search screen. SearchModel carries the auto-suggestion, search and
 * empty-search API params plus the search bar config, and builds a ProductSearchFragment from them
 * with the arguments already filled in. Once the base views are set up, the activity pre-caches
 * header and product card views when caching is enabled for "search-products", and releases the
 * unused ones on destroy or low memory. It also times page rendering under the SLP page name and
 * tints the status bar from the search bar background color.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.FoodProductCardUnboundedV2CacheHelper
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.HeaderLiteCacheHelper
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.common.performance.constants.RenderedPage
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils

class SearchActivity :
    CwActivity<SearchActivity.SearchModel>() {

    companion object {

        /**
         * Builds the cache list: two header entries and one product card entry, each with its two
         * counts. SearchListingFragment calls this too, so both screens build their lists from the
         * same entries.
         */
        @JvmName("defaultViewCacheDataList")
        internal fun defaultViewCacheDataList(): List<ViewListCacheHelper.ViewCacheHelperData> {
            QuickDeliveryLib.quickDeliverySDKCallback
            ConsumerAppSdkInit.consumerAppSdkCallback
            return listOf(
                ViewListCacheHelper.ViewCacheHelperData(
                    HeaderLiteCacheHelper(),
                    2,
                    2,
                ),
                ViewListCacheHelper.ViewCacheHelperData(
                    FoodProductCardUnboundedV2CacheHelper(),
                    12,
                    18,
                ),
            )
        }
    }

    /**
     * Lazy, so the list is first built by whichever of cacheViews, onDestroy or onLowMemory runs
     * first. Later release calls then get the same helper instances.
     */
    private val viewCacheDataList: List<ViewListCacheHelper.ViewCacheHelperData> by lazy {
        defaultViewCacheDataList()
    }

    class SearchModel(
        val autoSuggestionApiParams: ApiParams? = null,
        val searchApiParams: ApiParams? = null,
        val emptySearchApiParams: ApiParams? = null,
        val searchBarConfig: SearchBarUIConfig? = null,
    ) : CwActivity.CwModel() {

        override fun getClazz(): Class<out SearchActivity> = SearchActivity::class.java

        override fun createFragmentInstance(
            isHomeFragment: Boolean,
            shouldCreateCwFragmentOnly: Boolean?,
            data: ScreenTransitionData?,
        ): ViewBindingFragment<*> {
            // The fragment model holds the same four values the activity model was given.
            val searchBaseFragmentModel = ProductSearchFragment.SearchBaseFragmentModel(
                autoSuggestionApiParams = autoSuggestionApiParams,
                searchApiParams = searchApiParams,
                emptySearchApiParams = emptySearchApiParams,
                searchBarConfig = searchBarConfig,
            )
            val fragment = ProductSearchFragment()

            // A null or blank hint, such as "  ", is replaced with the SDK's hint string. If
            // searchBarConfig or its hint is null, the safe call skips the assignment and no hint
            // is created.
            if (searchBaseFragmentModel.searchBarConfig?.hint?.text.isNullOrBlank()) {
                searchBaseFragmentModel.searchBarConfig?.hint?.text =
                    ResourceUtils.getString(QuickDeliveryLib.quickDeliverySDKCallback.searchBarHintRes())
            }

            val bundle = Bundle()
            // This runs after the hint fill, so the serialized arguments carry the filled hint.
            // The key string is the same one SearchListingFragment reads its model from.
            bundle.putSerializable("fragment_data", searchBaseFragmentModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)
        cacheViews()
    }

    private fun cacheViews() {
        if (CommonUtils.isViewCachingEnabled("search-products")) {
            // The cache is filled under lifecycleScope, so that work is tied to this activity's
            // lifecycle.
            ViewListCacheHelper.cacheViews(this, viewCacheDataList, lifecycleScope)
        }
    }

    override fun startPageRenderingTrace() {
        PerformanceTracer.startTrace(RenderedPage.SLP.pageName)
    }

    override fun onPageRenderingCompleted(data: String?) {
        // Closes the trace opened in startPageRenderingTrace. Both use the same page name as the
        // key, and the data argument is not used.
        PerformanceTracer.stopTrace(RenderedPage.SLP.pageName)
    }

    override val fragmentStackMethod: FragmentStackMethod get() = FragmentStackMethod.REPLACE

    override fun customStatusBar(): QdStatusBarConfig? {
        // A configured background color gives a LIGHT status bar in that color, parsed with a
        // fallback default. Without one, null is returned and no custom status bar config is
        // given.
        val hexAsLong = data.searchBarConfig?.bgColorHex
        return if (hexAsLong != null) {
            QdStatusBarConfig(
                QdStatusBarConfig.StatusBarColorType.LIGHT,
                ColorUtils.parseColorOrDefault(hexAsLong),
            )
        } else {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the unused cached views for this activity's list. onLowMemory calls this too,
        // so memory can be freed before the activity is destroyed.
        ViewListCacheHelper.releaseUnused(this, viewCacheDataList)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ViewListCacheHelper.releaseUnused(this, viewCacheDataList)
    }
}
