package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import java.lang.ref.WeakReference

/**
 * Renders the items of an info rail as [InfoRailItemView] cells, each holding the screen's
 * interaction and the rail (for its player container) only weakly.
 */
class InfoRailItemRenderer(
    val interaction: WeakReference<InfoRailInteraction>?,
    columnSpan: Int,
    val parentChildInteraction: WeakReference<InfoRailTrackerListener>?
) : SnippetRenderer<RailItemsData>(RailItemsData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RailItemsData> {
        val itemView = InfoRailItemView(
            parent.context,
            interaction = interaction,
            parentChildInteraction = parentChildInteraction
        )
        // The cell is both the item view and the bindable, so binding calls its setData.
        return DataViewHolder(itemView, itemView)
    }
}
