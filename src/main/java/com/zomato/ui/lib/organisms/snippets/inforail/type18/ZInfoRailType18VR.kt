/*
 * Renders ZInfoRailType18Data items by building a new ZInfoRailType18 view for each view holder,
 * with the listener and any child renderers passed to that view.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

// columnSpan is forwarded to SnippetRenderer as the renderer's span.
class ZInfoRailType18VR(
    val interaction: ZInfoRailType18.Listener? = null,
    columnSpan: Int = 1,
    val renderers: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>?>? =null
): SnippetRenderer<ZInfoRailType18Data>(ZInfoRailType18Data::class.java, columnSpan) {

    /**
     * The same snippet view is passed to DataViewHolder in both argument slots.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInfoRailType18Data> {
        val context: Context = parent.context
        // Null entries in renderers are dropped before the list reaches the view, while a null
        // renderers list stays null.
        val snippetView  = ZInfoRailType18(context, listener = interaction, list = renderers?.filterNotNull())
            .apply {
                // The view fills the parent's width and wraps its content's height.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        return DataViewHolder(snippetView, snippetView)
    }

}
