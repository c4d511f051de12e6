package com.zomato.ui.lib.organisms.galleryView;

import androidx.lifecycle.Lifecycle;

import com.zomato.ui.lib.organisms.snippets.viewpager2.transformers.MultiEffectPageTransformer;

/**
 * Runnable that dispatches one gallery action by type, letting one class serve several posted
 * tasks: 0 auto-scrolls, 1 posts auto-scroll, 2 resumes the current item, any other value applies
 * the transformation.
 */
public final class BaseGalleryViewRunnable implements Runnable {
    public final int type;
    public final BaseGalleryView galleryView;

    public BaseGalleryViewRunnable(BaseGalleryView baseGalleryView, int type) {
        this.type = type;
        this.galleryView = baseGalleryView;
    }

    @Override
    public final void run() {
        BaseGalleryView baseGalleryView = this.galleryView;
        switch (this.type) {
            case 0:
                BaseGalleryView.Companion companion = BaseGalleryView.Companion;
                baseGalleryView.autoScroll();
                return;
            case 1:
                // The auto-scroll posted on resume: it scrolls once and posts the next one.
                baseGalleryView.autoScroll();
                return;
            case 2:
                // The delayed resume posted when a page is selected.
                baseGalleryView.notifyChildrenForLifecycleEvents(Lifecycle.Event.ON_RESUME);
                return;
            default:
                // The page transformer that setTransformation posts: set only when both tiltAngle
                // and translationX are given, else null clears an earlier one.
                BaseGalleryData data = baseGalleryView.getCurrentData();
                PageTransformerData transformerData = data != null ? data.getPageTransformerData() : null;
                MultiEffectPageTransformer transformer = null;
                if (transformerData != null && transformerData.getTiltAngle() != null
                        && transformerData.getTranslationX() != null) {
                    transformer = new MultiEffectPageTransformer(null, transformerData.getTranslationX(),
                            transformerData.getTiltAngle(), transformerData.getBlurRadius(), null, null);
                }
                baseGalleryView.getViewPager().setPageTransformer(transformer);
                return;
        }
    }
}
