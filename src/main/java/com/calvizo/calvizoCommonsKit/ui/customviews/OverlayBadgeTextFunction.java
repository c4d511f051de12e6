/*
 * Defers a call to the badge view's resolveClickAnimation with a fixed text until invoke runs, and
 * returns that result as an Object.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews;

import kotlin.jvm.functions.Function0;

public final class OverlayBadgeTextFunction implements Function0 {
    public final int type;
    public final OverlayBadgeView badge;
    public final String text;

    public OverlayBadgeTextFunction(OverlayBadgeView overlayBadgeView, String text, int type) {
        this.type = type;
        this.badge = overlayBadgeView;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the type value does not change the result.
        switch (this.type) {
            case 0:
                OverlayBadgeView overlayBadgeView = this.badge;
                return overlayBadgeView.resolveClickAnimation(this.text);
            default:
                OverlayBadgeView overlayBadgeView2 = this.badge;
                return overlayBadgeView2.resolveClickAnimation(this.text);
        }
    }
}
