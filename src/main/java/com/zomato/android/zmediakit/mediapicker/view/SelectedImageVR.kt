/*
 * Supplies SelectedImageVH cells for SelectedImageData items in a recycler list. Every created
 * cell gets the same interaction and itemSize, and binding is left to SnippetRenderer.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.mediapicker.repo.SelectedImageData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class SelectedImageVR(
val interaction: ImageActionListener?=null,
val itemSize:Int=1
) :
    SnippetRenderer<SelectedImageData>(SelectedImageData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SelectedImageData> {
        val context = parent.context
        val rv = SelectedImageVH(context, interaction = interaction,itemSize = itemSize)
        // The cell is passed twice: as the item view and as the DataBindable that receives each
        // item.
        return DataViewHolder(rv, rv)
    }

    override fun bind(item: SelectedImageData, rvViewHolder: DataViewHolder<SelectedImageData>?) {
        super.bind(item, rvViewHolder)
    }
}
