/*
 * Connects the image-text banner data to its view in a recycler adapter. createViewHolder builds
 * one BV2ImageTextSnippetType53 per holder, all wired to the same listener. bind sizes the image
 * for the column span before the base binding runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.ImageUtils

class BV2ImageTextSnippetViewRenderer(
    private val interaction: BV2ImageTextSnippetType53.ImageTextSnippetListener,
    columnSpan: Int = 1
) :
    SnippetRenderer<BV2ImageTextSnippetDataType53>(
        BV2ImageTextSnippetDataType53::class.java,
        columnSpan
    ) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BV2ImageTextSnippetDataType53> {
        val view = BV2ImageTextSnippetType53(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    /**
     * When the holder, its item view or its context is null, imageDimensionInterface is set to
     * null, replacing any earlier value.
     */
    override fun bind(item: BV2ImageTextSnippetDataType53, holder: DataViewHolder<BV2ImageTextSnippetDataType53>?) {
        // Sizes the image for the span this renderer occupies
        item.imageData?.imageDimensionInterface = holder?.let {
            val itemView = it.itemView
            itemView?.context?.let { context ->
                ImageUtils.getImageDimension(
                    context,
                    columnSpan,
                    R.dimen.qd_item_screen_image_text_type_product_card,
                    1.0f
                )
            }
        }
        // Runs last so the image dimension is already on the item when the base binding uses it.
        super.bind(item, holder)
    }
}
