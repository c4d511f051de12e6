/*
 * Renders V2TextSnippetDataType83 as a ZV2TextSnippetType83 view. Each view is built from the
 * parent's context and the renderer's optional interaction listener, with no layout params or
 * width ratio set here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.ZV2TextSnippetType83

class V2TextSnippetType83VR(
    val interactionListener: ZV2TextSnippetType83.OnInteractionListener? = null
) : SnippetRenderer<V2TextSnippetDataType83>(V2TextSnippetDataType83::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2TextSnippetDataType83> {
        // A null listener is passed through unchanged.
        val zView = ZV2TextSnippetType83(context = parent.context, interactionListener = interactionListener)
        return DataViewHolder(zView, zView)
    }

}
