/*
 * Creates list rows for HeaderSnippetDataType7. Each call builds a ZHeaderSnippetType7 with the
 * parent's context and the optional HeaderSnippetType7Interaction. It gives the view full width
 * with content height and wraps it in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7

/**
 * The type defaults to 1. Every view made by one renderer shares the listener, which may be null.
 */
class ZSnippetHeaderType7ViewRenderer(
    type: Int = 1,
    private val interactionListener: ZHeaderSnippetType7.HeaderSnippetType7Interaction? = null
) : SnippetRenderer<HeaderSnippetDataType7>(HeaderSnippetDataType7::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderSnippetDataType7> {
        val view = ZHeaderSnippetType7(
            context = parent.context,
            interaction = interactionListener
        )

        // The view stretches across the parent width while its height follows its content.
        view.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        return DataViewHolder(view, view)
    }
}
