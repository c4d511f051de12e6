package com.zomato.ui.lib.organisms.galleryView.stacked

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

/**
 * Posted by [StackedGalleryEndScrollListener] once the pager has been snapped to the current item:
 * applies the stack page transformer to the pager, then tells the parent interaction that the
 * stack is in place, so the placeholder cards give way to the live pager.
 */
class StackedGalleryScrollRunnable(private val galleryView: StackedBaseGalleryView) : Runnable {
    override fun run() {
        galleryView.viewPager.setPageTransformer(LayoutTypeStackPageTransformer())
        galleryView.baseGalleryParentChildInteraction.onStackAnimationEnd()
    }
}
