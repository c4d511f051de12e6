/*
 * A click handler that reports a tap on one gallery item to the CarouselGalleryAdapter's
 * interaction listener. The item is captured at construction, so each bound view needs its own
 * instance, while the listener is read from the adapter on every click, so replacing
 * adapter.interaction also affects existing handlers. Nothing happens when the adapter has no
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19;

import android.view.View;

public final class CarouselGalleryItemClickListener implements View.OnClickListener {
    public final CarouselGalleryAdapter adapter;
    public final ZCarouselGalleryRvDataItem item;
    /**
     * Each of the four branches makes the same onCarouselGalleryItemClicked call, so kind
     * distinguishes instances without changing behaviour.
     */
    public final int kind;

    public CarouselGalleryItemClickListener(CarouselGalleryAdapter carouselGalleryAdapter, ZCarouselGalleryRvDataItem zCarouselGalleryRvDataItem, int kind) {
        this.kind = kind;
        this.adapter = carouselGalleryAdapter;
        this.item = zCarouselGalleryRvDataItem;
    }

    @Override
    public final void onClick(View view) {
        CarouselGalleryView.CarouselInteraction carouselInteraction;
        CarouselGalleryView.CarouselInteraction carouselInteraction2;
        CarouselGalleryView.CarouselInteraction carouselInteraction3;
        CarouselGalleryView.CarouselInteraction carouselInteraction4;
        CarouselGalleryAdapter carouselGalleryAdapter = this.adapter;
        ZCarouselGalleryRvDataItem zCarouselGalleryRvDataItem = this.item;
        switch (this.kind) {
            case 0:
                carouselInteraction = carouselGalleryAdapter.interaction;
                if (carouselInteraction != null) {
                    carouselInteraction.onCarouselGalleryItemClicked(zCarouselGalleryRvDataItem);
                    return;
                }
                return;
            case 1:
                carouselInteraction2 = carouselGalleryAdapter.interaction;
                if (carouselInteraction2 != null) {
                    carouselInteraction2.onCarouselGalleryItemClicked(zCarouselGalleryRvDataItem);
                    return;
                }
                return;
            case 2:
                carouselInteraction3 = carouselGalleryAdapter.interaction;
                if (carouselInteraction3 != null) {
                    carouselInteraction3.onCarouselGalleryItemClicked(zCarouselGalleryRvDataItem);
                    return;
                }
                return;
            default:
                carouselInteraction4 = carouselGalleryAdapter.interaction;
                if (carouselInteraction4 != null) {
                    carouselInteraction4.onCarouselGalleryItemClicked(zCarouselGalleryRvDataItem);
                    return;
                }
                return;
        }
    }
}
