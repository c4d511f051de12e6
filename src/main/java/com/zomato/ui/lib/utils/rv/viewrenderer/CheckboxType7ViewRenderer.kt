/*
 * Renders CheckBoxSnippetType7Data items in a RecyclerView by creating a ZCheckboxType7Snippet for
 * each view holder and passing it the interaction given to this renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.ZCheckboxType7Snippet

class CheckboxType7ViewRenderer(private val interaction: ZCheckboxType7Snippet.Interaction) :
    SnippetRenderer<CheckBoxSnippetType7Data>(CheckBoxSnippetType7Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType7Data> =
        ZCheckboxType7Snippet(
            context = parent.context,
            initialInteraction = interaction,
        ).let {
            // The same snippet instance fills both DataViewHolder constructor arguments.
            DataViewHolder(it, it)
        }
}
