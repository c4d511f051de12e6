/*
 * Adds rightOffset to the right edge of the adapter's final item and of every item in the final
 * grid row, but only when an adapter was given and this same decoration instance is attached to
 * the parent.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

import kotlin.math.max

class LastItemRightDecoration(var rightOffset: Int, val adapter: UniversalAdapter?):
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        adapter?.let {
            val itemPosition = parent.getChildAdapterPosition(view)
            // calculate for the last item or the items of the last row of span items
            val currentIem = (0 until parent.itemDecorationCount).map { index -> parent.getItemDecorationAt(index) }.firstOrNull { decoration -> decoration == this }
            val gridManager = parent.layoutManager as? GridLayoutManager
            val oittl = view.layoutParams as? GridLayoutManager.LayoutParams
            val spanSize = oittl?.spanSize ?: 1
            // Items per row. For example, spanCount 4 with spanSize 2 gives 2, so itemCount 5
            // leaves 1 in the last row and only position 4 qualifies, while itemCount 6 gives
            // positions 4 and 5. Without a GridLayoutManager this is 1, so only the final item is
            // offset.
            val layoutSpanCount = (gridManager?.spanCount ?: 1)/spanSize
            val lastX = it.itemCount % layoutSpanCount
            val noOfElements = if(lastX == 0) layoutSpanCount else lastX
            val lastItems = itemPosition >= max(0, it.itemCount - noOfElements)

            if( currentIem == this && (itemPosition == it.itemCount - 1
                        || lastItems)
            )
                outRect.right = rightOffset
        }
    }
}
