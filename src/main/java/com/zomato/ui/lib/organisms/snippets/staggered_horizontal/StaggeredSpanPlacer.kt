/*
 * Works out where grid items go: free space starts as one rectangle covering every span across and
 * unbounded along the scroll axis. placeItem returns a cached rectangle for a position or puts the
 * item at the top-left corner of the first free rectangle that fits it, and getSpanLength converts
 * the layout size into pixels per span.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.Rect
import com.zomato.ui.atomiclib.utils.ViewUtils2

open class StaggeredSpanPlacer(
    val layoutManager: StaggeredGridRvLayoutManager,
    val orientation: StaggeredGridRvLayoutManager.Orientation
) {

    val callback = { position: Int, spanSize: SpanSize ->
        placeItem(position, spanSize)
    }

    val occupiedSpans = mutableMapOf<Int, Int>()
    val cachedRects = mutableMapOf<Int, Rect>()
    val freeRects = mutableListOf<Rect>()

    init {
        val rect: Rect = when (orientation) {
            StaggeredGridRvLayoutManager.Orientation.VERTICAL ->
                Rect(0, 0, layoutManager.spanSize, Int.MAX_VALUE)
            else ->
                Rect(0, 0, Int.MAX_VALUE, layoutManager.spanSize)
        }
        freeRects.add(rect)
    }

    fun placeItem(position: Int, spanSize: SpanSize): Rect {
        return cachedRects[position] ?: run {
            // first throws NoSuchElementException when no free rectangle fits, such as an item
            // wider than spanSize.
            val rect = freeRects.first {
                it.contains(Rect(it.left, it.top, it.left + spanSize.columns, it.top + spanSize.rows))
            }
            // E.g. with 3 spans, SpanSize(2, 1) on the initial rectangle gives Rect(0, 0, 2, 1).
            Rect(rect.left, rect.top, rect.left + spanSize.columns, rect.top + spanSize.rows)
        }
    }

    // Pixel length of a single span along the cross axis; falls back to the fixed or screen width before layout.
    fun getSpanLength(): Float {
        val available = if (orientation == StaggeredGridRvLayoutManager.Orientation.VERTICAL) {
            if (layoutManager.width == 0) {
                val fixedWidth = layoutManager.fixedWidth
                if (fixedWidth != Int.MIN_VALUE) {
                    fixedWidth - layoutManager.paddingLeft - layoutManager.paddingRight
                } else {
                    ViewUtils2.getScreenWidth() - layoutManager.paddingLeft - layoutManager.paddingRight
                }
            } else {
                layoutManager.width - layoutManager.paddingLeft - layoutManager.paddingRight
            }
        } else {
            layoutManager.height - layoutManager.paddingTop - layoutManager.paddingBottom
        }
        // E.g. width 0, no fixed width, screen 1080, padding 20 each side, 4 spans: 1040 / 4 =
        // 260f.
        return available.toFloat() / layoutManager.spanSize
    }
}
