/*
 * Connects ZInfoRail17Data to a ZInfoRailType17 view inside a parent RecyclerView. Each new holder
 * wraps a fresh rail view that gets this renderer's child renderer list and interaction. Partial
 * rebinds that carry a RemoveItemPayload go to that view's removeItem rather than rebuilding the
 * whole rail.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZInfoRailType17VR(
    val interaction: ZInfoRailType17.Interaction? = null,
    val items: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : SnippetRenderer<ZInfoRail17Data>(ZInfoRail17Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInfoRail17Data> = ZInfoRailType17(parent.context, list = items, interaction = interaction).let { DataViewHolder(it, it) }
    override fun bindPayloads(item: ZInfoRail17Data, holder: DataViewHolder<ZInfoRail17Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // Each RemoveItemPayload in a batch is applied in turn, so its index must already account
        // for earlier removals in the same batch; a holder whose view is not a ZInfoRailType17 is
        // skipped.
        payloads.forEach { payload -> if (payload is RemoveItemPayload) holder?.itemView?.let { view -> (view as? ZInfoRailType17)?.removeItem(payload) } }
    }
}
