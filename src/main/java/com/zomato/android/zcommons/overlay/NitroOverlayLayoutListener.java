/*
 * On the next global layout, unregisters itself and updates the overlay's layout params, but only
 * if the overlay was measured with non-zero width and height.
 */
package com.zomato.android.zcommons.overlay;

import android.view.ViewTreeObserver;

public final class NitroOverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseNitroOverlay overlay;

    public NitroOverlayLayoutListener(BaseNitroOverlay baseNitroOverlay) {
        this.overlay = baseNitroOverlay;
    }

    @Override
    public final void onGlobalLayout() {
        BaseNitroOverlay baseNitroOverlay = this.overlay;
        // Removing first makes the listener one-shot, even when the size check below fails.
        baseNitroOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (baseNitroOverlay.getMeasuredWidth() > 0 && baseNitroOverlay.getMeasuredHeight() > 0) {
            int dummySpace = BaseNitroOverlay.cachedDummySpace;
            baseNitroOverlay.updateLayoutParams();
        }
    }
}
