/*
 * Sends each frame of one ValueAnimator to one of several view types, chosen by an integer mode,
 * writing the animated value into that view's dot sizes, padding or height and then redrawing or
 * re-laying it out. The index argument means something different per mode: a dot slot for the
 * indicator modes, a height for mode 3, a left padding for mode 4 and a base height for mode 6.
 * Each branch casts without a check, so the target's runtime type and the animator's value type
 * (Float for mode 3, Int elsewhere) must match the mode.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.indicator.BViewPager2OverflowIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.lib.organisms.galleryView.stacked.StackedBaseGalleryView
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7VH
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.inforail.type5.ZInfoRailType5
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.utils.ImageUtils

class MultiTargetAnimatorUpdateListener(
    val target: View,
    val index: Int,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Accepts a ViewGroup, upcasts it to View and delegates, so both constructors behave the same.
     */
    constructor(target: ViewGroup, index: Int, mode: Int) : this(target as View, index, mode)

    /**
     * Writes the animated value into [target]; [mode] selects the kind of target.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Copied into a local var because mode 5 may lower it; the stored index is unchanged for
        // later frames.
        var index = this.index
        when(mode) {
            0 -> {
                // Mode 0 skips the frame silently when the value is not an Int, unlike the other
                // modes.
                animation.animatedValue.let { it as? Int }?.run { (target as BViewPager).updateProgress(this, index) }
            }
            1 -> { (target as BViewPager2OverflowIndicator).run {
                // An out-of-range index skips the write, but the view still redraws.
                if (index in indicatorSizes.indices) indicatorSizes[index] = animation.animatedValue as Int
                invalidate()
            }
            }
            2 -> { (target as OverflowPagerIndicatorV2).run {
                if (index < indicatorSizes.size) indicatorSizes[index] = animation.animatedValue as Int
                invalidate()
            }
            }
            3 -> { (target as StackedBaseGalleryView).run {
                // The Float value is truncated into right padding, so 12.7 becomes 12, and index
                // becomes the pager's height.
                viewPager.setPadding(0, 0, (animation.animatedValue as Float).toInt(), 0)
                viewPager.layoutParams = viewPager.layoutParams.apply { height = index }
                viewPager.requestLayout()
            }
            }
            4 -> { (target as AccordionSnippetType7VH).run {
                // Index is the left padding and the animated Int the bottom padding; the current
                // top and horizontal paddings fill the top and right.
                setPadding(
                    index,
                    topPadding,
                    horizontalPadding,
                    animation.animatedValue as Int
                )
            }
            }
            5 -> { (target as OverflowPagerIndicator).run {
                // Clamp the index to the last available dot
                while (index >= dotSizes.size) { index = index.dec() }
                // With 5 dots, index 7 is lowered to 4, so the value is written to the last dot.
                dotSizes[if (index >= 0) index else 0] = animation.animatedValue as Int
                invalidate()
            }
            }
            6 -> {
                (target as ZInfoRailType5).run {
                    // The rail's height is index minus the value, as the rail's own animator sets it.
                    layoutParams?.let {
                        // With index 300 and value 120 the height is 180, so a rising value
                        // shrinks the rail.
                        it.height = index - animation.animatedValue as Int
                        layoutParams = it
                    }
                }
            }
            else -> { (target as ViewPager2OverflowIndicator).run {
                if (index in indicatorSizes.indices) indicatorSizes[index] = animation.animatedValue as Int
                invalidate()
            }
            }
        }
    }
}
