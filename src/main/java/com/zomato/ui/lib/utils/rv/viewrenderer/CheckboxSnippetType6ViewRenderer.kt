/*
 * Creates the recycler rows for CheckBoxSnippetType6Data and updates them in place.
 * createViewHolder builds a ZCheckboxType6Snippet with the optional interaction and passes that
 * view as both DataViewHolder arguments. bindPayloads lets the base class handle the payloads
 * first, then applies each ToggleSelectionPayload to the view by id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.ZCheckboxType6Snippet

class CheckboxSnippetType6ViewRenderer(private val interaction: ZCheckboxType6Snippet.Interaction?) :
    SnippetRenderer<CheckBoxSnippetType6Data>(CheckBoxSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxSnippetType6Data> {
        val v = ZCheckboxType6Snippet(parent.context, interaction = interaction)
        return DataViewHolder(v, v)
    }

    override fun bindPayloads(
        item: CheckBoxSnippetType6Data,
        holder: DataViewHolder<CheckBoxSnippetType6Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        for (pos in payloads) {
            val vr = holder?.itemView as? ZCheckboxType6Snippet

            // Payloads are skipped one at a time when the holder is null or its view is not a
            // ZCheckboxType6Snippet. Payloads of any type other than ToggleSelectionPayload are
            // ignored here.
            vr ?: continue

            if (pos is ToggleSelectionPayload) {
                vr.setCheckedForId(pos.isSelected, pos.id)
            }
        }
    }
}
