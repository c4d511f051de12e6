/*
 * Creates and updates list rows for ActionSnippetType4Data. createViewHolder builds a
 * ZActionSnippetType4 wired to the renderer's switch listener. bindPayloads lets the base class
 * handle the payloads first, then flips that row's switch once for each Singleton payload.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ZActionSnippetType4
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

class ActionSnippetType4ViewRenderer(
    val interaction: ZActionSnippetType4.SwitchClickListener,
    columnSpan: Int = 1
) :
    SnippetRenderer<ActionSnippetType4Data>(ActionSnippetType4Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ActionSnippetType4Data> {
        val view = ZActionSnippetType4(
            parent.context,
            interaction = interaction
        )
        // The one view is passed as both constructor arguments of the holder.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: ActionSnippetType4Data,
        holder: DataViewHolder<ActionSnippetType4Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        (holder?.itemView as? ZActionSnippetType4)?.apply {
            // Each Singleton payload flips the switch once, so two in one batch leave it where it
            // started. Other payload types, a null holder, and rows whose view is not a
            // ZActionSnippetType4 are left alone.
            payloads.forEach { payload ->
                when (payload) {
                    is ActionSnippetType4Data.Singleton -> {
                        toggleSwitch.toggle()
                    }
                }
            }
        }
    }
}
