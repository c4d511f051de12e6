/*
 * Supplies item views for V3ImageTextSnippetType6Data: each view holder wraps a new
 * ZV3ImageTextSnippetType6 built from the parent's context, and every view shares the button click
 * listener given to the renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ZV3ImageTextSnippetType6

class V3ImageTextViewRendererType6(val interaction: ZV3ImageTextSnippetType6.ButtonClickListener? = null) :
    SnippetRenderer<V3ImageTextSnippetType6Data>(V3ImageTextSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType6Data> {
        // The listener defaults to null, and the view is then built without one.
        val view = ZV3ImageTextSnippetType6(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
