/*
 * Creates the type 6 snippet view for a RecyclerView and sizes it by an items-per-screen dimension
 * and the column span. It handles SelectSnippetPayload partial updates by writing isSelected into
 * the bound data and redrawing only the selection state, without a full setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class ZV4ImageTextViewRendererType6(
    val interaction: ImageTextSnippetType6Interaction? = null,
    spanCount: Int = 1
) : SnippetRenderer<ZV4ImageTextSnippetDataType6>(
    ZV4ImageTextSnippetDataType6::class.java,
    spanCount
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV4ImageTextSnippetDataType6> {
        // Every view this renderer creates sends its clicks to the same interaction.
        val snippetView = ZV4ImageTextSnippetType6(parent.context, interaction = interaction)
        snippetView.applyWidthRatio(
            R.dimen.items_per_screen_image_text_v3_type_32,
            columnSpan
        )
        // The snippet view is passed as both the item view and the bindable.
        return SimpleViewHolder(snippetView, snippetView)
    }

    override fun bindPayloads(
        item: ZV4ImageTextSnippetDataType6,
        holder: DataViewHolder<ZV4ImageTextSnippetDataType6>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Each SelectSnippetPayload is applied in order, so the last one decides the state. Other
        // payload types go only to super.
        payloads.forEach { payload ->
            if (payload is SelectSnippetPayload) {
                val snippetView = holder?.itemView as? ZV4ImageTextSnippetType6
                if (snippetView != null) {
                    val isSelected = payload.isSelected
                    // The flag is written into the bound data object, so later clicks and
                    // updateSelectionState calls see it. If snippetData is null, the write is
                    // skipped, and updateSelectionState then hides the radio.
                    snippetView.snippetData?.isSelected = isSelected
                    snippetView.updateSelectionState()
                }
            }
        }
    }
}
