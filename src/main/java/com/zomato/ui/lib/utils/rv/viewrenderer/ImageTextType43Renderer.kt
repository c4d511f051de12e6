/*
 * Creates ZImageTextSnippetType43 views for ImageTextSnippetDataType43 items. It passes the
 * listener and an optional text alignment into each view's constructor. The view's width is then
 * set by ViewLayoutUtils.applyWidthRatio from the type-43 items-per-screen dimension and
 * columnSpan, before the view is wrapped in a DataViewHolder. spanCount defaults to 1.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ZImageTextSnippetType43

class ImageTextType43Renderer(
    val interaction: ImageTextType43Listener,
    spanCount: Int = 1,
    private val alignment : TextData.ALIGNMENT? = null
): SnippetRenderer<ImageTextSnippetDataType43>(ImageTextSnippetDataType43::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType43> {
        return ZImageTextSnippetType43(parent.context, interaction = interaction, textAlignment = alignment).let {
            ViewLayoutUtils.applyWidthRatio(
                it,
                R.dimen.items_per_screen_image_text_type_43,
                columnSpan
            )
            DataViewHolder(it, it)
        }
    }

}
