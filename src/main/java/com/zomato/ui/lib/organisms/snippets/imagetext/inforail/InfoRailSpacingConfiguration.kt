package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R

/**
 * Spacing of the cells of an info rail: the page's side spacing before the first cell and after
 * the last, and a mini spacing between two cells.
 */
class InfoRailSpacingConfiguration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val resources = view.resources
        val sideSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val betweenSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) sideSpacing else 0
        outRect.right = if (position == lastPosition) sideSpacing else betweenSpacing
    }
}
