/*
 * Renders V3FiltersSidePanelData rows in a RecyclerView by creating a V3FiltersSidePanelView for
 * each holder and handing it the click interaction given to this renderer.
 */
package com.zomato.android.zcommons.v2_filters.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3FiltersSidePanelVR(
    private val interaction: V3FiltersSidePanelView.SidePanelInteraction? = null
) : SnippetRenderer<V3FiltersSidePanelData>(V3FiltersSidePanelData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3FiltersSidePanelData> {
        val view = V3FiltersSidePanelView(
            context = parent.context,
            interaction = interaction
        )

        // The view is passed in both positions, since it is both the item view and the
        // DataBindable that receives the data.
        return DataViewHolder(view, view)
    }
}
