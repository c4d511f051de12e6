/*
 * Supplies list cells for ZCheckboxSnippetData by wrapping a ZCheckboxSnippet; binding is
 * inherited from SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData

class ZCheckboxSnippetRenderer(
    private val interaction: ZCheckboxSnippet.InteractionListener?
) : SnippetRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCheckboxSnippetData> {
        // The listener may be null and is passed after the positional null and 0 arguments; the
        // same view fills both DataViewHolder arguments.
        val view = ZCheckboxSnippet(
            parent.context,
            null,
            0,
            interaction
        )
        return DataViewHolder(view, view)
    }
}
