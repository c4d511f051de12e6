/*
 * Builds PillSnippetType1 views for PillSnippetType1Data items and gives each one the shared click
 * interaction. It also supports restyling a pill through a payload, without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

class PillSnippetType1VR(
    val interaction: PillSnippetType1.Interaction?,
    spanCount: Int = 3
) : SnippetRenderer<PillSnippetType1Data>(
    PillSnippetType1Data::class.java,
    spanCount
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PillSnippetType1Data> {
        PillSnippetType1(
            parent.context,
            interaction = interaction
        ).apply {
            // The pill serves as both the holder's item view and its bindable target.
            return DataViewHolder(this, this)
        }
    }

    /**
     * A marker payload with no fields, whose type alone triggers a restyle.
     */
    class UpdateStatePayload

    override fun bindPayloads(
        item: PillSnippetType1Data,
        holder: DataViewHolder<PillSnippetType1Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            // Each UpdateStatePayload reruns applyState with the data the pill already holds, for
            // example after setIsSelected, without rebinding text or images.
            if (it is UpdateStatePayload) {
                (holder?.itemView as? PillSnippetType1)?.applyState()
            }
        }
    }
}
