/*
 * Wraps carousel view-holder actions as a Kotlin no-argument function so they can be passed where
 * a Function0 is expected. The index fixed at construction picks the action. Index 0 schedules an
 * index-0 BCarouselVHRunnable on the view holder after 100 ms, and 2 forwards a click to the
 * overlay image if there is one. Index 1 or any other value calls showCollapsedOverlay. Each path
 * returns Unit.INSTANCE.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BCarouselVHAction implements Function0<Unit> {
    public final int index;

    public BCarouselVHAction(int index, BCarouselVH bCarouselVH) {
        this.index = index;
        this.carouselVH = bCarouselVH;
    }

    public final BCarouselVH carouselVH;

    @Override
    public final Unit invoke() {
        BCarouselVH bCarouselVH = this.carouselVH;
        switch (this.index) {
            case 0:
                // Reads a static of the view holder into a local that is never used; the action
                // does not depend on it.
                int i = BCarouselVH.INITIAL_PAGE;
                // BCarouselVH.refreshOverlayExpansion runs 100 ms later through the posted
                // runnable rather than inside this call.
                bCarouselVH.postDelayed(new BCarouselVHRunnable(0, bCarouselVH), 100);
                return Unit.INSTANCE;
            case 1:
                int i2 = BCarouselVH.INITIAL_PAGE;
                bCarouselVH.showCollapsedOverlay();
                return Unit.INSTANCE;
            case 2:
                int i3 = BCarouselVH.INITIAL_PAGE;
                View overlayImage = bCarouselVH.getOverlayImage();
                if (overlayImage != null) {
                    // callOnClick runs the overlay's own click listener directly, without the
                    // sound and accessibility handling that performClick adds.
                    overlayImage.callOnClick();
                }
                return Unit.INSTANCE;
            // Indexes 1 and any unknown value both reset the overlay image to its collapsed state.
            default:
                int i4 = BCarouselVH.INITIAL_PAGE;
                bCarouselVH.showCollapsedOverlay();
                return Unit.INSTANCE;
        }
    }
}
