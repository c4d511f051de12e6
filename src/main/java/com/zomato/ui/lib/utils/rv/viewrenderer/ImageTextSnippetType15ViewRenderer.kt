/*
 * Builds holders for the type 15 image-text snippet. Each ZImageTextSnippetType15 is made with the
 * parent's context, stretched to full width, handed the renderer's click listener, and passed as
 * both arguments of a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

class ImageTextSnippetType15ViewRenderer(
    private val interaction: ZImageTextSnippetType15.SnippetClickListener,
) : SnippetRenderer<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType15> {
        val view = ZImageTextSnippetType15(
            parent.context,
        ).apply {
            // Full parent width with height following content, so this snippet is not sized by a
            // per-screen ratio.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The this@ label makes sure the renderer's listener is used, even if the view has a
            // member of the same name.
            setInteraction(this@ImageTextSnippetType15ViewRenderer.interaction)
        }
        return DataViewHolder(view, view)
    }
}
