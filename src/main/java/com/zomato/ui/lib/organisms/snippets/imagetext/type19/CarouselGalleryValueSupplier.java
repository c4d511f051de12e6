/*
 * A Function0 for CarouselGalleryView with two jobs picked by kind: kind 0 returns the pager's
 * page count as an Integer, and any other kind scrolls to the next page and returns Unit.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarouselGalleryValueSupplier implements Function0 {
    public final CarouselGalleryView galleryView;
    public final int kind;

    public CarouselGalleryValueSupplier(CarouselGalleryView carouselGalleryView, int kind) {
        this.kind = kind;
        this.galleryView = carouselGalleryView;
    }

    @Override
    public final Object invoke() {
        Object pageCount;
        Object nextPage;
        switch (this.kind) {
            case 0:
                EnhancedViewPager viewPager = this.galleryView.getViewPager();
                // A missing pager or adapter counts as 0 pages, so the caller always gets a
                // number, never null.
                pageCount = Integer.valueOf(viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0);
                return pageCount;
            default:
                CarouselGalleryView.Companion.scrollToNextPage(this.galleryView);
                nextPage = Unit.INSTANCE;
                return nextPage;
        }
    }
}
