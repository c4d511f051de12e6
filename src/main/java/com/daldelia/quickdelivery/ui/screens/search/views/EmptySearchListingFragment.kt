/*
 * Shows the empty search page: newInstance packs its model into arguments, setupObservers passes
 * visibility changes from SearchViewModel to EmptySearchSnippetUpdater, and onFragmentReady sends
 * a keyboard CLOSE action. Its action manager answers observe-database actions for the search
 * history key by observing SearchHelper.recentSearches with the view lifecycle and passing each
 * emission to EmptySearchSnippetUpdater. Keyboard actions are declined and other data goes to the
 * base manager.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ObserveDatabaseActionData
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchHelper
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel

class EmptySearchListingFragment : CwFragment() {

    companion object {
        /**
         * The only ObserveDatabaseActionData key mapped to a data source.
         */
        private const val KEY_SEARCH_HISTORY = "search_history"

        /**
         * Stores the model under "fragment_data", the key the fragment reads its model from.
         */
        fun newInstance(model: CwFragment.CwFragmentModel): EmptySearchListingFragment {
            return EmptySearchListingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data", model)
                }
            }
        }
    }

    private val actionManager by lazy { SearchHistoryActionHandler() }

    /**
     * Built on first use, in setupObservers; the cast throws if the provider returns anything
     * other than a SearchViewModel.
     */
    private val searchViewModel by lazy { EmptySearchProvider(this, 1).invoke() as SearchViewModel }

    /**
     * Read once from SearchHelper and cached, so later changes to pageConfig are not seen here.
     */
    val searchPageConfig: SearchPageRemoteConfig? by lazy { SearchHelper.pageConfig }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionManager

    override fun setupObservers() {
        super.setupObservers()
        // The page becoming visible (true) updates its page attributes, as EmptySearchSnippetUpdater
        // does for this observer.
        searchViewModel.visibilityLiveData.observe(viewLifecycleOwner) {
            EmptySearchSnippetUpdater(this, 0).invoke(it)
        }
    }

    override fun onFragmentReady() {
        handlePageAction(KeyboardActionData.buildActionItem("CLOSE"))
    }

    inner class SearchHistoryActionHandler : CwActionManager() {
        override fun handleActionForData(data: Any?): Boolean {
            when (data) {
                is KeyboardActionData -> {
                    // Not handled out here.
                    return false
                }

                is ObserveDatabaseActionData -> {
                    // Unknown keys give null, so nothing is observed, yet the action is still
                    // reported as handled at the end.
                    val dataSource = when (data.key) {
                        KEY_SEARCH_HISTORY -> SearchHelper.recentSearches

                        else -> null
                    }
                    // Each matching action registers another observer, which is removed when the
                    // view is destroyed.
                    dataSource?.observe(viewLifecycleOwner) {
                        EmptySearchSnippetUpdater(this@EmptySearchListingFragment, 1).invoke(it)
                    }
                }

                else -> return super.handleActionForData(data)
            }
            return true
        }
    }
}
