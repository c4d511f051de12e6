/*
 * Builds view holders for watermark rows by creating a WatermarkSnippet and passing it as both the
 * view and the data binder of a DataViewHolder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.watermark

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class WatermarkRender() : SnippetRenderer<WatermarkSnippetData>(WatermarkSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<WatermarkSnippetData> {
        val snippet = WatermarkSnippet(parent.context)
        // The width fills the parent, and the height follows the snippet's content.
        snippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(snippet, snippet)
    }
}
