/*
 * Renderer that creates a ZV2ResCardType18TabView for each tab item. Every tab it makes shares the
 * one optional click listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV2ResCard18TabVR(
    val clickListener: ZV2ResCardType18TabView.TabClickListener? = null
) : SnippetRenderer<ZV2ResCard18TabData>(ZV2ResCard18TabData::class.java) {
    /**
     * Tabs wrap both width and height, so each tab is only as large as its padded title.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCard18TabData> {
        val view = ZV2ResCardType18TabView(
            parent.context,
            clickListener = clickListener
        ).apply { layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }
        return DataViewHolder(view, view)
    }
}
