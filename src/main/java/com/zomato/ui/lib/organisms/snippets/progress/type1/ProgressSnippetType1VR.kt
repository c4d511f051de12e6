package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/***
 *  Progress Snippet Type 1
 * 1) This supports a basic snippet which has progress info
 * 2) This supports an optional CTA Button which shows up on the right
 * **/
class ProgressSnippetType1VR(
    interactionId: Int = 1,
    val interactionListener: ZProgressSnippetType1.InteractionListener? = null) :
    SnippetRenderer<ProgressSnippetType1Data>(ProgressSnippetType1Data::class.java, interactionId) {

    /**
     * Each row gets its own ZProgressSnippetType1 sharing the renderer's interaction listener;
     * full width, height wraps content.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProgressSnippetType1Data> {
        val snippetView = ZProgressSnippetType1(parent.context, null, 0, interactionListener).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed twice, once as the holder's item view and once as the bindable
        // target.
        return DataViewHolder(snippetView, snippetView)
    }
}
