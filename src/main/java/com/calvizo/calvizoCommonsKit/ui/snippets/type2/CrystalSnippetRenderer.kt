/*
 * Plugs the Type2 snippet into the recycler renderer: it registers the data class with the base
 * renderer and builds a view wired to the shared interaction. After normal binding, it applies
 * loader-only payload updates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetRenderer(
    val interaction: CrystalSnippetInteraction,
    columnSpan: Int = 1
) : BaseSnippetRenderer<CrystalSnippetDataType2, View>(
    CrystalSnippetDataType2::class.java,
    columnSpan
) {

    override fun createView(parent: ViewGroup): View {
        return CrystalSnippetViewType2(parent.context, interaction = interaction)
    }

    override fun bindView(
        view: View,
        item: CrystalSnippetDataType2,
        payload: Any
    ) {
        // The cast holds because createView returns only CrystalSnippetViewType2.
        val snippetView = view as CrystalSnippetViewType2
        val snippetData = item

        super.bindView(snippetView, snippetData, payload)

        // An UpdateLoaderButtonData payload toggles the loader, and a null showLoader counts as
        // false.
        if (payload is UpdateLoaderButtonData) {
            snippetView.setLoader(payload.showLoader == true)
        }
    }
}
