/*
 * Renders V2ImageTextSnippetDataType2 items as ZV2ImageTextSnippetType2 views, with each view's
 * width set from an items-per-screen dimension and the column span. Before handing off to the base
 * bind, bind attaches an image-size calculator to the item's image data, built from the same span
 * and dimension. This keeps the image sizing in step with the card width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ImageTextV2Type2Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.zomato.ui.lib.utils.ImageUtils

/**
 * columnSpan defaults to 1 and is forwarded to SnippetRenderer; both createViewHolder and bind
 * read it back from there.
 */
class V2ImageTextType2Renderer(
    val interaction: ImageTextV2Type2Listener,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType2>(V2ImageTextSnippetDataType2::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType2> {
        return ZV2ImageTextSnippetType2(parent.context, interactionListener = interaction).apply {
            ViewLayoutUtils.applyWidthRatio(
                this,
                R.dimen.items_per_screen_image_text_v2_type_2,
                columnSpan
            )
        }.let {
            DataViewHolder(it, it)
        }
    }

    override fun bind(
        item: V2ImageTextSnippetDataType2,
        holder: DataViewHolder<V2ImageTextSnippetDataType2>?
    ) {
        // This runs before super.bind so the dimension is already attached when the base bind
        // runs. If the holder or its context is null, the property is set to null rather than left
        // unchanged. If imageData is null, nothing is assigned.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ImageUtils.getSnippetImageDimension(
                it,
                columnSpan,
                R.dimen.items_per_screen_image_text_v2_type_2,
                // image aspect ratio
                1.5f
            )
        }
        super.bind(item, holder)
    }
}
