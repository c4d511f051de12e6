/*
 * Creates the checkbox type 5 snippet view for a list and wraps it in a view holder, passing the
 * optional interaction in through the view's constructor.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet

class CheckBoxSnippetType5ViewRenderer(
    val interaction: ZCheckboxType5Snippet.Interaction?,
) : SnippetRenderer<CheckBoxSnippetType5Data>(CheckBoxSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType5Data> {
        // Unlike the type 4 renderer, the interaction goes in as a constructor argument, and it
        // may be null.
        val type = ZCheckboxType5Snippet(parent.context, interaction = interaction)
        return DataViewHolder(type, type)
    }

}
