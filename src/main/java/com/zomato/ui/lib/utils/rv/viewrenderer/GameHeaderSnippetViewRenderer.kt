/*
 * Renders game header rows by creating a GameSnippetHeaderView for each holder, with that view
 * passed as both holder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.GameSnippetHeaderView
import com.zomato.ui.lib.organisms.snippets.models.GameSnippetHeaderViewData

/**
 * columnSpan defaults to 1 and is handed to SnippetRenderer along with the data class this
 * renderer matches.
 */
class GameHeaderSnippetViewRenderer(
    columnSpan: Int = 1
) : SnippetRenderer<GameSnippetHeaderViewData>(
    GameSnippetHeaderViewData::class.java, columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GameSnippetHeaderViewData> {
        val view = GameSnippetHeaderView(parent.context)
        return DataViewHolder(view, view)
    }
}
