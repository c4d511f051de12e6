/*
 * Shows search suggestions and results as a CwFragment page. Its model is read back from the
 * fragment arguments, and it hands out the auto-suggestion params through SearchApiParamsProvider.
 * Two lazily made view models link it to the search bar: new params from the shared search view
 * model flow into this page's listing view model, and rendered-response events close render
 * traces. The page-metric overrides start and stop jumbo traces for a secondary URL key every
 * time, and for a primary key only when trackMetrics is set.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import android.os.Bundle
import com.calvizo.base.utility.extensions.ExtensionsActionFunction
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.extensions.setupRecyclerViewListeners
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.performance.PerformanceManagers
import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchListingViewModel
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel
import com.daldelia.quickdelivery.ui.screens.search.interfaces.SearchApiParamsProvider

class SearchListingFragment :
    CwFragment(),
    SearchApiParamsProvider {

    companion object {
        /** The arguments key the fragment model is read from, the one CwFragment reads. */
        const val EXTRA_FRAGMENT_MODEL = "fragment_data"
    }

    /**
     * If the arguments are missing or hold another type, the as? cast yields null and a model with
     * every field null is used.
     */
    override val fragmentModel: SearchListingFragmentModel by lazy {
        return@lazy arguments?.run {
            getSerializable(EXTRA_FRAGMENT_MODEL)
        } as? SearchListingFragmentModel ?: SearchListingFragmentModel()
    }

    open class SearchListingFragmentModel(
        override var apiParams: ApiParams? = null,
        var autoSuggestionApiParams: ApiParams? = null,
        val searchPageRemoteConfig: SearchPageRemoteConfig? = null,
    ) : CwFragment.CwFragmentModel(apiParams) {

        override fun getClazz(): Class<*> =
            SearchListingFragmentModel::class.java
    }

    private val actionManager by lazy {
        SearchListingActionManager()
    }

    inner class SearchListingActionManager : CwActionManager() {
        /**
         * Reports KeyboardActionData as not handled by returning false instead of passing it to
         * the base manager. Every other action goes to the base handler.
         */
        override fun handleActionForData(actionData: Any?): Boolean {
            return when (actionData) {
                is KeyboardActionData -> {
                    false
                }
                else -> super.handleActionForData(actionData)
            }
        }
    }

    /**
     * Hands callers the auto-suggestion params, not the model's apiParams.
     */
    override fun getRequestApiParams(): ApiParams? = fragmentModel.autoSuggestionApiParams

    /**
     * data and getCwFragmentModel expose the same lazy model, so base classes read one instance.
     */
    override val data: BaseCwFragment.BaseCwFragmentModel get() = fragmentModel

    override fun getCwFragmentModel(): CwFragment.CwFragmentModel? = fragmentModel

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager get() = actionManager

    private val searchListingViewModel: SearchListingViewModel by lazy {
        // The provider's result is cast directly, so a result of another type throws
        // ClassCastException on first access.
        SearchListingProvider(this, 2).invoke() as SearchListingViewModel
    }

    private val viewCacheDataList by lazy {
        SearchActivity.defaultViewCacheDataList()
    }

    private val searchViewModelHolder: SearchViewModel by lazy {
        SearchListingProvider(this, 3).invoke() as SearchViewModel
    }

    override fun onFragmentReady() {
        // A keyboard CLOSE action goes through the page action path once the fragment reports it
        // is ready.
        handlePageAction(
            KeyboardActionData
                .buildActionItem(
                    "CLOSE",
                ),
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each new search params value from the search bar goes to this page's view model, which
        // reloads suggestions and results for it.
        searchViewModelHolder.apiParamsLiveData.observe(viewLifecycleOwner) {
            SearchListingConsumer(this, 0).invoke(it)
        }

        // The view model posts which response rendered ("AUTO_SUGGEST" or "SEARCH_RESULTS"), and
        // that response's render trace is closed.
        viewModel.isSuccessResponseLiveData().observe(viewLifecycleOwner) {
            SearchListingConsumer(this, 1).invoke(it)
        }
    }

    override val viewModel: SearchListingViewModel
        get() = searchListingViewModel

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)

        updatePageAttributes()

        // With no item animator, the list updates without the default add, remove and change
        // animations.
        binding.cwRecyclerView.itemAnimator = null
        // The item-offset lambda leaves outRect unchanged. The scroll lambda reacts only when
        // vertical movement is larger: dx=3, dy=10 passes, while dx=10, dy=3 or dx=5, dy=5 is
        // ignored.
        setupRecyclerViewListeners(
            binding.cwRecyclerView,
            { outRect, _, _, _ -> },
            { recyclerView, dx, dy ->
                if (Math.abs(dy) > Math.abs(dx)) {
                    // The parent search bar's shadow follows whether the list moved past its first snippet.
                    ExtensionsActionFunction(this, 12).invoke(dx, dy)
                }
            },
        )
    }

    override fun setToolbarConfig(toolbarConfig: CwToolbarConfig?) {
        /* no op */
    }

    override fun trackFragmentLoadedPageMetrics() {
        val searchPageMetricsHandler = viewModel.searchPageMetricsHandler
        // Starts PAGE_LOAD_TO_API_CALL for the secondary key every time, and for the primary key
        // only when trackMetrics is true, as in the other two metric overrides.
        PerformanceManagers.jumboManager.startTrace(
            searchPageMetricsHandler.getSecondaryUrlKey(),
            "PAGE_LOAD_TO_API_CALL",
        )
        if (searchPageMetricsHandler.trackMetrics) {
            PerformanceManagers.jumboManager.startTrace(
                searchPageMetricsHandler.getPrimaryUrlKey(),
                "PAGE_LOAD_TO_API_CALL",
            )
        }
    }

    override fun trackOnAttachPageMetrics() {
        val searchPageMetricsHandler = viewModel.searchPageMetricsHandler
        // Reports the page metrics, then opens PAGE_INIT_TO_PAGE_LOAD, the span
        // trackViewCreatedPageMetrics closes for the same keys.
        searchPageMetricsHandler.reportPageMetrics()
        if (searchPageMetricsHandler.trackMetrics) {
            PerformanceManagers.jumboManager.startTrace(
                searchPageMetricsHandler.getPrimaryUrlKey(),
                "PAGE_INIT_TO_PAGE_LOAD",
            )
        }
        PerformanceManagers.jumboManager.startTrace(
            searchPageMetricsHandler.getSecondaryUrlKey(),
            "PAGE_INIT_TO_PAGE_LOAD",
        )
    }

    override fun trackViewCreatedPageMetrics() {
        val searchPageMetricsHandler = viewModel.searchPageMetricsHandler
        // Closes the PAGE_INIT_TO_PAGE_LOAD sub-trace that trackOnAttachPageMetrics opened,
        // following the same secondary-always, primary-if-tracked rule.
        PerformanceManagers.jumboManager.stopSubTrace(
            searchPageMetricsHandler.getSecondaryUrlKey(),
            "PAGE_INIT_TO_PAGE_LOAD",
        )
        if (searchPageMetricsHandler.trackMetrics) {
            PerformanceManagers.jumboManager.stopSubTrace(
                searchPageMetricsHandler.getPrimaryUrlKey(),
                "PAGE_INIT_TO_PAGE_LOAD",
            )
        }
    }

    override fun updatePageAttributes() {
        // A pageUUID of "abc" gives the screen id "search-abc". orEmpty passes an empty id if the
        // property is read back as null.
        uniqueScreenId = "search-$pageUUID"
        PageAttributesTracker.updatePage(
            pageAttributesModel = PageAttributesModel(
                pageInstanceUniqueId = uniqueScreenId.orEmpty(),
                pageMeta = PageMeta("search", layoutId = "search_layout"),
                eventName = screenEventName,
            ),
        )
        // Runs after the tracker update, so the base logic sees the new uniqueScreenId.
        super.updatePageAttributes()
    }
}
