/*
 * Builds ZImageTextSnippetType36 views for a recycler list, passing in the shared interaction and
 * applying width-ratio sizing once when each view is created. All binding is left to
 * SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ZImageTextSnippetType36

class ImageTextType36Renderer(
        private val interaction: ZImageTextSnippetType36.Type36Interaction,
        spanCount: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType36>(
        ImageTextSnippetDataType36::class.java,
        spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType36> {
        val imageTextType36 = ZImageTextSnippetType36(
                parent.context,
                null,
                0,
                interaction = interaction
        )
        // Sizing runs once per created holder, not on each bind. It uses the type 36
        // items-per-screen dimen and the base renderer's columnSpan. The same view is then passed
        // as both arguments of the holder.
        ViewLayoutUtils.applyWidthRatio(imageTextType36, R.dimen.items_per_screen_image_text_type_36, columnSpan)

        return DataViewHolder(imageTextType36, imageTextType36)
    }
}
