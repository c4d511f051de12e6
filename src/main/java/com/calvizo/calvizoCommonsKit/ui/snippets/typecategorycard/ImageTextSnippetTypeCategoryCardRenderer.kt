/*
 * Hooks the category card into the recycler rendering for ImageTextSnippetDataTypeCategoryCard
 * items. createViewHolder builds a card that shares the renderer's click listener and sizes its
 * width by columnSpan. bind sets the image dimension on the item before the base bind hands the
 * item to the card.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.utils.ImageUtils

class ImageTextSnippetTypeCategoryCardRenderer(
    private val clickListener: ImageTextSnippetTypeCategoryCard.OnTypeCategoryCardClickListener?,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataTypeCategoryCard>(ImageTextSnippetDataTypeCategoryCard::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataTypeCategoryCard> {
        val context = parent.context
        val view = ImageTextSnippetTypeCategoryCard(context, clickListener = clickListener)
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.qd_item_screen_image_text_type_category_card, columnSpan)
        // The card serves as both the item view and the DataBindable that receives setData.
        return DataViewHolder(view, view)
    }

    override fun bind(item: ImageTextSnippetDataTypeCategoryCard, holder: DataViewHolder<ImageTextSnippetDataTypeCategoryCard>?) {
        // This runs before super.bind so that the card's image load sees the dimension. The 0.6
        // ratio matches the thumbnail aspect ratio set in the card. A null holder sets the
        // dimension to null.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ImageUtils.getImageDimension(it, columnSpan, R.dimen.qd_item_screen_image_text_type_product_card, 0.6f)
        }
        super.bind(item, holder)
    }
}
