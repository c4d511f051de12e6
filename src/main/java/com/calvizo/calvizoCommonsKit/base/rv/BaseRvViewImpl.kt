package com.calvizo.calvizoCommonsKit.base.rv

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageActions
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The list of a fragment's page: an adapter of the commons kit's default snippet renderers,
 * whose clicks go through a snippet interaction provider on the fragment's activity and page id,
 * hosted on the fragment's RecyclerView (the one given, else the first in its view).
 */
class BaseRvViewImpl(
    fragment: Fragment,
    recyclerView: RecyclerView,
    spacingConfigProvider: ((UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?)? = null,
) : BaseRvAdapterHost(
    recyclerView = recyclerView,
    adapter = CalvizoUniversalAdapter(
        CalvizoSnippetRegistry.createDefaultRenderers(createInteractionProvider(fragment))
    ),
    spacingConfigProvider = spacingConfigProvider,
    pageActions = fragment as? PageActions,
) {

    /**
     * For pages whose binding builds the list in code without an id: the list is the first
     * RecyclerView in the fragment's view, so the view must exist.
     */
    constructor(
        fragment: Fragment,
        spacingConfigProvider: ((UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?)? = null,
    ) : this(fragment, findRecyclerView(fragment.requireView()), spacingConfigProvider)

    companion object {
        private fun createInteractionProvider(fragment: Fragment): CalvizoSnippetInteractionProvider =
            CalvizoSnippetInteractionProvider(
                CalvizoInteractionSources.DEFAULT,
                (fragment as? PageIdProvider)?.pageId
            ).apply {
                fragment.activity?.let(::initActivity)
            }

        private fun findRecyclerView(view: View): RecyclerView {
            return requireNotNull(searchRecyclerView(view)) {
                "No RecyclerView in the fragment's view"
            }
        }

        private fun searchRecyclerView(view: View): RecyclerView? {
            if (view is RecyclerView) return view
            if (view !is ViewGroup) return null
            for (child in view.children) {
                searchRecyclerView(child)?.let { return it }
            }
            return null
        }
    }
}
