/*
 * Adapts two static view-holder operations to Runnable so they can be posted. Index 0 calls
 * refreshOverlayExpansion on the held carousel view holder, and any other index calls
 * onDataLaidOut. BCarouselVHAction posts the index-0 form after a 100 ms delay.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2;

public final class BCarouselVHRunnable implements Runnable {
    public final int index;

    public BCarouselVHRunnable(int index, BCarouselVH bCarouselVH) {
        this.index = index;
        this.carouselVH = bCarouselVH;
    }

    public final BCarouselVH carouselVH;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                BCarouselVH.refreshOverlayExpansion(this.carouselVH);
                return;
            default:
                BCarouselVH.onDataLaidOut(this.carouselVH);
                return;
        }
    }
}
