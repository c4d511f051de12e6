package com.calvizo.calvizoCommonsKit.base.rv

import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel

/**
 * Builds the adapters that a widgetised page hands to its lists and overlays.
 */
object RvAdapterFactory {

    /**
     * An adapter with every snippet renderer, bound to the page's snippet interaction provider,
     * with the page's [extraRenderers] applied on top; a page without a provider gets the core
     * renderers only.
     */
    fun createAdapter(viewModel: CwViewModel, extraRenderers: List<Any>?): CalvizoUniversalAdapter {
        val renderers = viewModel.snippetInteractionProvider?.let {
            CalvizoSnippetRegistry.createRenderersWithExtras(it, extraRenderers)
        } ?: CalvizoSnippetRegistry.createCoreRenderers(null)
        return CalvizoUniversalAdapter(renderers)
    }
}
