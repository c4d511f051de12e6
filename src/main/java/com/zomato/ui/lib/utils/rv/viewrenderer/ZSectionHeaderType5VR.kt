/*
 * Creates the list row for SectionHeaderType5Data items. createViewHolder builds a fresh
 * ZSectionHeaderType5 from the parent's context, gives it the listener held by the renderer, and
 * wraps that view in a SnippetViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderRightButtonListener
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * The view type defaults to 2, while most renderers in this package default to 1. Every header
 * this renderer creates gets the same listener instance, which may be null.
 */
class ZSectionHeaderType5VR(
    type: Int = 2,
    private val interactionListener: HeaderRightButtonListener? = null
) : SnippetRenderer<SectionHeaderType5Data>(SectionHeaderType5Data::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SectionHeaderType5Data> {
        val view = ZSectionHeaderType5(
            ctx = parent.context,
            callback = interactionListener
        )

        return SnippetViewHolder(view, view)
    }

}
