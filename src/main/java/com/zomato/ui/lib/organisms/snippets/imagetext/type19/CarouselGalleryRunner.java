package com.zomato.ui.lib.organisms.snippets.imagetext.type19;

/**
 * Runs one of the gallery view's deferred tasks, chosen by kind, so it can be posted or scheduled
 * for later.
 */
public final class CarouselGalleryRunner implements Runnable {
    public final CarouselGalleryView galleryView;
    public final int kind;

    public CarouselGalleryRunner(CarouselGalleryView carouselGalleryView, int i) {
        this.kind = i;
        this.galleryView = carouselGalleryView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CarouselGalleryView.enableAutoScroll(this.galleryView);
                return;
            case 1:
                CarouselGalleryView.postSetUpAutoScroll(this.galleryView);
                return;
            case 2:
                CarouselGalleryView.postSetDataPageSelected(this.galleryView);
                return;
            case 3:
                CarouselGalleryView.postSetData(this.galleryView);
                return;
            default:
                CarouselGalleryView.runPostedTask(this.galleryView);
                return;
        }
    }
}
