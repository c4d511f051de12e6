/*
 * Builds item views for V2ImageTextSnippetType60Data by wrapping a new ZV2ImageTextSnippetType60
 * in a DataViewHolder. colSpan only goes up to SnippetRenderer, and no width is set here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.ZV2ImageTextSnippetType60

class V2ImageTextSnippetType60VR(
    val config: ZV2ImageTextSnippetType60.Interaction? = null,
    colSpan :Int = 1
) : SnippetRenderer<V2ImageTextSnippetType60Data>(V2ImageTextSnippetType60Data::class.java, colSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType60Data> {
        // The optional config, null by default, is passed unchanged as the snippet's interaction.
        val type60 = ZV2ImageTextSnippetType60(context = parent.context, interaction = config)
        return DataViewHolder(type60, type60)
    }
}
