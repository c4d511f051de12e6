/*
 * Renderer for TopGroupImageSnippetData that reuses a TopGroupImageSnippetView from
 * ViewListCacheHelper when one is available, and otherwise constructs a new view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetRenderer

class TopGroupImageSnippetFactory(
    val interaction: BaseGroupImageSnippetView.Interaction,
    diffThreshold: Int = 1
) : GroupImageSnippetRenderer<TopGroupImageSnippetData, TopGroupImageSnippetView>(
    clazz = TopGroupImageSnippetData::class.java,
    columnSpan = diffThreshold
) {
    /**
     * When the cache returns null, the elvis operator falls through to a fresh construction.
     */
    override fun createView(parent: ViewGroup): TopGroupImageSnippetView = ViewListCacheHelper.obtainView(
        parent.context,
        TopGroupImageSnippetView::class.java
    )?.apply {
        // The cached view's interaction is overwritten with this factory's, so reused and newly
        // built views report to the same handler.
        interaction = this@TopGroupImageSnippetFactory.interaction
    } ?: TopGroupImageSnippetView(
        context = parent.context,
        interaction = interaction
    )
}
