/*
 * Builds the row view for ZTextSnippetType6Data items: createViewHolder constructs a
 * ZTextSnippetType6 in code, sizes it through ViewLayoutUtils and wraps it in a DataViewHolder,
 * leaving binding to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

class TextSnippetType6VR(
    val snippetConfig: ZTextSnippetType6.Interaction? = null
) : SnippetRenderer<ZTextSnippetType6Data>(ZTextSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType6Data> {
        // Attributes are null and the style argument is 0; snippetConfig is handed over unchanged,
        // null included.
        val layout = ZTextSnippetType6(parent.context, null, 0, snippetConfig)
        // One full-width card per row (type 1 is vertical) with no page-side spacing.
        ViewLayoutUtils.setViewSize(layout, 1.0f, 1, pageSpacing = 0)
        return DataViewHolder(layout)
    }
}
