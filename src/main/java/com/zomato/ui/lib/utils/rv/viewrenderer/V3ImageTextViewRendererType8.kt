/*
 * Creates item views for V3ImageTextSnippetType8Data in a list. Each holder wraps a new
 * ZV3ImageTextSnippetType8, and every view the renderer builds gets the renderer's single item
 * listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.ZV3ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.ZV3ImageTextSnippetType8Item

class V3ImageTextViewRendererType8(
    val interaction: ZV3ImageTextSnippetType8Item.ZV3ImageTextSnippetType8ItemListener? = null
) : SnippetRenderer<V3ImageTextSnippetType8Data>(V3ImageTextSnippetType8Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType8Data> {
        // The listener type is declared on ZV3ImageTextSnippetType8Item but is handed to the whole
        // ZV3ImageTextSnippetType8 view. A null default is passed through unchanged.
        val view = ZV3ImageTextSnippetType8(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
