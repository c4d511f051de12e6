/*
 * Animator listener that, when the animation starts, raises the pager's offscreen page limit and
 * jumps without smooth scrolling to the position resolved from the gallery's current data.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class StackedGalleryStartListener(private val galleryView: StackedBaseGalleryView, private val viewPager: ViewPager2) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {
        val position = galleryView.resolvePosition(galleryView.currentData)
        // Keeps up to four pages on each side of the current one retained.
        viewPager.offscreenPageLimit = 4

        viewPager.setCurrentItem(position, false)
    }
}
