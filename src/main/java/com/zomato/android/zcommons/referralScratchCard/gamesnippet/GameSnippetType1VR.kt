/*
 * Renders GameSnippetType1Data rows in a RecyclerView: each new view holder wraps a fresh
 * GameSnippetType1View, and every view gets the renderer's optional interaction listener, so all
 * rows built by one renderer report to the same listener.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class GameSnippetType1VR(private val listener: GameSnippetType1View.GameSnippetInteraction? = null) :
    SnippetRenderer<GameSnippetType1Data>(GameSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GameSnippetType1Data> {
        val gameSnippetType1View = GameSnippetType1View(parent.context, interaction = listener)
        // The same view instance fills both constructor arguments, so one object serves as the
        // holder's item view and as the target the data is bound to.
        return DataViewHolder(gameSnippetType1View, gameSnippetType1View)
    }
}
