/*
 * Builds holders for the type 16 image-text snippet. The view gets the renderer's interaction at
 * construction and full-width, wrap-content layout params. Its isEnabled override is fixed to
 * false.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ZImageTextSnippetType16

class ImageTextSnippetType16ViewRenderer(
    private val interaction: ZImageTextSnippetType16.ImageTextInteraction,
) : SnippetRenderer<ImageTextSnippetDataType16>(ImageTextSnippetDataType16::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType16> {
        val view = ZImageTextSnippetType16(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(view, view)
    }

    /**
     * Returns false for every item of this type; what that value switches off is decided by
     * SnippetRenderer.
     */
    override val isEnabled: Boolean
        get() = false
}
