/*
 * Creates ImageTextSnippetDataType23 item views sized from a per-screen item count resource and
 * the renderer's span, and passes the same span to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ZImageTextSnippetType23

class ImageTextType23ViewRenderer(
    val interaction: ImageTextType23Interaction,
    private var snippetWidthSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType23>(ImageTextSnippetDataType23::class.java,snippetWidthSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType23> {
        // Arguments are passed by position: context, a null second argument, 0, then the
        // interaction. The order must match the view's constructor.
        val view = ZImageTextSnippetType23(parent.context, null, 0, interaction).apply {
            // Sizing happens once per created holder, using the type 23 dimen resource and the
            // span.
            this.applyWidthRatio(
                R.dimen.items_per_screen_image_text_type_23, snippetWidthSpan)
        }
        return DataViewHolder(view, view)
    }
}
