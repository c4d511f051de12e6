/*
 * Builds V2ImageTextSnippetType69View rows whose width is scaled from an items-per-screen
 * dimension and columnSpan, and applies incremental updates to them. bindPayloads runs the base
 * handling first, then walks the payloads in order. A V2ImageTextSnippetPayload goes to the view's
 * applyPayload, and a V2ImageTextSnippetCountPayload sets the stepper's maxCount.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetCountPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetType69View

class V2ImageTextSnippetType69ViewRenderer(
    private val interaction: V2ImageTextSnippetType69View.V2ImageTextSnippetInteraction,
    whichView: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType69>(V2ImageTextSnippetDataType69::class.java, whichView) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType69> {
        val vr = V2ImageTextSnippetType69View(parent.context, interaction = interaction)
        ViewLayoutUtils.applyWidthRatio(
            vr,
            R.dimen.items_per_screen_image_text_v2_type_69,
            columnSpan
        )
        // The same interaction was already given to the constructor; this line sets it again
        // through the property.
        vr.interaction = interaction
        return DataViewHolder(vr, vr)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetDataType69,
        holder: DataViewHolder<V2ImageTextSnippetDataType69>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        // A payload is skipped without error when it has another type, when the holder is null,
        // when the view is not a V2ImageTextSnippetType69View, or when the stepper is null.
        // Payloads act in list order, so if two count payloads arrive, the later count is the one
        // that stays.
        for (pos in payloads) {
            if (pos is V2ImageTextSnippetPayload) {
                (holder?.itemView as? V2ImageTextSnippetType69View)?.let {
                    it.applyPayload(pos)
                }
            } else if (pos is V2ImageTextSnippetCountPayload) {
                (holder?.itemView as? V2ImageTextSnippetType69View)?.stepper?.maxCount = pos.count
            }
        }
    }
}
