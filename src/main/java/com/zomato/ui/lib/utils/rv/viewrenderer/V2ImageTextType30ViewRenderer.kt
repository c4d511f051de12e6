/*
 * Renders ZV2ImageTextSnippetDataType30 items. Each createViewHolder call builds a
 * ZV2ImageTextSnippetType30 bound to the shared action listener, and the width span is forwarded
 * unchanged to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30ActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetType30

class V2ImageTextType30ViewRenderer(
    val interaction: ImageTextType30ActionListener,
    snippetWidthSpan: Int = 1
) : SnippetRenderer<ZV2ImageTextSnippetDataType30>(
    ZV2ImageTextSnippetDataType30::class.java,
    snippetWidthSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType30> {
        // No layout params or width ratio are set here, so sizing is left to the view and the
        // parent list.
        val view = ZV2ImageTextSnippetType30(ctx = parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }
}
