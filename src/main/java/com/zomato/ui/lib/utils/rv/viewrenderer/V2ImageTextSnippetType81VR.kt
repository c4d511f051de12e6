/*
 * Renders V2ImageTextSnippetType81Data as a ZV2ImageTextSnippetType81 view sized to match the
 * list's width and wrap its content height. The view is constructed with a null attribute set,
 * zero for both numeric arguments and a null final argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.ZV2ImageTextSnippetType81

class V2ImageTextSnippetType81VR(style: ZV2ImageTextSnippetType81.SnippetStyle? = null) :
    SnippetRenderer<V2ImageTextSnippetType81Data>(V2ImageTextSnippetType81Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType81Data> {
        // Layout params are applied inside apply, so the view is fully sized before it is wrapped
        // in the holder.
        val view = ZV2ImageTextSnippetType81(parent.context, null, 0, 0, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(view, view)
    }

}
