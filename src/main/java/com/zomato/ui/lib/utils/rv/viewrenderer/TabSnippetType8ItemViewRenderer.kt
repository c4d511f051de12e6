/*
 * Renders individual type 8 tab items, each backed by a ZTabSnippetItemViewType8 that is given the
 * optional interaction. The renderer registers at the priority passed to the base renderer, which
 * is 1 by default. bindPayloads applies partial updates without a full rebind: selection changes
 * and lottie play counts, each gated by a field on the item's data. Payloads are applied in list
 * order to the same view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabCampaignLottieCountPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSelectionPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetViewType
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetItemViewType8

class TabSnippetType8ItemViewRenderer(
    val interaction: ZTabSnippetItemViewType8.Interaction? = null,
    pager: ViewPager? = null,
    priority: Int = 1,
) : SnippetRenderer<TabSnippetItemDataType8>(TabSnippetItemDataType8::class.java, priority) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetItemDataType8> {
        val tabItemView = ZTabSnippetItemViewType8(parent.context, interaction=interaction)
        return DataViewHolder(tabItemView, tabItemView)
    }

    override fun bindPayloads(data: TabSnippetItemDataType8, holder: DataViewHolder<TabSnippetItemDataType8>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        // A null holder, or a holder whose view is not a ZTabSnippetItemViewType8, skips every
        // payload.
        val tabItemView = holder?.itemView as? ZTabSnippetItemViewType8
        tabItemView?.let {
            // Later payloads override earlier ones: selection payloads with isSelected true and
            // then false leave a selectable tab unselected. Payload types not matched below are
            // ignored.
            payloads.forEach { payload ->
                when (payload) {
                    is TabSelectionPayload -> {
                        // isSelectable must be exactly true; when it is null or false the payload
                        // is ignored, so a non-selectable tab keeps its current look.
                        if (data.isSelectable == true) {
                            it.setSelectedState(payload.isSelected)
                        }
                    }
                    is TabCampaignLottieCountPayload -> {
                        // Play counts reach only CAMPAIGN tabs; for any other view type the
                        // payload is dropped.
                        if (data.viewType == TabSnippetViewType.CAMPAIGN) {
                            it.setLottiePlayedCount(payload.lottiePlayedCount)
                        }
                    }
                }
            }
        }

    }
}
