/*
 * Turns each TextSnippetType16Data in a list into a TextSnippetType16 view wrapped in a
 * DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The listener may be null, and every view this renderer creates gets the same instance.
 */
class TextSnippetType16VR(@JvmField val interactionListener: TextSnippetType16Interaction? = null) :
    SnippetRenderer<TextSnippetType16Data>(TextSnippetType16Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetType16Data> {
        val view = TextSnippetType16(parent.context, interaction = interactionListener)
        return DataViewHolder(view, view)
    }
}
