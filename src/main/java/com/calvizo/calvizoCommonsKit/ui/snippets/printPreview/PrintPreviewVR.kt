/*
 * Creates a PrintPreviewVH view for each PrintPreviewData item and needs no interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PrintPreviewVR(columnSpan: Int = 1) : SnippetRenderer<PrintPreviewData>(PrintPreviewData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PrintPreviewData> {
        val ctx = parent.context
        val view = PrintPreviewVH(ctx)
        // The view is both the item view and the binder that receives setData calls.
        return DataViewHolder(view, view)
    }
}
