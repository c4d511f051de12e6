/*
 * Creates full-width ZTextSnippetType9 row views for ZTextSnippetType9Data, sized the same way as
 * the other text snippet renderers, and leaves binding to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data

class TextSnippetType9VR(
    val snippetConfig: ZTextSnippetType9.RatingChangeListener? = null
) : SnippetRenderer<ZTextSnippetType9Data>(ZTextSnippetType9Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType9Data> {
        // The optional RatingChangeListener is handed to the view at construction, so every view
        // from this renderer gets the same one.
        val layout = ZTextSnippetType9(parent.context, null, 0, snippetConfig)
        ViewLayoutUtils.setViewSize(layout, 1.0f, 1, pageSpacing = 0)
        return DataViewHolder(layout)
    }
}
