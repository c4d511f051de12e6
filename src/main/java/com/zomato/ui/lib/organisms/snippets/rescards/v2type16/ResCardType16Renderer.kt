/*
 * Builds and rebinds ZV2ResCardType16 views for a RecyclerView grid. When pooled is true,
 * createViewHolder first tries the card at CardTypePool.nextIndex and advances the index on a hit,
 * so each pooled card is handed out once; past the end, or on a null slot, it builds a fresh card.
 * nextIndex is never reset here. Every card gets this renderer's interaction and full-width,
 * wrap-height layout params. bindPayloads lets the base class bind first, then passes each
 * TextPayload's texts and flag to showShimmer.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.init.UiLibBridge

class ResCardType16Renderer(val interaction: ZV2ResCardType16.Interaction?,
                            val pooled: Boolean? = false): GridRenderer<ZV2ResCardData16>(ZV2ResCardData16::class.java) {

    sealed class ItemPayload {
        class TextPayload(val texts: List<String>, val enabled: Boolean): ItemPayload()
    }

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ZV2ResCardData16> {
        var card16: ZV2ResCardType16? = null

        // pooled is nullable; false or null always builds a new card.
        if(pooled == true) {
            try {
                if (CardTypePool.nextIndex < CardTypePool.pool.size) {
                    card16 = getListItemOrNull(CardTypePool.nextIndex, CardTypePool.pool)
                    if (card16 != null) {
                        // The index advances only on a hit, so a null slot is hit again on the
                        // next call and a new card is built each time.
                        CardTypePool.nextIndex++
                    }
                }
            }
            catch (e: ArrayIndexOutOfBoundsException){
                UiLibBridge.delegate?.logException(e)
            }
        }
        card16 = card16 ?: ZV2ResCardType16(parent.context)
        card16.interaction = interaction
        card16.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return WindowAwareViewHolder(card16, card16, card16)
    }

    override fun bindPayloads(
        data: ZV2ResCardData16,
        holder: AbstractDataViewHolder<ZV2ResCardData16>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)

        for (payload in payloads) {
            when (payload) {
                is ItemPayload.TextPayload -> {
                    (holder?.itemView as? ZV2ResCardType16)?.showShimmer(
                        payload.texts, payload.enabled)
                }
            }
        }
    }
}
