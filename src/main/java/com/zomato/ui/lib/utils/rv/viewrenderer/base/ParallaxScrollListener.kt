/*
 * While the inner list scrolls, sets a parallax offset on each visible item view that implements
 * ParallaxView. Every item is treated as having the width of the item currently being measured,
 * and one shared Rect is reused for each measurement.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.ParallaxView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

class ParallaxScrollListener(
    private val recyclerView: RecyclerView,
    private val owner: BaseHorizontalSnapVR<BaseHorizontalSnapRvData>,
    private val itemRect: Rect
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val offset = recyclerView.computeHorizontalScrollOffset()

        for (i in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()) {
            val vh: RecyclerView.ViewHolder = this.recyclerView.findViewHolderForAdapterPosition(i) ?: continue
            val v: View = vh.itemView
            recyclerView.getDecoratedBoundsWithMargins(v, itemRect)
            val w = itemRect.width().toFloat()
            // The offset is how many item widths the item sits from the list's left edge: with w
            // 300 and a scroll offset of 450, item 2 gets 0.5 and item 1 gets -0.5.
            val p = (i * w - offset) / w
            val viewHolder = vh as? DataViewHolder<*>
            val itemView = viewHolder?.itemView
            (itemView as? ParallaxView)?.setParallaxOffset(p)
        }
    }
}
