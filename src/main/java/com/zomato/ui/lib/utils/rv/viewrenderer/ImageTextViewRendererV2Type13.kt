/*
 * Renders V2ImageTextSnippetDataType13 items as ZV2ImageTextSnippetType13 views built with the
 * optional interaction, and handles LoadingStatePayload as a partial update that toggles the
 * loading overlay without rebinding the rest of the snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13

class ImageTextViewRendererV2Type13(
    val interaction: ZV2ImageTextSnippetType13.Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType13>(V2ImageTextSnippetDataType13::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType13> {
        val view = ZV2ImageTextSnippetType13(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType13, holder: DataViewHolder<V2ImageTextSnippetDataType13>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)

        (holder?.itemView as? ZV2ImageTextSnippetType13)?.let { holderItemView ->
            for (payload in payloads) {
                // For each LoadingStatePayload, a true shouldShowLoader shows overlayView and a
                // false one sets it to GONE, which also removes it from layout, while other
                // payload types pass through unchanged.
                when (payload) {
                    is LoadingStatePayload -> {
                        // Show or hide the loading overlay
                        holderItemView.overlayView.visibility =
                            if (payload.shouldShowLoader) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
