/*
 * Creates holders for ZTextSnippetType11Data rows by building a ZTextSnippetType11 from the
 * parent's context with the renderer's optional interaction and wrapping it in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyItemWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data

class TextSnippetType11VR(val interaction: ZTextSnippetType11.Interaction? = null) :
    SnippetRenderer<ZTextSnippetType11Data>(ZTextSnippetType11Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType11Data> {
        return DataViewHolder(
            ZTextSnippetType11(parent.context, interaction = interaction).apply {
                // applyItemWidth runs with 1f and 1 before the view is wrapped, so every holder
                // starts out with that width setting.
                applyItemWidth(1f, 1)
            }
        )
    }
}
