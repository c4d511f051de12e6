/*
 * Hosts the split screen and keeps a cache of prebuilt product-card views warm while the screen is
 * alive. The lazy cache list is built on first use, filled after setupViews when view caching is
 * enabled for "listing", and has its unused views released on destroy and on low memory. Page
 * rendering is traced with PerformanceTracer, starting under a page name taken from the primary
 * API URL and ending when the page reports its rendering as complete. SplitScreenModel carries the
 * primary and detail API params, orientation default and page behaviour, and turns them into
 * either the controller fragment or a bottom-sheet model.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.FoodProductCardUnboundedV2CacheHelper
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.modifiers.CwCacheModifier
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import com.daldelia.quickdelivery.init.QuickDeliveryLib

class SplitScreenActivity : CwActivity<SplitScreenActivity.SplitScreenModel>() {

    /**
     * Built on first access; if caching is disabled, that first access is in onDestroy or
     * onLowMemory, which then also runs the library initialization in createDefault.
     */
    private val viewCacheDataList: List<ViewListCacheHelper.ViewCacheHelperData> by lazy { createDefault() }

    companion object {
        /**
         * The view cache list of the split screen. Initialization runs before the SDK callbacks
         * are read. The cast throws ClassCastException if the registered callbacks are not
         * BistroConsumerAppCallbacks.
         */
        @JvmName("createDefault")
        internal fun createDefault(): List<ViewListCacheHelper.ViewCacheHelperData> {
            QuickDeliveryLib.ensureInitialized()
            ConsumerAppSdkInit.getCallbacks()
            return buildList {
                add(
                    ViewListCacheHelper.ViewCacheHelperData(
                        FoodProductCardUnboundedV2CacheHelper(),
                        count = 12,
                        maxCount = 18
                    )
                )
            }
        }
    }

    /**
     * Each new fragment replaces the current one instead of stacking on it.
     */
    override val fragmentStackMethod: FragmentStackMethod get() = FragmentStackMethod.REPLACE

    override fun onDestroy() {
        super.onDestroy()
        // Releases only what the cache list marks as unused; the list object is shared with
        // cacheViews.
        ViewListCacheHelper.releaseUnused(this, viewCacheDataList)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ViewListCacheHelper.releaseUnused(this, viewCacheDataList)
    }

    override fun onPageRenderingCompleted(pageName: String?) {
        // A null name ends no trace; startPageRenderingTrace likewise starts none when no name can
        // be derived.
        pageName?.let { PerformanceTracer.endPageRendering(pageName) }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Binds a cache modifier for this pageId before super.setupViews; any exception is
        // swallowed so that setup still continues.
        try {
            getDefaultPreferencesManager().bindStateModifier(this, CwCacheModifier(pageId))
        } catch (ignored: Exception) {
        }
        super.setupViews(savedInstanceState)
        // Views are cached only after the base setup has finished.
        cacheViews()
    }

    private fun cacheViews() {
        // Caching is off unless the "listing" flag is enabled, and then nothing is built ahead of
        // time.
        if (CommonUtils.isViewCachingEnabled("listing")) {
            ViewListCacheHelper.cacheViews(this, viewCacheDataList, lifecycleScope)
        }
    }

    override fun startPageRenderingTrace() {
        // The query string is stripped before the page name is read, so the same page gives the
        // same trace name whatever its query.
        CwWidgetUtils.getPageNameFromUrl(UrlUtils.buildUrlWithoutQuery(data.primaryApiParams))?.let { pageName ->
            PerformanceTracer.startPageRendering(pageName)
        }
    }

    /**
     * Carries the screen's settings; the two optional strings default to null, and the fragment
     * then falls back to "horizontal" orientation and no elevated divider.
     */
    class SplitScreenModel(
        val primaryApiParams: ApiParams,
        val detailApiParams: ApiParams,
        val defaultPageOrientation: String? = null,
        val pageBehaviour: String? = null
    ) : CwActivity.CwModel() {
        override fun createFragmentInstance(
            requiresViewPagerFragment: Boolean,
            isRequestSend: Boolean?,
            data: ScreenTransitionData?
        ): ViewBindingFragment<*> {
            // All four settings are passed through unchanged; requiresViewPagerFragment is
            // forwarded as given.
            return SplitControllerFragment.newInstance(
                SplitControllerFragment.SplitControllerFragmentModel(primaryApiParams, detailApiParams, defaultPageOrientation, pageBehaviour),
                requiresViewPagerFragment
            )
        }

        /**
         * Min and max height are both 0.95, so the sheet keeps one fixed height;
         * isBottomSheetSwipeCollapsible is not read.
         */
        override fun createBottomSheetModel(isBottomSheetSwipeCollapsible: Boolean): SplitControllerBottomSheetFragment.SplitControlBottomSheetFragmentModel {
            return SplitControllerBottomSheetFragment.SplitControlBottomSheetFragmentModel(
                primaryApiParams,
                detailApiParams,
                CwBottomSheetConfig.createWithHeight(
                    BaseBottomSheetConfig.HeightConfig(
                        maxHeightConfig = SizeConfig(0.95f),
                        minHeightConfig = SizeConfig(0.95f)
                    )
                ),
                defaultPageOrientation,
                pageBehaviour
            )
        }

        /**
         * Identifies the activity that this model opens.
         */
        override fun getClazz(): Class<*> {
            return SplitScreenActivity::class.java
        }
    }
}
