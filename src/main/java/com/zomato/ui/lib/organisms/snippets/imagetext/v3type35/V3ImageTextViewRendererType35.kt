/*
 * Connects V3ImageTextSnippetDataType35 items to a list by building ZV3ImageTextSnippetType35
 * views as their holders. On partial rebinds it runs toggle payloads as a lottie animation on the
 * view already bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType35(
    val snippetConfig: ZV3ImageTextSnippetType35.ImageTextSnippetInteraction? = null,
    viewType:Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType35>(
    V3ImageTextSnippetDataType35::class.java, viewType
) {
    
    public override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType35> {
        val context = parent.context
        // Every view this renderer creates shares the same snippetConfig interaction, which may be
        // null.
        val snippet =  ZV3ImageTextSnippetType35(context, interaction = snippetConfig)
        return DataViewHolder(snippet, snippet)
    }

    public override fun bindPayloads(
        item: V3ImageTextSnippetDataType35,
        holder: DataViewHolder<V3ImageTextSnippetDataType35>?,
        payloads: MutableList<Any>
    ) {
        // The base class handles payloads first; only TogglePayload entries get extra handling
        // below, and any other payload type is skipped.
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads) {
            if (payload is TogglePayload) {
                holder?.itemView?.let {
                    // If itemView is not this snippet type or has no currentData, the payload is
                    // dropped without any effect.
                    val type = it as? ZV3ImageTextSnippetType35
                    type?.let {  type ->
                        type.currentData?.let { data ->
                            ToggleButtonHelper.toggleAnimationState(data, type.topRightLottie, payload.state)
                        }
                    }
                }
            }
        }
    }
}
