/*
 * Animator listener that, on animation end, jumps the pager to the position resolved from the
 * gallery's current data and signals that page's view as fully visible and attached. It then sets
 * the same stacked flags and start padding as StackedGalleryEndListener, but posts
 * StackedGalleryScrollRunnable after 200 ms. If the pager's RecyclerView or the view holder at
 * that position is not found, both page calls are skipped.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.galleryView.CompletelyVisibleGalleryItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerExtensions

class StackedGalleryEndScrollListener(private val galleryView: StackedBaseGalleryView, private val viewPager: ViewPager2) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        val position = galleryView.resolvePosition(galleryView.currentData)
        // Passing false disables smooth scrolling, so the pager moves straight to the resolved
        // page with no scroll animation.
        viewPager.setCurrentItem(position, false)

        (ViewPagerExtensions.getRecyclerView(galleryView.viewPager)?.findViewHolderForAdapterPosition(position)
            ?.itemView as? CompletelyVisibleGalleryItem)?.setCompletelyVisiblePayloadForChildren(CompletelyVisiblePayload(true))

        (ViewPagerExtensions.getRecyclerView(galleryView.viewPager)?.findViewHolderForAdapterPosition(position)
                ?.itemView as? ViewRenderer)?.onAttachToWindow()

        // Each of these flags is set only when both currentData and layoutTypeStackedHelperData
        // are non-null.
        galleryView.currentData?.layoutTypeStackedHelperData?.isPagerAnimationComplete = true
        galleryView.currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout = true
        galleryView.currentData?.layoutTypeStackedHelperData?.isPaddingIncreased = true
        ViewUtils2.setPagerPadding(viewPager, paddingStart = R.dimen.size_50)
        viewPager.postDelayed(StackedGalleryScrollRunnable(galleryView), 200)
    }

    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {}
}
