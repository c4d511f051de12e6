/*
 * Creates TabularSnippetType2 views for TabularSnippetDataType2 items and passes the optional
 * image interaction listener to each view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2

class TabularSnippetType2VR(
    private val listener: TabularSnippetType2.ImageInteraction? = null
) : SnippetRenderer<TabularSnippetDataType2>(TabularSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabularSnippetDataType2> {
        // The listener goes in by name, and a null listener is passed on unchanged, so views can
        // also be created without one.
        return DataViewHolder(
            TabularSnippetType2(parent.context, interaction = listener)
        )
    }
}
