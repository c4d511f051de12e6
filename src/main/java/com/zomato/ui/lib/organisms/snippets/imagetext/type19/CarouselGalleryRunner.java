/*
 * A Runnable that carries out CarouselGalleryView's deferred tasks, with kind choosing the task.
 * Kind 0 turns auto-scroll on, 1 posts a kind 4 instance to the pager, 2 tells the dots
 * indicator's page listener that page 0 is selected, 3 runs the companion's postSetData, and any
 * other value scrolls to the next page.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19;

import androidx.viewpager.widget.ViewPager;

public final class CarouselGalleryRunner implements Runnable {
    public final CarouselGalleryView galleryView;
    public final int kind;

    public CarouselGalleryRunner(CarouselGalleryView carouselGalleryView, int kind) {
        this.kind = kind;
        this.galleryView = carouselGalleryView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CarouselGalleryView.Companion.enableAutoScroll(this.galleryView);
                return;
            case 1:
                // The auto-scroll tick: the step to the next page is posted to the pager.
                EnhancedViewPager viewPager = this.galleryView.getViewPager();
                if (viewPager != null) {
                    // If the view has no pager yet, this tick is dropped rather than retried.
                    viewPager.post(new CarouselGalleryRunner(this.galleryView, 4));
                }
                return;
            case 2:
                // getDotsIndicator is used directly; only its page change listener may be absent,
                // in which case nothing is reported.
                ViewPager.OnPageChangeListener pageChangeListener = this.galleryView.getDotsIndicator().getPageChangeListener();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(0);
                }
                return;
            case 3:
                CarouselGalleryView.Companion.postSetData(this.galleryView);
                return;
            default:
                CarouselGalleryView.Companion.autoScrollToNext(this.galleryView);
                return;
        }
    }
}
