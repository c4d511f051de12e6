/*
 * Supplies a recycler renderer that turns each AddRatingSnippetType1Data item into an
 * AddRatingSnippetType1 view, which gets the optional rating-changed callback.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AddRatingSnippetType1VR(
    private val interactionListener: RatingChangedCallback? = null,
    type: Int = 1
) : SnippetRenderer<AddRatingSnippetType1Data>(AddRatingSnippetType1Data::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddRatingSnippetType1Data> {
        // Each holder gets a new view built with the parent's context, and that one view fills
        // both DataViewHolder arguments.
        val view = AddRatingSnippetType1(ctx = parent.context, interaction = interactionListener)
        return DataViewHolder(view, view)
    }
}
