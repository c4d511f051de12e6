/*
 * Serves as the base for bubble renderers. A full bind runs the base renderer's bind and then
 * gives the item to the view holder's setData. A partial bind goes through bindViewHolder, which
 * runs the base renderer's payload handling and then passes each BaseBubbleRebindEvent to the
 * bubble's rebind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

abstract class BaseBubbleRenderer<DATA : BaseBubbleData>(dataClazz: Class<out DATA>) :
    BaseRenderer<DATA, BaseBubbleViewHolder<DATA>>(dataClazz) {

    /**
     * Marked final so that subclasses do not override the base bind function.
     * */
    final override fun bind(item: DATA, viewHolder: BaseBubbleViewHolder<DATA>?) {
        // This cast cannot fail, because DATA is bounded by BaseBubbleData.
        item as BaseBubbleData
        super.bind(item, viewHolder)
        viewHolder?.setData(item)
    }

    override fun bindPayloads(item: DATA, holder: BaseBubbleViewHolder<DATA>?, payloads: MutableList<Any>) {
        bindViewHolder(item,
                       holder,
                       payloads)
    }

    /**
     * Handles payload rebinds; override to update the view with the payloads' new data.
     * */
    open fun bindViewHolder(item: DATA, viewHolder: BaseBubbleViewHolder<DATA>?, payloads: List<Any>) {
        // super here is BaseRenderer's bindPayloads, so this does not loop back through this
        // class's override; it gets a mutable copy of the list.
        super.bindPayloads(item, viewHolder, payloads.toMutableList())
        payloads.forEach {
            when (it) {
                is BaseBubbleRebindEvent -> {
                    // Other payload types are left for subclasses such as AudioBubbleRenderer to
                    // handle.
                    viewHolder?.bubble?.rebind(it)
                }
            }
        }
    }
}
