/*
 * Registers ProgressBarSnippetData with the snippet renderer framework and builds each holder from
 * a fresh ProgressBarSnippetVH.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ProgressBarSnippetVR(
    relevance: Int = 1
) : SnippetRenderer<ProgressBarSnippetData>(ProgressBarSnippetData::class.java, relevance) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProgressBarSnippetData> {
        val view = ProgressBarSnippetVH(parent.context)
        // The same view is passed twice: once as the item view and once as the DataBindable that
        // receives setData.
        return DataViewHolder(view, view)
    }
}
