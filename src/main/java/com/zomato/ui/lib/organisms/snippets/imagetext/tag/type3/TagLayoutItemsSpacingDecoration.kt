package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R

class TagLayoutItemsSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Offsets depend only on position: page-side spacing at both outer edges of the row, mini
     * spacing between neighbours.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Without a UniversalAdapter the item count is unknown, so no offsets are added.
        val universalAdapter = parent.adapter as? UniversalAdapter ?: return

        // A single-item list has position 0 as its last item, so it takes this branch and gets
        // page-side spacing on both sides.
        if (pos == universalAdapter.items.size - 1) {
            // Page side spacing on the right of the last item, and on its left too when it is also the first
            outRect.right = getDimenPx(R.dimen.sushi_spacing_page_side, view.context)
            if (pos == 0) {
                outRect.left = getDimenPx(R.dimen.sushi_spacing_page_side, view.context)
            }
        } else if (pos == 0) {
            // Put left and right spacing on the first item
            outRect.left = getDimenPx(R.dimen.sushi_spacing_page_side, view.context)
            outRect.right = getDimenPx(R.dimen.sushi_spacing_mini, view.context)
        } else {

            // Put right spacing on all items except first and last
            outRect.right = getDimenPx(R.dimen.sushi_spacing_mini, view.context)
        }
    }

}
