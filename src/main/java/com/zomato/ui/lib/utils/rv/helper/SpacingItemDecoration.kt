package com.zomato.ui.lib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Even spacing for a horizontal list whose items repeat without end (a circular rail): every item
 * gets half of [spacing] on each side, so neighbours stand [spacing] pixels apart wherever the
 * list is scrolled. Positions outside [adapter]'s items (no longer bound) get no offset.
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val adapter: UniversalAdapter
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        val half = spacing / 2
        outRect.left = half
        outRect.right = spacing - half
    }
}
