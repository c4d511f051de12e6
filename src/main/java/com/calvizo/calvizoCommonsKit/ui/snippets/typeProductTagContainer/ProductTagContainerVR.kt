/*
 * Ties ProductTagContainerData to a recycler view type. It builds ProductTagContainerVH holders
 * and rebinds them when a partial update carries new data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ProductTagContainerVR(
    viewType: Int = 1
) : SnippetRenderer<ProductTagContainerData>(
    ProductTagContainerData::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProductTagContainerData> {
        val vh = ProductTagContainerVH(parent.context)
        // The same view serves as both the item view and the DataBindable that receives setData.
        return DataViewHolder(vh, vh)
    }

    override fun bindPayloads(
        item: ProductTagContainerData,
        holder: DataViewHolder<ProductTagContainerData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Each payload that is a ProductTagContainerData rebinds the whole holder in list order,
        // so the last one wins; other payloads are ignored here.
        payloads.forEach {
            if (it is ProductTagContainerData) {
                holder?.setData(it)
            }
        }
    }
}
