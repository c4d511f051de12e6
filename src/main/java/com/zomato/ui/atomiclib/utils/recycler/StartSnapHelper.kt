package com.zomato.ui.atomiclib.utils.recycler

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q
import androidx.recyclerview.widget.r
import androidx.recyclerview.widget.s

@SuppressLint("RtlHardcoded")
class StartSnapHelper : LinearSnapHelper() {
    private var horizontalHelper: q? = null
    private var verticalHelper: r? = null

    override fun c(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val result = IntArray(2)

        // Each axis is measured only if the layout manager scrolls on it; the other axis stays 0.
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = q(layoutManager)
            }
            val helper = horizontalHelper!!
            result[0] = helper.e(targetView) - helper.a.paddingLeft
        } else {
            result[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = r(layoutManager)
            }
            val helper = verticalHelper!!
            result[1] = helper.e(targetView) - helper.a.paddingTop
        } else {
            result[1] = 0
        }

        return result
    }

    override fun f(layoutManager: RecyclerView.LayoutManager): View? {
        // Other layout managers fall back to LinearSnapHelper's default snapping.
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = q(layoutManager)
                }
                findStartSnapView(layoutManager, horizontalHelper!!)
            } else {
                if (verticalHelper == null) {
                    verticalHelper = r(layoutManager)
                }
                findStartSnapView(layoutManager, verticalHelper!!)
            }
        }

        return super.f(layoutManager)
    }

    @SuppressLint("NewApi")
    private fun findStartSnapView(layoutManager: RecyclerView.LayoutManager, helper: s): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleChild = layoutManager.findFirstVisibleItemPosition()
            // At the end of the list no view is returned, so the last items are not pulled back to
            // the start.
            val isEndOfList = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            if (firstVisibleChild != RecyclerView.NO_POSITION && !isEndOfList) {
                val child = layoutManager.findViewByPosition(firstVisibleChild)
                val visibleWidthInPixel = helper.b(child)
                val childLength = helper.c(child)
                // Keeps the first visible child if at least half of it shows; e.g. width 300 needs
                // 150px visible, otherwise snap to the next item.
                return if (visibleWidthInPixel >= childLength / 2 && visibleWidthInPixel > 0) {
                    child
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                    null
                } else {
                    layoutManager.findViewByPosition(firstVisibleChild + 1)
                }
            }

            return null
        }

        return super.f(layoutManager)
    }
}
