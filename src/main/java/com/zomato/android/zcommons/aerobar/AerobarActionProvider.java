/*
 * Supplies one of the current data's actions of a RecommendationAerobarView as a no-argument
 * Kotlin function: kind 0 gives the negative action data, any other kind the positive one.
 * currentData is read at each invoke, so the result follows whatever data is current then, and is
 * null when there is none.
 */
package com.zomato.android.zcommons.aerobar;

import kotlin.jvm.functions.Function0;

public final class AerobarActionProvider implements Function0 {
    public final int kind;
    public final RecommendationAerobarView aerobarView;

    public AerobarActionProvider(RecommendationAerobarView view, int kind) {
        this.kind = kind;
        this.aerobarView = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int defaultIndex = RecommendationAerobarView.DEFAULT_INDEX;

                AeroBarData data = aerobarView.currentData;
                return data != null ? data.getNegativeActionData() : null;
            }

            default: {
                int defaultIndex = RecommendationAerobarView.DEFAULT_INDEX;

                AeroBarData data = aerobarView.currentData;
                return data != null ? data.getPositiveActionData() : null;
            }
        }
    }
}
