package com.calvizo.bistro.home.feed

import com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel

class FeedCwFragment : CwFragment() {

    /**
     * The delegate is kept separately from the property, so creation of the view model is deferred
     * until first access.
     */
    private val viewModelDelegate = lazy { createViewModel { FeedCwViewModel() } }
    private val viewModel: FeedCwViewModel by viewModelDelegate

    override fun getViewModel(): CwViewModel = viewModel

    companion object
}
