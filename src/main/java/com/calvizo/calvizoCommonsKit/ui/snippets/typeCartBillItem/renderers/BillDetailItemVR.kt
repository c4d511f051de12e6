/*
 * Renders BillDetailItemData rows in a RecyclerView: the renderer holds an optional listener and a
 * view type, and createViewHolder builds a BillDetailItemVH that both shows and binds each item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.BillDetailItemVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The same listener, possibly null, is handed to every view holder this renderer creates.
 */
class BillDetailItemVR(
    val listener: BillDetailItemVH.InteractionListener? = null,
    viewType: Int = 1
) : SnippetRenderer<BillDetailItemData>(BillDetailItemData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BillDetailItemData> {
        // The parent's context carries its theme into the new view.
        val context = parent.context
        val snippet = BillDetailItemVH(context = context, interactionListener = listener)
        // The snippet serves both as the item view and as its data binder
        return DataViewHolder(snippet, snippet)
    }
}
