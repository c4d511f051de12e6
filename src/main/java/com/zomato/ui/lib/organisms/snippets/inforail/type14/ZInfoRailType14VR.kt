/*
 * Renderer that creates ZInfoRailType14 views for InfoRailType14Data rows. Its click listener and
 * nested renderer list are passed into each view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZInfoRailType14VR(
    private val clickListener: ZInfoRailType14.OnInfoRailClickListener? = null,
    columnSpan: Int = 1,
    private val list: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : SnippetRenderer<InfoRailType14Data>(InfoRailType14Data::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType14Data> {
        // Each new view builds its own UniversalAdapter from this shared renderer list, so nested
        // lists do not share an adapter.
        val view = ZInfoRailType14(parent.context, listener = clickListener, list = list)
        // Full parent width, height wrapping the title, bottom row and nested list.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view serves as both the holder's item view and the DataBindable that receives
        // setData.
        return DataViewHolder(view, view)
    }
}
