/*
 * Builds the checkbox type 4 snippet view for a list and wraps it in a view holder. The renderer's
 * optional interaction is handed to every view it creates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet

class CheckBoxSnippetType4ViewRenderer(
    val interaction: ZCheckboxType4Snippet.Interaction?,
) : SnippetRenderer<CheckBoxSnippetType4Data>(CheckBoxSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType4Data> {
        val type = ZCheckboxType4Snippet(parent.context).apply {
            // The interaction is assigned as a property after the view is built, so a null
            // interaction on the renderer sets the view's interaction to null as well.
            this.interaction = this@CheckBoxSnippetType4ViewRenderer.interaction
        }
        return DataViewHolder(type, type)
    }

}
