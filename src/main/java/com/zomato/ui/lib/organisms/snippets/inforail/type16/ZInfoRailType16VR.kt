/*
 * Renders InfoRailType16Data rows in a universal adapter. Each view holder wraps a new full-width,
 * wrap-content ZInfoRailType16 that gets the shared interaction listener and the nested renderer
 * list. For partial updates, the base payload handling runs first, then each InfoRailType16Payload
 * passes its two values to the rail's setAdditionalSnippets.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZInfoRailType16VR(
    val listener: ZInfoRailType16.Interaction? = null,
    columnSpan: Int = 1,
    val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : SnippetRenderer<InfoRailType16Data>(
    InfoRailType16Data::class.java,
    columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType16Data> {
        val type16 = ZInfoRailType16(parent.context, interaction = listener, list = renderers).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same rail view is passed as both arguments of DataViewHolder.
        return DataViewHolder(type16, type16)
    }

    override fun bindPayloads(
        data: InfoRailType16Data,
        holder: DataViewHolder<InfoRailType16Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Payloads of any other type are skipped in this loop after the base handling.
        payloads.forEach { payload ->
            when (payload) {
                is InfoRailType16Payload -> {
                    // With a null holder, or an item view that is not a ZInfoRailType16, the
                    // payload is ignored.
                    if (holder != null) {
                        (holder.itemView as? ZInfoRailType16)?.setAdditionalSnippets(payload.first, payload.second)
                    }
                }
            }
        }
    }
}
