package com.zomato.ui.lib.organisms.galleryView;

/**
 * Runnable that dispatches one gallery action by type, letting one class serve several posted
 * tasks: 0 auto-scrolls, 1 posts auto-scroll, 2 resumes the current item, any other value applies
 * the transformation.
 */
public final class BaseGalleryViewRunnable implements Runnable {
    public final int type;
    public final BaseGalleryView galleryView;

    public BaseGalleryViewRunnable(BaseGalleryView baseGalleryView, int i) {
        this.type = i;
        this.galleryView = baseGalleryView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseGalleryView baseGalleryView = this.galleryView;
        switch (this.type) {
            case 0:
                BaseGalleryView.Companion companion = BaseGalleryView.Companion;
                baseGalleryView.autoScroll();
                return;
            case 1:
                BaseGalleryView.postAutoScroll(baseGalleryView);
                return;
            case 2:
                BaseGalleryView.resumeCurrentItem(baseGalleryView);
                return;
            default:
                BaseGalleryView.applyTransformation(baseGalleryView);
                return;
        }
    }
}
