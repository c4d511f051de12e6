/*
 * Renders ImageTextSnippetDataType29 items as ZImageTextSnippetType29 views that call the given
 * click listener. When a holder is created, the view's width is scaled from the items-per-screen
 * dimension and columnSpan. Each bind computes the image dimension from that same dimension and
 * columnSpan before the base bind runs, so the view width and the image size come from the same
 * two inputs.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ZImageTextSnippetType29
import com.zomato.ui.lib.utils.ImageUtils

class ImageTextSnippetType29ViewRenderer(
    private val interaction: ZImageTextSnippetType29.OnType29ClickListener,
    whichView: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType29>(ImageTextSnippetDataType29::class.java, whichView) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType29> {
        val type29 = ZImageTextSnippetType29(parent.context, clickListener = interaction)
        ViewLayoutUtils.applyWidthRatio(
            type29,
            R.dimen.items_per_screen_image_text_type_29,
            columnSpan
        )
        return SimpleViewHolder(type29, type29)
    }

    override fun bind(item: ImageTextSnippetDataType29, holder: DataViewHolder<ImageTextSnippetDataType29>?) {
        // This is assigned before super.bind, so the data already carries the dimension when the
        // base bind hands it on. A null holder or context assigns null. When mediaContainer or
        // imageData is null, the right side is never evaluated and nothing is set. The fixed 1.52f
        // goes in as aspectRatio.
        item.mediaContainer?.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ImageUtils.calculateImageDimension(
                it,
                columnSpan,
                R.dimen.items_per_screen_image_text_type_29,
                aspectRatio = 1.52f
            )
        }
        super.bind(item, holder)
    }
}
