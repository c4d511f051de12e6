/*
 * Registers the custom slider card in the universal recycler setup: it builds one
 * CustomSliderCardVH per view holder, sharing a single interaction, and rebinds data that arrives
 * as a payload.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CustomSliderCardViewRenderer(
        val interaction: CustomSliderCardInteraction,
        columnSpan: Int = 1
) : SnippetRenderer<CustomSliderCardData>(CustomSliderCardData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CustomSliderCardData> {
        val snippet = CustomSliderCardVH(parent.context, interaction = interaction)
        // The card fills the parent's width and sizes its height to its content.
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }

    override fun bindPayloads(data: CustomSliderCardData, holder: DataViewHolder<CustomSliderCardData>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)

        // Payloads of any other type are skipped. If several payloads are CustomSliderCardData,
        // each is set in turn, so the last one wins.
        for (payload in payloads) {
            if (payload is CustomSliderCardData) {
                holder?.setData(payload)
            }
        }
    }
}
