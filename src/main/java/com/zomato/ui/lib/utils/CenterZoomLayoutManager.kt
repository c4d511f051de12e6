package com.zomato.ui.lib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A linear layout manager that zooms the item at the centre of the list: each child is scaled by
 * how close its centre is to the list's centre, from 1 at the edges up to 1 + [magnifyingFactor]
 * at the centre (0.15 when not given). With [pivot] the children grow from their bottom edge, so
 * the row keeps a common baseline; otherwise they grow from their own centre.
 */
class CenterZoomLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false,
    private val pivot: Boolean = false,
    magnifyingFactor: Float? = null
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val zoom: Float = magnifyingFactor ?: DEFAULT_MAGNIFYING_FACTOR

    companion object {
        private const val DEFAULT_MAGNIFYING_FACTOR = 0.15f
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        val listCentre = (if (horizontal) width else height) / 2f
        if (listCentre <= 0f) return
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            val childCentre = if (horizontal) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            // 0 at the centre of the list, 1 at (or past) its edge.
            val distance = min(1f, abs(listCentre - childCentre) / listCentre)
            val scale = 1f + zoom * (1f - distance)
            if (pivot) {
                child.pivotX = child.width / 2f
                child.pivotY = child.height.toFloat()
            }
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
