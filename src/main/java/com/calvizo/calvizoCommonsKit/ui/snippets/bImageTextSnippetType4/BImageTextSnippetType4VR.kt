/*
 * Renderer that creates the snippet view holder and, before each bind, writes image sizes onto the
 * data. The background gets a dimension from the column span and its aspect ratio. The left and
 * right icons get fixed square pixel sizes. The base bind runs only after that.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.ImageUtils

class BImageTextSnippetType4VR(
    val clickListener: BImageTextSnippetType4ClickListener? = null,
    spanCount: Int = 1
) : SnippetRenderer<BImageTextSnippetType4Data>(BImageTextSnippetType4Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BImageTextSnippetType4Data> {
        val type4Vh = BImageTextSnippetType4VH(
            clickListener = clickListener,
            context = parent.context
        )
        // The same view is passed twice, once as the item view and once as its DataBindable.
        return DataViewHolder(type4Vh, type4Vh)
    }

    override fun bind(item: BImageTextSnippetType4Data, holder: DataViewHolder<BImageTextSnippetType4Data>?) {
        // Skipped when there is no aspect ratio. When the holder has no context,
        // imageDimensionInterface is set to null.
        item.bgImageData?.apply {
            aspectRatio?.toFloat()?.let { ratio ->
                imageDimensionInterface = holder?.itemView?.context?.let { context ->
                    ImageUtils.getImageDimension(
                        context,
                        columnSpan,
                        1f,
                        ratio
                    )
                }
            }
        }
        val iconWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
        item.leftImageData?.apply {
            imageDimensionInterface = SimpleImageDimension(iconWidth, iconWidth)
        }
        val rightIconWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_32)
        item.rightImageData?.apply {
            imageDimensionInterface = SimpleImageDimension(rightIconWidth, rightIconWidth)
        }
        // Called last so the sizes set above are already on the data when the base bind runs.
        super.bind(item, holder)
    }
}
