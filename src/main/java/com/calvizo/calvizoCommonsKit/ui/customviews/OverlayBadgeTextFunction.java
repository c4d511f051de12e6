package com.calvizo.calvizoCommonsKit.ui.customviews;

import kotlin.jvm.functions.Function0;

/**
 * Lazily resolves the click animation for a badge and text; both type branches call the same
 * method, so the type does not change the result.
 */
public final class OverlayBadgeTextFunction implements Function0 {
    public final int type;
    public final OverlayBadgeView badge;
    public final String text;

    public OverlayBadgeTextFunction(OverlayBadgeView overlayBadgeView, String str, int i) {
        this.type = i;
        this.badge = overlayBadgeView;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                OverlayBadgeView overlayBadgeView = this.badge;
                String str = this.text;
                return overlayBadgeView.resolveClickAnimation(str);
            default:
                OverlayBadgeView overlayBadgeView2 = this.badge;
                String str2 = this.text;
                return overlayBadgeView2.resolveClickAnimation(str2);
        }
    }
}
