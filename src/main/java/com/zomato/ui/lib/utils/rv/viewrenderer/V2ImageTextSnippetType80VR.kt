/*
 * Renders V2ImageTextSnippetType80Data as a ZV2ImageTextSnippetType80 view that fills the list's
 * width and wraps its content height. The view is built with no attribute set, zero for both
 * numeric arguments and a null final argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.ZV2ImageTextSnippetType80

class V2ImageTextSnippetType80VR(options: ZV2ImageTextSnippetType80.LayoutOptions? = null) :
    SnippetRenderer<V2ImageTextSnippetType80Data>(V2ImageTextSnippetType80Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType80Data> {
        val view = ZV2ImageTextSnippetType80(parent.context, null, 0, 0, null)
        // The view is created from the context alone and has no layout params, so full width and
        // content height are set here before the holder is built.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }


}
