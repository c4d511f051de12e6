/*
 * Renders V2ImageTextSnippetDataType11 items as plain ZV2ImageTextSnippetType11 views. It takes no
 * interaction and overrides only view creation, so binding and payload handling stay with the base
 * SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.ZV2ImageTextSnippetType11

class ImageTextViewRendererV2Type11(viewType: Int = 1) :
    SnippetRenderer<V2ImageTextSnippetDataType11>(V2ImageTextSnippetDataType11::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType11> {
        val view = ZV2ImageTextSnippetType11(parent.context)
        return DataViewHolder(view, view)
    }
}
