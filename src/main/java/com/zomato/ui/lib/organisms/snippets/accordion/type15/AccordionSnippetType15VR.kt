/*
 * Plugs the accordion header view into the list renderer. It builds each row at full width and
 * wrapped height, and it applies toggle payloads as in-place updates so the whole row is not bound
 * again.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AccordionSnippetType15VR(val interaction: AccordionSnippetType15VH.AccordionInteraction? = null): SnippetRenderer<AccordionSnippetDataType15>(AccordionSnippetDataType15::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<AccordionSnippetDataType15> {
        val context = parent.context
        val viewRenderer = AccordionSnippetType15VH(context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed both as the item view and as the DataBindable that receives
        // setData.
        return DataViewHolder(viewRenderer, viewRenderer)
    }

    override fun bindPayloads(
        item: AccordionSnippetDataType15,
        holder: DataViewHolder<AccordionSnippetDataType15>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // If the holder is null or holds another view type, vh is null and every toggle payload is
        // skipped.
        val vh = holder?.itemView as? AccordionSnippetType15VH
        // Only TogglePayload entries are handled here, and they are applied in list order, so when
        // two payloads share an id the last one wins.
        payloads.forEach { payload ->
            if (payload is TogglePayload) {
                vh?.updateToggleForId(payload.id, payload.state)
            }
        }
    }
}
