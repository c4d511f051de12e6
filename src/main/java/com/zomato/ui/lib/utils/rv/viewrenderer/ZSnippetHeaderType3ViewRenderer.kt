/*
 * Creates list rows for SnippetHeaderType3Data. Unlike the other header renderers, it extends
 * GridRenderer instead of SnippetRenderer. createViewHolder builds a SnippetHeaderType3View with
 * the shared optional HeaderType3Listener and gives it full width with content height. It then
 * returns the view inside an AttachmentRenderer holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.lib.organisms.snippets.filters.type6.AttachmentRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType3Listener
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class ZSnippetHeaderType3ViewRenderer(
    type: Int = 1,
    private val interactionListener: HeaderType3Listener? = null
) : GridRenderer<SnippetHeaderType3Data>(SnippetHeaderType3Data::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<SnippetHeaderType3Data> {
        val view = SnippetHeaderType3View(
            context = parent.context,
            interaction = interactionListener
        )
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The holder is an AttachmentRenderer built from the view and the constant 7. This is why
        // the declared return type is the broader AbstractDataViewHolder.
        return AttachmentRenderer(view, 7)
    }

}
