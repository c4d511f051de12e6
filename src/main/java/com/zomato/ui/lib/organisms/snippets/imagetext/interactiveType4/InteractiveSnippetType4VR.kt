package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * A simple class for creating [InteractiveSnippetType4] view renderer.
 *
 * @param interactionListener The interaction listener for class [InteractiveSnippetType4].
 * @param columnSpan The column span of the view renderer.
 *
 * @see SnippetRenderer
 */
class InteractiveSnippetType4VR(val interactionListener: InteractiveSnippetType4.InteractionListener? = null, columnSpan: Int = 1) : SnippetRenderer<InteractiveSnippetDataType4>(InteractiveSnippetDataType4::class.java, columnSpan) {
    /**
     * Passes the renderer's listener to each new view, so every snippet made by this renderer
     * reports dropdown picks to the same listener.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType4> {
        val snippetType = InteractiveSnippetType4(
            parent.context,
            interaction = interactionListener
        )
        // Fills the parent's width and wraps its height, so the row grows with the title text.
        snippetType.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippetType, snippetType)
    }
}
