/*
 * Links TextCollapsibleSnippetData to the list's renderer system and builds a
 * TextViewCollapsibleSnippet for each new holder, handing it the optional click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Every view this renderer creates shares this one listener, which may be null.
 */
class TextCollapsibleSnippetVR(
    val interactionListener: TextViewCollapsibleSnippet.CollapsedButtonClickListener? = null
) : SnippetRenderer<TextCollapsibleSnippetData>(TextCollapsibleSnippetData::class.java) {

    /**
     * The same TextViewCollapsibleSnippet instance is passed as both DataViewHolder constructor
     * arguments, so one object fills both roles.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextCollapsibleSnippetData> {
        val context = parent.context
        val cardUI = TextViewCollapsibleSnippet(context, listener = interactionListener)
        return DataViewHolder(cardUI, cardUI)
    }
}
