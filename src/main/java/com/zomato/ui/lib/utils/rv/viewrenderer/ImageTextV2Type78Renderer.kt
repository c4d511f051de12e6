/*
 * Creates ZV2ImageTextSnippetType78 views with the shared interaction and no width sizing. After
 * the base payload handling, it routes StepperPayload partial updates to the view's stepper
 * helper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.ZV2ImageTextSnippetType78

class ImageTextV2Type78Renderer(
    private val interaction: ZV2ImageTextSnippetType78.Interaction,
    spanCount: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType78>(
    V2ImageTextSnippetDataType78::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType78> {
        val snippetType78 = ZV2ImageTextSnippetType78(parent.context, null, 0, interaction)
        return DataViewHolder(snippetType78, snippetType78)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetDataType78,
        holder: DataViewHolder<V2ImageTextSnippetDataType78>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Each StepperPayload is handed on in list order. Nothing happens when the holder is null,
        // its view is another type, or stepperHelper is null, and other payload types are left to
        // the base class.
        payloads.forEach {
            if (it is StepperPayload) {
                (holder?.itemView as? ZV2ImageTextSnippetType78)?.stepperHelper?.handlePayload(it)
            }
        }
    }
}
