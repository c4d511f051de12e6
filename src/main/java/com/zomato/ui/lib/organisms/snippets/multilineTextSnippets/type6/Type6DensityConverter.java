/*
 * Converts a pixel count to density-independent units using the layout's display density, then
 * scales the result by MultiLineTextSnippetType6.DEFAULT_COUNT and returns it as a Long. Both
 * modes compute the same value.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public final class Type6DensityConverter implements Function1 {
    public final int mode;
    public final LinearLayout layout;

    public Type6DensityConverter(LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.layout = linearLayout;
    }

    @Override
    public final Object invoke(Object pixels) {
        switch (this.mode) {
            case 0:
                // The argument must be an Integer. Any other type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                int intValue = (Integer) pixels;
                float f = MultiLineTextSnippetType6.EXPANDED_ROTATION;
                float f2 = (float) intValue;
                float f3 = this.layout.getResources().getDisplayMetrics().density;
                // The quotient is truncated to a long before scaling. For example, 100 px at
                // density 3.0 gives 33.33, which is cut to 33 and then multiplied by
                // DEFAULT_COUNT.
                return Long.valueOf((long) (f2 / f3) * MultiLineTextSnippetType6.DEFAULT_COUNT);
            default:
                int intValue2 = (Integer) pixels;
                float f4 = MultiLineTextSnippetType6.EXPANDED_ROTATION;
                float f5 = (float) intValue2;
                float f6 = this.layout.getResources().getDisplayMetrics().density;
                return Long.valueOf((long) (f5 / f6) * MultiLineTextSnippetType6.DEFAULT_COUNT);
        }
    }
}
