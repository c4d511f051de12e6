/*
 * Kotlin function that turns an Integer pixel count into a Long: pixels divided by the display
 * density of the banner's expanded view, truncated, then doubled; the mode does not change the
 * result.
 */
package com.zomato.chatsdk.chatuikit.snippets;

import kotlin.jvm.functions.Function1;

public final class ExpandableBannerDensityFunction implements Function1 {

    public final ExpandableBanner banner;
    public final int mode;

    public ExpandableBannerDensityFunction(ExpandableBanner expandableBanner, int mode) {
        this.mode = mode;
        this.banner = expandableBanner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                // For example, 150 px at density 2.75 gives 54.54, truncated to 54, and returned
                // as 108L.
                return Long.valueOf(2L * (long)((float)((Integer)p1).intValue() / this.banner.getExpandedView().getResources().getDisplayMetrics().density));
            default:
                return Long.valueOf(2L * (long)((float)((Integer)p1).intValue() / this.banner.getExpandedView().getResources().getDisplayMetrics().density));
        }
    }
}
