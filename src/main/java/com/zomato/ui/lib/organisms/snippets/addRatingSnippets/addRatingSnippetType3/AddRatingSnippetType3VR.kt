/*
 * Connects AddRatingSnippetType3Data to the AddRatingSnippetType3 view for list rendering, with an
 * optional column span.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

import android.view.ViewGroup

class AddRatingSnippetType3VR(columnSpan: Int = 1) :
    SnippetRenderer<AddRatingSnippetType3Data>(AddRatingSnippetType3Data::class.java, columnSpan) {
    /**
     * The view is passed as both the item view and its binder, because it implements DataBindable.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AddRatingSnippetType3Data> = AddRatingSnippetType3(
        parent.context
    ).run {
        (DataViewHolder(this, this))
    }
}
