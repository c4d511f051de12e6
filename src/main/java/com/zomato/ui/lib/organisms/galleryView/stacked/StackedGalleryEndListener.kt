/*
 * Animator listener that finishes the stacked gallery's animation: on end it sets three stacked
 * flags on the gallery's current data, applies a start padding of R.dimen.size_50 to the pager,
 * and posts a StackedGalleryLayoutRunnable for the gallery 200 ms later.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class StackedGalleryEndListener(private val galleryView: StackedBaseGalleryView, private val viewPager: ViewPager2) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        // If currentData or its layoutTypeStackedHelperData is null, these three assignments are
        // skipped, but the padding and the delayed post below still run.
        galleryView.currentData?.layoutTypeStackedHelperData?.isPagerAnimationComplete = true
        galleryView.currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout = true
        galleryView.currentData?.layoutTypeStackedHelperData?.isPaddingIncreased = true
        ViewUtils2.setPagerPadding(viewPager, paddingStart = R.dimen.size_50)
        viewPager.postDelayed(StackedGalleryLayoutRunnable(galleryView), 200)
    }

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {}
}
