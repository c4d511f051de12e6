package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

class GiftCardCarouselScroller(
    private val fragment: GiftCardCustomisationFragment,
    context: Context?
) : LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // Delegate to the list's linear layout manager, if it has one
        return (fragment.recyclerView?.layoutManager as? LinearLayoutManager)?.computeScrollVectorForPosition(
            targetPosition
        )
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Convert screen density to a float and adjust the base scroll speed
        val speedFactor =
            60f / (displayMetrics?.densityDpi?.toFloat() ?: 1f)
        return speedFactor // Customize speed based on screen density
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START // Align the target item with the start of the list
    }
}
