/*
 * Creates PrintIntroductionVH views for PrintIntroductionData items and passes the same
 * interaction to every view it creates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class PrintIntroductionVR(
    private val interaction: PrintIntroductionVH.Interaction,
    columnSpan: Int = 1
) : SnippetRenderer<PrintIntroductionData>(PrintIntroductionData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<PrintIntroductionData> {
        val ctx = parent.context
        val view = PrintIntroductionVH(ctx, interaction = interaction)
        // The view is both the item view and the binder that receives setData calls.
        return DataViewHolder(view, view)
    }
}
