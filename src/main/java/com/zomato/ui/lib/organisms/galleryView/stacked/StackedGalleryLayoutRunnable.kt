/*
 * Installs a new stack page transformer on the pager, then reports the end of the stack animation
 * to the gallery's parent-child interaction.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

class StackedGalleryLayoutRunnable(private val galleryView: StackedBaseGalleryView) : Runnable {
    override fun run() {
        galleryView.viewPager.setPageTransformer(LayoutTypeStackPageTransformer())
        galleryView.baseGalleryParentChildInteraction.onStackAnimationEnd()
    }
}
