/*
 * Feeds CartShipmentData items into a recycler list. createViewHolder wraps a new CartShipmentVH
 * and passes the renderer's listener into it. bindPayloads then rebinds a holder whenever a
 * partial update carries a fresh CartShipmentData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CartShipmentRenderer(
    val listener: ShipmentWidgetListener?,
    columnSpan: Int = 1
) : SnippetRenderer<CartShipmentData>(CartShipmentData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CartShipmentData> {
        return CartShipmentVH(
            context = parent.context,
            listener = listener
        ).let {
            DataViewHolder(it, it)
        }
    }

    override fun bindPayloads(item: CartShipmentData, holder: DataViewHolder<CartShipmentData>?, payloads: MutableList<Any>) {
        val dataViewHolder = holder as DataViewHolder<CartShipmentData?>?
        super.bindPayloads(item, holder, payloads)
        // Each payload that is itself a CartShipmentData triggers a full setData on the holder.
        // Payloads of any other type are ignored in this loop.
        payloads.forEach { payload ->
            if (payload is CartShipmentData && dataViewHolder != null) {
                dataViewHolder.setData(payload)
            }
        }
    }
}
