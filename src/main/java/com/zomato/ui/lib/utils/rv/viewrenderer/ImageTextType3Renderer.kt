/*
 * Builds ZImageTextSnippetType3 views for ImageTextSnippetDataType3 items, and passes spanCount
 * (default 1) to the base renderer. Each view gets the click listener. Its width is then set
 * through ViewLayoutUtils.applyWidthRatio from an items-per-screen dimension resource and
 * columnSpan. Finally it is wrapped in a SimpleViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3

class ImageTextType3Renderer(
    val interaction: ImageTextClickListener,
    spanCount: Int = 1,
) : SnippetRenderer<ImageTextSnippetDataType3>(ImageTextSnippetDataType3::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType3> {
        val viewHolder = ZImageTextSnippetType3(parent.context, interaction = interaction)
        ViewLayoutUtils.applyWidthRatio(
            viewHolder,
            R.dimen.items_per_screen_image_text_type_3,
            columnSpan
        )
        // SimpleViewHolder receives the snippet view twice, while sibling renderers construct a
        // DataViewHolder directly.
        return SimpleViewHolder(viewHolder, viewHolder)
    }
}
