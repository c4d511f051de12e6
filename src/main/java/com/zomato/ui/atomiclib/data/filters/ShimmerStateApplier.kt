/*
 * Switches a filter item view between a loading shimmer and its normal look in one call, and the
 * receiver ViewGroup's clickability follows the shimmer.
 */
package com.zomato.ui.atomiclib.data.filters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2

object ShimmerStateApplier {
    /**
     * Shows the shimmer over the item and blocks clicks while it is loading; otherwise hides it again.
     */
    @JvmStatic
    fun ViewGroup.applyShimmerState(
        shimmerView: ShimmerView?,
        itemContainer: ShimmerChildView?,
        showShimmer: Boolean?,
        cardBackgroundColor: Int,
        cornerRadius: Float,
        strokeWidth: Int,
        strokeColor: Int,
        previousShowShimmer: Boolean?
    ) {
        if (showShimmer == true) {
            itemContainer?.let {
                // cardBackgroundColor is a color resource id, so it is resolved against the
                // container's context before being drawn with the given radius and stroke.
                ViewUtils2.setRoundedRectBackground(
                    view = it,
                    bgColor = ContextCompat.getColor(it.context, cardBackgroundColor),
                    cornerRadius = cornerRadius,
                    strokeWidth = strokeWidth,
                    strokeColor = strokeColor
                )
            }
            ViewUtils2.applyRoundedCorners(0, cornerRadius, shimmerView)
            shimmerView?.let {
                it.visibility = View.VISIBLE
                it.startShimmerAnimation()
            }
            // Clicks stay off for as long as the shimmer shows.
            isClickable = false
        } else {
            shimmerView?.let {
                it.stopShimmerAnimation()
                it.visibility = View.GONE
            }
            // Clicks come back only if the previous state was not a shimmer. Going from previous
            // true to false leaves the view unclickable, while going from null or false to false
            // makes it clickable. A null showShimmer also takes this branch.
            if (previousShowShimmer != true) {
                isClickable = true
            }
        }
    }
}
