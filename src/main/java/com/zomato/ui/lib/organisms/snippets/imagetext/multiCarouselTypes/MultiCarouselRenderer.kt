package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MultiCarouselRenderer(
    val interaction: MultiCarouselItemView.OnItemClickListener

) : SnippetRenderer<ZMultiScrollViewRvData>(
    ZMultiScrollViewRvData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultiScrollViewRvData> {
        val multiCarouselView = MultiCarouselItemView(parent.context)

        multiCarouselView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // This is set at creation, before bind calls setData, so the pager adapter built there
        // receives this listener.
        multiCarouselView.interaction = interaction

        return DataViewHolder(multiCarouselView, multiCarouselView)
    }

    override fun bind(item: ZMultiScrollViewRvData, holder: DataViewHolder<ZMultiScrollViewRvData>?) {
        super.bind(item, holder)
        holder?.itemView?.let {
            // The row height is the display width divided by sectionCount, so cells are roughly
            // square. A 1080 px display with sectionCount 3 gives 360 px. WRAP_CONTENT is used
            // when the context is null or sectionCount is not positive.
            val screenWidth = it.context?.takeIf { item.sectionCount > 0 }?.let { context ->
                ViewUtils2.getDisplayWidth(context) / item.sectionCount
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT

            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth)
        }
    }
}
