/*
 * Feed fragment that supplies its own FeedCwViewModel in place of the base view model. The view
 * model is built from the base fragment's repositories and interaction provider.
 */
package com.calvizo.bistro.home.feed

import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel

/**
 * The home tab: the widgetized feed page, whose view model prefetches the next feed page.
 */
class FeedCwFragment : CwFragment() {

    /**
     * Lazy, so the provider is first queried when viewModel is read. The provider keeps one
     * instance per fragment scope, so the factory runs only when no instance exists yet.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(FeedCwViewModel::class.java) {
                FeedCwViewModel(repository, this, cwInteractionProvider, uploadRepository)
            }
        )[FeedCwViewModel::class.java]
    }
    override val viewModel: CwViewModel by viewModelDelegate

    companion object
}
