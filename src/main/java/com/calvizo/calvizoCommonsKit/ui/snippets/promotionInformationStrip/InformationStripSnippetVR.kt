/*
 * Registers the information strip with the list framework by creating its view holders and, before
 * each bind, filling in a default size for the left image where the data gives none.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renderer for InformationStripSnippetData.
 * Creates InformationStripSnippetVH view holders and gives the left image a default size before binding.
 */
class InformationStripSnippetVR(
    forLayoutViewType: Int = 1
) : SnippetRenderer<InformationStripSnippetData>(
    InformationStripSnippetData::class.java,
    forLayoutViewType
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InformationStripSnippetData> {
        val vh = InformationStripSnippetVH(parent.context)
        // The same view serves as the holder's item view and as its data binder.
        return DataViewHolder(vh, vh)
    }

    override fun bind(item: InformationStripSnippetData, holder: DataViewHolder<InformationStripSnippetData>?) {

        item.leftImage?.let {
            // Each missing dimension falls back on its own, so width 60 with no height becomes 60
            // by the size_45 dimension.
            val defaultWidthAndHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_45)
            it.imageDimensionInterface = SimpleImageDimension(
                width = it.width ?: defaultWidthAndHeight,
                height = it.height ?: defaultWidthAndHeight
            )
        }

        // The item is changed in place before binding, so the holder sees the filled-in image
        // dimension.
        super.bind(item, holder)
    }

}
