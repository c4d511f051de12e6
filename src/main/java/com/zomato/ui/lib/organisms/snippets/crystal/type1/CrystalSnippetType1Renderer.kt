/*
 * Creates and updates type 1 crystal snippet views in a snippet renderer. createViewHolder builds
 * a full-width, content-height view that shares this renderer's interaction callback. bindPayloads
 * runs the base partial bind, then applies every ResetRatingPayload to the feedback rating bar.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalSnippetType1Renderer(
        val interaction: CrystalSnippetInteraction
) : SnippetRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup) : DataViewHolder<CrystalSnippetDataType1> =
        CrystalSnippetType1(parent.context, interaction = this.interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.let { DataViewHolder(it, it) }

    override fun bindPayloads(
            item: CrystalSnippetDataType1,
            holder: DataViewHolder<CrystalSnippetDataType1>?,
            payloads: MutableList<Any>
    ) {
        // The base handling runs first, so the rating reset below is the last write to the bar.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            if (it is ResetRatingPayload)
                holder?.run {
                    // If the holder's view is not a CrystalSnippetType1, the cast gives null and
                    // the payload is skipped.
                    val view = (itemView as? CrystalSnippetType1)
                    view?.feedbackRatingBar?.setRating(it.rating)
                }
        }

    }
}
