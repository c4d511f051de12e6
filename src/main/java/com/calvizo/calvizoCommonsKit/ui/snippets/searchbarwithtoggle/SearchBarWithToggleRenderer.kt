/*
 * Builds and updates SearchBarWithToggle views, giving each one this renderer's listener. Views
 * are reused from a shared cache when one is available, and sticky-percentage payloads are applied
 * directly to the view instead of going through the base rebind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchBarWithToggleRenderer(
    val interaction: SearchBarWithToggle.SearchBarWithToggleListener,
) : BaseSnippetRenderer<SearchBarWithToggleData, View>(
    dataType = SearchBarWithToggleData::class.java
) {
    override fun createView(parent: ViewGroup): View {
        // A cached view may still hold another renderer's listener, so interaction is reassigned
        // before reuse; a new view is built only when the cache returns null.
        return ViewListCacheHelper.obtainView(parent.context, SearchBarWithToggle::class.java)?.apply {
            interaction = this@SearchBarWithToggleRenderer.interaction
        } ?: SearchBarWithToggle(
            context = parent.context,
            interaction = interaction
        )
    }

    override fun bindPayload(view: View, data: SearchBarWithToggleData, payload: Any) {
        val searchBarWithToggleView = view as SearchBarWithToggle
        val itemData = data

        // Skips the update when the percentage equals the current one, so applyStickyPercent runs
        // only on a change: 0.4 followed by 0.4 again does nothing.
        if (payload is Payload.UpdateOnStickyPercentage) {
            payload.visiblePercent
                .takeIf { it != searchBarWithToggleView.stickyPercent }
                ?.let {
                    searchBarWithToggleView.stickyPercent = it
                    searchBarWithToggleView.applyStickyPercent()
                }
        } else {
            super.bindPayload(searchBarWithToggleView, itemData, payload)
        }
    }

    sealed class Payload {
        data class UpdateOnStickyPercentage(val visiblePercent: Float) : Payload()
    }
}
