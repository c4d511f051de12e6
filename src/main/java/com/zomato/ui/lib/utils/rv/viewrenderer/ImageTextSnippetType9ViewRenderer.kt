/*
 * Builds and binds holders for the type 9 image-text snippet. createViewHolder fixes each view's
 * width from the type 9 per-screen dimension and columnSpan. bind then gives the item's image data
 * a dimension computed from the same dimension, columnSpan and the view's aspect ratio before the
 * usual bind. Because both steps read the same inputs, image size and item width change together
 * when either input changes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getFloatDimen
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ZImageTextSnippetType9
import com.zomato.ui.lib.utils.ImageUtils

class ImageTextSnippetType9ViewRenderer(
    private val interaction: ImageTextSnippetInteraction,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType9>(ImageTextSnippetDataType9::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType9> {
        // The interaction is passed as initialInteraction at construction; nothing here replaces
        // it later.
        val view = ZImageTextSnippetType9(parent.context, initialInteraction = interaction).apply {
            // MarginLayoutParams with a computed pixel width and content height; the 0 and null
            // arguments are passed through unchanged.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewLayoutUtils.calculateItemWidthDefault(
                    context,
                    columnSpan,
                    getFloatDimen(R.dimen.items_per_screen_image_text_type_9, parent.context),
                    0,
                    null
                ),
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
        }
        // The declared type is DataViewHolder, so SimpleViewHolder must be one of its subtypes.
        return SimpleViewHolder(view, view)
    }

    /**
     * Sets the dimension before super.bind so the item carries it when handed on. A null holder or
     * context stores null, replacing any earlier value; null imageData leaves the item unchanged.
     */
    override fun bind(item: ImageTextSnippetDataType9, holder: DataViewHolder<ImageTextSnippetDataType9>?) {
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ImageUtils.getImageDimension(
                context = it,
                columnSpan = columnSpan,
                dimenId = R.dimen.items_per_screen_image_text_type_9,
                aspectRatio = ZImageTextSnippetType9.aspectRatio
            )
        }
        super.bind(item, holder)
    }
}
