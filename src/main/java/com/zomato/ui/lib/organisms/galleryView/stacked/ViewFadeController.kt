package com.zomato.ui.lib.organisms.galleryView.stacked

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

/**
 * Finishes a cancelled stack intro for [StackedAnimationCompleteListener]: once the padding
 * relayout has run, the pager takes the stack page transformer and the placeholder stack is
 * swapped out for the pager through the parent interaction.
 */
class ViewFadeController(private val galleryView: StackedBaseGalleryView) : Runnable {
    override fun run() {
        galleryView.viewPager.setPageTransformer(LayoutTypeStackPageTransformer())
        galleryView.baseGalleryParentChildInteraction.onStackAnimationEnd()
    }
}
