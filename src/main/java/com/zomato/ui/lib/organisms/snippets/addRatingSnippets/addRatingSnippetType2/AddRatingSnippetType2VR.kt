/*
 * Registers the rating snippet data class with a RecyclerView renderer under a view type, which
 * defaults to 1. It builds view holders whose view sends events to an optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddRatingSnippetType2VR(
    val listener: AddRatingSnippetType2Listener? = null,
    viewType: Int = 1
) : SnippetRenderer<AddRatingSnippetType2Data>(AddRatingSnippetType2Data::class.java, viewType) {
    /**
     * One AddRatingSnippetType2 view is passed as both arguments of DataViewHolder. It receives
     * the listener, which may be null, as its interaction.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddRatingSnippetType2Data> {
        val view = AddRatingSnippetType2(parent.context, interaction = listener)
        return DataViewHolder(
            view,
            view
        )
    }
}
