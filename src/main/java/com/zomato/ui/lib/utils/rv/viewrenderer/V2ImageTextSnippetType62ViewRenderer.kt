/*
 * Supplies ZV2ImageTextSnippetType62 views for V2ImageTextSnippetDataType62 rows. Each holder gets
 * a new view built with the parent's context and the shared interaction, and that view is passed
 * as both DataViewHolder arguments. Binding is left entirely to SnippetRenderer. whichView
 * defaults to 1 and is only forwarded to the base.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.ZV2ImageTextSnippetType62

class V2ImageTextSnippetType62ViewRenderer(
    private val interaction: ZV2ImageTextSnippetType62.Interaction,
    whichView: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType62>(V2ImageTextSnippetDataType62::class.java, whichView) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType62> {
        val type62 = ZV2ImageTextSnippetType62(parent.context, interaction = interaction)
        return DataViewHolder(type62, type62)
    }

}
