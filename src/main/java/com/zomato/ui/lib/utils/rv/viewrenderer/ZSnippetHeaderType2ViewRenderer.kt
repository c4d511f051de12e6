/*
 * Creates list rows for SnippetHeaderType2Data. Each call to createViewHolder builds a new
 * SnippetHeaderType2View with the parent's context and the renderer's interaction listener. It
 * sets the view to full width with content height and wraps it in a DataViewHolder. The same view
 * fills both holder arguments.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

/**
 * The type defaults to 1. The listener is optional, and all views built by one renderer share it.
 */
class ZSnippetHeaderType2ViewRenderer(
    type: Int = 1,
    private val interactionListener: SnippetHeaderType2Interaction? = null
) : SnippetRenderer<SnippetHeaderType2Data>(SnippetHeaderType2Data::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType2Data> {
        val view = SnippetHeaderType2View(
            context = parent.context,
            interaction = interactionListener
        )

        // LinearLayout params make the header stretch across the parent while its height wraps its
        // content.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }

}
