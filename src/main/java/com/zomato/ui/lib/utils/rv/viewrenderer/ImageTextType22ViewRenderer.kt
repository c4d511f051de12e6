/*
 * Creates ImageTextSnippetDataType22 item views whose width comes from a per-screen item count
 * resource and the renderer's span. The same span goes both to SnippetRenderer and to
 * applyWidthRatio, so one value governs both.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ZImageTextSnippetType22

class ImageTextType22ViewRenderer(
    val interaction: ImageTextType22Interaction,
    private var snippetWidthSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType22>(ImageTextSnippetDataType22::class.java,snippetWidthSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType22> {
        val view = ZImageTextSnippetType22(context = parent.context, listener = interaction).apply {
            // The width ratio is applied once, at creation and before the view is wrapped, so a
            // recycled holder keeps the width it was built with.
            this.applyWidthRatio(
                R.dimen.items_per_screen_image_text_type_22, snippetWidthSpan)
        }
        return DataViewHolder(view, view)
    }
}
