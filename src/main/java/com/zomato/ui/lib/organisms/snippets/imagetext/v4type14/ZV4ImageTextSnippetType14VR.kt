/*
 * Plugs the card into the list renderer: it builds one card per view holder with the shared click
 * listener and a column span. On partial rebinds it handles UpdateSelectedState payloads by
 * toggling selection in place, without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.vr.ExpandableFormSnippetType1VR

class ZV4ImageTextSnippetType14VR(
    private val clickListener: V4ImageTextSnippetType14ClickListener? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<V4ImageTextSnippetType14Data>(V4ImageTextSnippetType14Data::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType14Data> {
        // Every card made by this renderer reports taps to the same listener.
        val view = ZV4ImageTextSnippetType14(parent.context, listener = clickListener)
        // The card is passed as both arguments since it is the item view and also implements
        // DataBindable.
        return DataViewHolder(view, view)
    }

    /**
     * The base class handles the payloads first; here only UpdateSelectedState is acted on and
     * other payload types are ignored.
     */
    override fun bindPayloads(item: V4ImageTextSnippetType14Data, holder: DataViewHolder<V4ImageTextSnippetType14Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        (holder?.itemView as? ZV4ImageTextSnippetType14)?.let {
            // Payloads are applied in list order, so with several selection updates the last one
            // wins.
            payloads.forEach { payload ->
                when (payload) {
                    is ExpandableFormSnippetType1VR.ExpandableFormSnippetType1VRPayload.UpdateSelectedState -> it.applySelectedState(payload.isSelected)
                }
            }
        }
    }
}
