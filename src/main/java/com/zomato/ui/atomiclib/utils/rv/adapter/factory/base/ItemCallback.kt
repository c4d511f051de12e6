/*
 * The renderer managers call getProvider as their fallback whenever a view type has no registered
 * renderer, after reporting the miss.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * To request data items and the fallback renderer
 */
interface ItemCallback <ITEM : UniversalRvData> {
    fun getItem(position: Int) : ITEM

    fun getProvider(): BaseRenderer<ITEM, RecyclerView.ViewHolder>
}
