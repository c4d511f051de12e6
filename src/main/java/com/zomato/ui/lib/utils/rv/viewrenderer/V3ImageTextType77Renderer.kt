/*
 * Renders V3ImageTextSnippetDataType77 items as full-width, wrap-height ZV3ImageTextSnippetType77
 * views built with the renderer's interaction. The default spanCount is 1. On partial rebinds,
 * bindPayloads first lets the base renderer run. It then forwards each LoadingStatePayload to the
 * view's applyLoadingState.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.ZV3ImageTextSnippetType77

class V3ImageTextType77Renderer(
    private val interaction: ZV3ImageTextSnippetType77.Interaction,
    spanCount: Int = 1
) : SnippetRenderer<V3ImageTextSnippetDataType77>(V3ImageTextSnippetDataType77::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType77> {
        return ZV3ImageTextSnippetType77(parent.context, interaction = interaction).let {
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            DataViewHolder(it, it)
        }
    }

    override fun bindPayloads(item: V3ImageTextSnippetDataType77, holder: DataViewHolder<V3ImageTextSnippetDataType77>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are filtered to LoadingStatePayload and applied in list order; other payload
        // types get no handling here, and if the cast chain fails for a holder, nothing is
        // applied.
        payloads.filterIsInstance(LoadingStatePayload::class.java).forEach {
            (holder as? DataViewHolder<*>)?.let { dataHolder ->
                (dataHolder.itemView as? ZV3ImageTextSnippetType77)?.applyLoadingState(it)
            }
        }
    }
}
