/*
 * Scans backward from stickyPosition to decide which items stick and whether the sticky row shows.
 * Its measurements come from the constructor lambdas. While doing so, canShowSticky reports a
 * background fade and an alpha through updateStickyItemBgColor.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.getLastVisibleItemPosition
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.ItemLevelStickyCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.base.BaseStickyItemDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView

open class CustomStickyDecoration(
    itemLevelStickyCallback: ItemLevelStickyCallback,
    val getStickyOffset: () -> Int,
    val updateStickyItemBgColor: (fadeFloat: Float, alpha: Float) -> Unit,
    val getItemLevelStickyHeight: (stickyData: List<StickyData>) -> Int,
) :
    BaseStickyItemDecoration(itemLevelStickyCallback) {


    override fun findStickyPositions(parent: RecyclerView): List<Int> {
        var adapterPosition = stickyPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The nearest sticky item at or above stickyPosition that has reached the band wins,
            // and all sticky positions up to it are returned.
            for (idx in adapterPosition downTo 0) {
                val stickyData = callback.getStickyData(idx) ?: continue
                val child = IntArray(2)
                val parentArray = IntArray(2)
                parent.getLocationOnScreen(parentArray)
                // An unbound item leaves child at 0,0, so its offset becomes the negative of the
                // parent's screen top.
                parent.findViewHolderForAdapterPosition(idx)?.itemView?.getLocationOnScreen(child)
                val currentStickyHeight =
                    getItemLevelStickyHeight(callback.getStickyData(idx) ?: emptyList())

                val headerHeight = getStickyOffset()

                // For example, with parent top 200, item top 350, sticky height 100 and offset 60:
                // 150 ≤ 160, so the item counts. At an item top of 370 the loop moves on to idx-1.
                val heightToConsider = currentStickyHeight + headerHeight

                // Once this item has reached the sticky area, every sticky item up to it is sticky.
                val stickyPositions =
                    if (child[1] - parentArray[1] <= heightToConsider) {
                        (0..idx).filter {
                            callback.getStickyData(it) != null
                        }
                    } else continue


                return stickyPositions
            }

        }
        return emptyList()
    }

    override fun findStickyPosition(manager: RecyclerView.LayoutManager?): Int {
        return manager.getLastVisibleItemPosition()
    }

    override fun canShowSticky(parent: RecyclerView): Boolean {
        val stickyData = collectStickyData().getOrNull(0)
        val relativeSize = stickyData?.layoutConfig?.positionInParent
        val view =
            parent.findViewHolderForAdapterPosition(getFirstStickyPosition())?.itemView
                    as? BaseContainerView<*>
        // Fraction of the container's height above the configured child, else the configured visible portion.
        val visibleRatio =
            (if (view == null || relativeSize == null) null
            else {
                // For example, a top margin of 10, two earlier children of 40 each and a 5 inset
                // on the selected child give 95. Over a 200 container that is a ratio of 0.475.
                val selectedChild = view.recyclerView.getChildAt(relativeSize)
                val topSpace = if (selectedChild != null) {
                    val decoratedBounds = Rect()
                    view.recyclerView.getDecoratedBoundsWithMargins(selectedChild, decoratedBounds)
                    selectedChild.top - decoratedBounds.top
                } else 0
                val preSpace = view.recyclerView.children.take(relativeSize).sumOf { child ->
                    val rect = Rect()
                    view.recyclerView.getDecoratedBoundsWithMargins(child, rect)
                    rect.bottom - rect.top
                }
                (((view.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + preSpace + topSpace).toFloat() / (view.height)
            }).run {
                // The configured visiblePortion, then 0, is used when the view isn't a
                // BaseContainerView or positionInParent is null.
                this ?: collectStickyData().getOrNull(0)?.layoutConfig?.visiblePortion
            } ?: 0f
        // Below the first sticky position this returns false and sends no colour update.
        return if (stickyPosition >= getFirstStickyPosition()) {

            val windowLoc = IntArray(2)

            parent.getLocationInWindow(windowLoc)

            // Takes the earliest position with sticky data. If that view is unbound, stickyViewLoc
            // stays at 0,0 and the height is treated as 0.
            val firstStickyAdapterPosition =
                (0..getFirstStickyPosition()).firstOrNull {
                    callback.getStickyData(it) != null
                } ?: RecyclerView.NO_POSITION

            val stickyView =
                parent.findViewHolderForAdapterPosition(firstStickyAdapterPosition)?.itemView
            val stickyViewLoc = intArrayOf(0, 0)
            stickyView?.getLocationInWindow(stickyViewLoc)
            val stickyOffset = getStickyOffset()
            // At window top 0 the test is inclusive; otherwise the RecyclerView's window top is
            // added and the test is strict. For example, height 200, ratio 0.5, offset 60 and item
            // top -50 give 60 ≥ 50, so it shows.
            val result =
                if (windowLoc[1] == 0) stickyOffset >= ((stickyView?.measuredHeight
                    ?: 0) * visibleRatio) + stickyViewLoc[1]
                else windowLoc[1] + stickyOffset > ((stickyView?.measuredHeight
                    ?: 0) * visibleRatio) + stickyViewLoc[1]
            val values = (visibleRatio) * (stickyView?.measuredHeight
                ?: 0) + (stickyOffset * 2)
            // With a nonzero values, alpha is 1 at item top 0 and 0 once the top reaches -values,
            // and it is not clamped. For example, values 220 and top -50 give about 0.77.
            val alpha = if (values == 0f) 0f else (values + stickyViewLoc[1]).div(values)
            val yTranslation = stickyViewLoc[1]

            val layoutConfig = collectStickyData().getOrNull(0)?.layoutConfig
            // The sticky height here is requested for an empty list.
            val stickyHeight = getItemLevelStickyHeight(emptyList())
            val heightToConsider = stickyHeight + getStickyOffset()

            if (stickyView != null && layoutConfig != null && heightToConsider != 0) {
                val velocity = stickyView.measuredHeight + yTranslation - heightToConsider
                // The fade ramps 0 to 1 over the last 5% of the item's height. For example, with
                // height 200 and a band of 160, top -30 gives a fade of 0 and top -40 gives 1.
                val fadeFloat =
                    ((stickyView.measuredHeight * .05f) - velocity).div(stickyView.measuredHeight * .05f)
                updateStickyItemBgColor(
                    fadeFloat.coerceIn(0f, 1f),
                    alpha
                )
            } else if (stickyView == null && layoutConfig == null) {
                updateStickyItemBgColor(0f, 1f)
            } else if (stickyView == null) {
                updateStickyItemBgColor(
                    1f, 0f
                )
            }
            result
        } else false
    }
}
