/*
 * Registers the information strip snippet with the list renderer. For each list item it creates an
 * InformationStripV1SnippetVH, and before each bind it fixes the item's icon to a square of
 * dimen_14 pixels.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InformationStripV1SnippetVR(priority: Int = 1) : SnippetRenderer<InformationStripType1SnippetData>(
    InformationStripType1SnippetData::class.java, priority) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InformationStripType1SnippetData> {
        val viewHolder = InformationStripV1SnippetVH(parent.context)
        // The same view is passed twice: once as the item view and once as the DataBindable that
        // receives setData.
        return DataViewHolder(viewHolder, viewHolder)
    }

    override fun bind(item: InformationStripType1SnippetData, viewHolder: DataViewHolder<InformationStripType1SnippetData>?) {
        val iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_14)
        // This changes the item itself, so the size stays on the data after binding. An item with
        // no image is left as it is.
        item.image?.imageDimensionInterface = SimpleImageDimension(iconSize, iconSize)
        super.bind(item, viewHolder)
    }
}
