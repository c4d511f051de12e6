/*
 * Undoes the stack layout when a pager animation is cancelled. It clears the three helper flags,
 * applies padding, and reinstalls the stack page transformer 200 ms later through
 * PageTransformerRunnable.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.updatePadding
import com.zomato.ui.lib.R

class StackedAnimationResetListener(
    private val galleryView: StackedBaseGalleryView,
    private val viewPager: ViewPager2
): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        // All three flags go false together, the reverse of the complete listener, which sets the
        // same three to true.
        galleryView.currentData?.layoutTypeStackedHelperData?.isPagerAnimationComplete = false
        galleryView.currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout = false
        galleryView.currentData?.layoutTypeStackedHelperData?.isPaddingIncreased = false
        viewPager.updatePadding(paddingHorizontal = R.dimen.size_50)

        val pageTransformerRunnable = PageTransformerRunnable(galleryView)
        viewPager.postDelayed({ pageTransformerRunnable.run() } , 200)


    }

    override fun onAnimationRepeat(animation: Animator) {}

}
