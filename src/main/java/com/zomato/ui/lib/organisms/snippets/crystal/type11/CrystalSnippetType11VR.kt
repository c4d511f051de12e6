/*
 * Renders CrystalSnippetType11Data items by creating CrystalSnippetType11 views and applying
 * selection changes from bind payloads. A full bind goes through the base SnippetRenderer. A
 * payload bind first runs the base payload handling, then passes each selection payload's flag to
 * the bound view.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The same listener goes to every view this renderer creates, and spanCount is passed to the base
 * renderer.
 */
class CrystalSnippetType11VR(
    val interactionListener: CrystalSnippetType11.ClickListener? = null,
    spanCount: Int = 1
) : SnippetRenderer<CrystalSnippetType11Data>(CrystalSnippetType11Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetType11Data> {
        return DataViewHolder(
            CrystalSnippetType11(
                parent.context,
                crystalSnippetType11Interaction = interactionListener
            )
        )
    }

    override fun bindPayloads(
        item: CrystalSnippetType11Data,
        holder: DataViewHolder<CrystalSnippetType11Data>?,
        payloads: MutableList<Any>
    ) {
        val nullabilityFilteredHolder: DataViewHolder<*>? = holder as DataViewHolder<*>?
        super.bindPayloads(item, holder, payloads)
        // Selection payloads are applied in list order and other payload types are ignored here. A
        // null holder, or an item view that is not a CrystalSnippetType11, turns the call into a
        // no-op.
        payloads.forEach { payload ->
            if (payload is CrystalSnippetType11SelectionPayload) {
                (nullabilityFilteredHolder?.itemView as? CrystalSnippetType11)?.toggleActiveSelection(
                    payload.isSelected
                )
            }
        }
    }

}
