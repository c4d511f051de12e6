/*
 * Creates ZImageTextSnippetType33 views for ImageTextSnippetDataType33 items, each holding the
 * same non-null Type33Listener as its listener. Each view goes through the width-ratio call with
 * an items-per-screen dimension and the column span before it is wrapped in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.Type33Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

class ImageTextType33Renderer(
    private val interaction: Type33Listener,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType33>(ImageTextSnippetDataType33::class.java, columnSpan) {
    
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType33> {
        val context = parent.context
        val snippet = ZImageTextSnippetType33(context, listener = interaction)
        
        // Runs once per created holder and never on bind, so a recycled holder keeps whatever this
        // call set up.
        ViewLayoutUtils.applyWidthRatio(
            snippet,
            R.dimen.items_per_screen_image_text_type_33,
            columnSpan
        )
        return DataViewHolder(snippet, snippet)
    }
}
