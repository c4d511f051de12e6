/*
 * A LinearSmoothScroller whose target view comes to rest with its start edge, end edge or center
 * lined up with the RecyclerView, depending on which ScrollAlignment value the scrollAlignment
 * string matches.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class AlignedSmoothScroller(
    context: Context,
    private val scrollAlignment: String
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return when (scrollAlignment) {
            ScrollAlignment.LEFT.alignment -> boxStart - viewStart
            ScrollAlignment.RIGHT.alignment -> boxEnd - viewEnd
            else -> {
                val boxCenter = boxStart + (boxEnd - boxStart) / 2
                val viewCenter = viewStart + (viewEnd - viewStart) / 2
                // For a box of 0..1000 and a view at 300..500, the centers are 500 and 400, so the
                // scroll is 100. Any string other than LEFT or RIGHT lands here. snapPreference is
                // not used.
                boxCenter - viewCenter
            }
        }
    }
}
