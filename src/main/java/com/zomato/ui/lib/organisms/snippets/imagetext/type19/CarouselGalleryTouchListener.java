/*
 * A touch listener for CarouselGalleryView that delegates to companion helpers. Kind 0 passes the
 * event to the gallery-item handler and returns true, which ends further handling of the touch by
 * that view. Any other kind notifies the pager handler, without the event, and returns false so
 * the pager still processes the touch as usual.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19;

import android.view.MotionEvent;
import android.view.View;

public final class CarouselGalleryTouchListener implements View.OnTouchListener {
    public final CarouselGalleryView galleryView;
    public final int kind;

    public CarouselGalleryTouchListener(CarouselGalleryView carouselGalleryView, int kind) {
        this.kind = kind;
        this.galleryView = carouselGalleryView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Consumes the event
                CarouselGalleryView.Companion.handleGalleryItemTouch(this.galleryView, motionEvent);
                return true;
            default:
                // Lets the event pass on
                CarouselGalleryView.Companion.handleViewPagerTouch(this.galleryView);
                return false;
        }
    }
}
