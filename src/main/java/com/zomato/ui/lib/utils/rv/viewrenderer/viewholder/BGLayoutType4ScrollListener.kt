/*
 * Fades an overlay layout in as a horizontal list reaches its last two items. Each dx is added to
 * a running total kept in the data, and the layout is hidden or shown fully at the edges.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR

class BGLayoutType4ScrollListener(
    private val holder: HorizontalOverlayViewHolder,
    private val data: BGLayoutType4Data?,
    private val layout: LinearLayout?
) : RecyclerView.OnScrollListener() {

    /**
     * This is twice dpToPx of 50. The running total must pass it before any fade starts.
     */
    private val threshold: Float =
        HorizontalOverlayVR.dpToPx(50, holder.itemView.context).toFloat() * 2

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        data ?: return
        val totalItemSize = holder.adapter.items?.size
        data.totalScroll += dx
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        val totalScroll = data.totalScroll
        // With threshold 300, a total of 600 gives 0.5 and a total of 300 gives 0. A total of 200
        // gives -0.5, which falls outside the fade range.
        val factor = (totalScroll - threshold) / totalScroll
        val fading = factor in 0.0..1.0 && lm?.findLastVisibleItemPosition() == totalItemSize?.minus(1) && lm?.findFirstVisibleItemPosition() == totalItemSize?.minus(2)
        if (fading) {
                if (factor < 0.9 && layout != null) {
                    ViewCompat.setElevation(layout, 0f)
                }
                layout?.alpha = factor.toFloat()
        }
        when {
            /*
            when the second last item is completely visible
             */
            !fading && (lm?.findLastCompletelyVisibleItemPosition() == totalItemSize?.minus(2) ||
                    /*
                    or the last completely visible position is at or before the second last
                     */
                    (lm?.findLastCompletelyVisibleItemPosition() ?: -1)
                    <= (totalItemSize?.minus(2) ?: 0) ||
                    /*
                    or only the first item is completely visible
                     */
                    (lm?.findLastCompletelyVisibleItemPosition() == 0
                            && lm.findFirstCompletelyVisibleItemPosition() == 0)) -> {
                // The second clause includes the first. So whenever the layout isn't fading and
                // the last fully visible position is at or before the second-last, the layout is
                // hidden.
                layout?.alpha = 0f
                layout?.let { ViewCompat.setElevation(it, 0f) }
            }
            // canScrollHorizontally(dx) checks the side that dx moves toward. At that edge the
            // layout becomes opaque and raised.
            !recyclerView.canScrollHorizontally(dx) -> {
                layout?.let { ViewCompat.setElevation(it, 10f) }
                layout?.alpha = 1f
            }
        }
        // The running total is mirrored onto the layout's tag.
        layout?.tag = data.totalScroll
    }
}
