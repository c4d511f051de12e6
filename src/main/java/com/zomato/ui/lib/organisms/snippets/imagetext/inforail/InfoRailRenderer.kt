/*
 * Creates InfoRailView holders for InfoRailSnippetDataType1 items in a SnippetRenderer list. Each
 * view holds the interaction only through a weak reference, and the same view serves as both the
 * holder's view and its binder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import java.lang.ref.WeakReference

class InfoRailRenderer(val interaction: InfoRailInteraction, columnSpan: Int = 1) :
    SnippetRenderer<InfoRailSnippetDataType1>(InfoRailSnippetDataType1::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailSnippetDataType1> {
        val infoRailView = InfoRailView(
            parent.context,
            interaction = WeakReference(interaction)
        )
        return DataViewHolder(infoRailView, infoRailView)
    }
}
