/*
 * Installs a fresh stack page transformer on the gallery's pager when run, for example after a
 * reset animation.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import com.zomato.ui.lib.organisms.stacks.LayoutTypeStackPageTransformer

class PageTransformerRunnable(private val galleryView: StackedBaseGalleryView) : Runnable {
    override fun run() {
        galleryView.viewPager.setPageTransformer(LayoutTypeStackPageTransformer())
    }
}
