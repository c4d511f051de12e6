/*
 * Renders the v2 type 34 image-text snippet and handles toggle updates. createViewHolder makes a
 * full-width, wrap-content view tied to the interaction. bindPayloads first runs the superclass
 * handling and then applies any TogglePayload to the bound snippet's toggle button. bind passes
 * the item to the superclass and then to the holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.ZV2ImageTextSnippetType34

class V2ImageTextSnippetType34ViewRenderer(
    private val interaction: ZV2ImageTextSnippetType34.Interaction,
    viewType: Int = 1,
) : SnippetRenderer<V2ImageTextSnippetDataType34>(V2ImageTextSnippetDataType34::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType34> {
        // Width follows the parent and height the content; no per-screen ratio is used.
        val view = ZV2ImageTextSnippetType34(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(view, view)
    }

    /**
     * Every TogglePayload in the list is applied, one after another, in list order; other payload
     * types are left to the superclass call.
     */
    override fun bindPayloads(data: V2ImageTextSnippetDataType34, viewHolder: DataViewHolder<V2ImageTextSnippetDataType34>?, list: MutableList<Any>) {
        super.bindPayloads(data, viewHolder, list)
        // Toggle payloads only update the toggle button state of the bound snippet
        for (payload in list) {
            if (payload !is TogglePayload) continue
            // Nothing is toggled if the holder is null, its itemView is not this snippet type, or
            // the snippet has no currentData yet.
            val isChecked = payload.state
            (viewHolder?.itemView as? ZV2ImageTextSnippetType34)?.let { snippet ->
                snippet.currentData?.let { snippetData ->
                    ToggleButtonHelper.toggleAnimationState(
                        snippetData,
                        snippet.toggleButtonView,
                        isChecked
                    )
                }
            }
        }
    }

    /**
     * Sets the holder data again after the superclass bind; a null holder only reaches the
     * superclass bind.
     */
    override fun bind(data: V2ImageTextSnippetDataType34, holder: DataViewHolder<V2ImageTextSnippetDataType34>?) {
        val item = data
        super.bind(item,holder)
        holder?.setData(item)
    }
}
