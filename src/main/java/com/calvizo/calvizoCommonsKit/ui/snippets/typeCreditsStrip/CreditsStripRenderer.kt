/*
 * Supplies list cells for CreditsStripData. Each view holder gets a new CreditsStripView built
 * with the renderer's callback, so every row reports to the same interaction. columnSpan, 1 by
 * default, goes straight to SnippetRenderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Defines the SnippetRenderer for the CreditsStripView.
 */
class CreditsStripRenderer @JvmOverloads constructor(
    val callback: CreditsStripInteraction?,
    columnSpan: Int = 1,
) : SnippetRenderer<CreditsStripData>(CreditsStripData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CreditsStripData> {
        val view = CreditsStripView(
            ctx = parent.context,
            callback = callback,
        )
        // The same view fills both arguments, as it is both a LinearLayout and a
        // DataBindable<CreditsStripData>.
        return DataViewHolder(view, view)
    }
}
