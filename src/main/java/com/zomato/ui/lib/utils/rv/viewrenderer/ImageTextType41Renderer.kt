/*
 * Creates ZImageTextSnippetType41 views for ImageTextSnippetDataType41 items, with spanCount
 * (default 1) handed to the base renderer. Each view is built with the listener, then sized by
 * ViewLayoutUtils.applyWidthRatio using the type-41 items-per-screen dimension and columnSpan, and
 * wrapped in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ZImageTextSnippetType41

class ImageTextType41Renderer(val interaction: ImageTextType41Listener,
                              spanCount: Int = 1,): SnippetRenderer<ImageTextSnippetDataType41>(ImageTextSnippetDataType41::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType41> {
        return ZImageTextSnippetType41(parent.context, interaction = interaction).let {
            // Width comes from the dimension resource and columnSpan, and no layout params are
            // assigned here, unlike the MATCH_PARENT renderers.
            ViewLayoutUtils.applyWidthRatio(
                it,
                R.dimen.items_per_screen_image_text_type_41,
                columnSpan
            )
            DataViewHolder(it, it)
        }
    }

}
