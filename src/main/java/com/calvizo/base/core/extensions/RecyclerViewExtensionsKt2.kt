/*
 * Returns the last visible adapter position for linear or staggered grid layout managers, and -1
 * for any other manager or a null one.
 */
package com.calvizo.base.core.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.max

fun RecyclerView.LayoutManager?.getLastVisibleItemPosition(): Int {
    return when (this) {
        is LinearLayoutManager -> findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val lastVisibleItems = IntArray(spanCount)
            findLastVisibleItemPositions(lastVisibleItems)
            // Takes the largest per-span position; for example, spans reporting 7 and 9 give 9.
            var maxSize = Int.MIN_VALUE
            for (i in lastVisibleItems) {
                maxSize = max(i, maxSize)
            }
            maxSize
        }
        else -> -1
    }
}
