/*
 * Builds the list cell for ImageTextSnippetDataType18 items. Each new holder gets a
 * ZImageTextSnippetType18 that carries the shared interaction and is sized by a width ratio.
 * Binding is left to the inherited SnippetRenderer logic, since bind is not overridden.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ZImageTextSnippetType18

class ImageTextType18Renderer(
    private val interaction: ImageTextType18Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType18>(ImageTextSnippetDataType18::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType18> {
        val view = ZImageTextSnippetType18(
            parent.context,
            interaction = interaction
        )
        // Width comes from the items-per-screen dimension together with columnSpan, so changing
        // that resource or the span passed to the constructor resizes every cell this renderer
        // creates.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_type_18,
            columnSpan
        )
        return SimpleViewHolder(view, view)
    }
}
