/*
 * Supplies one of three PancakeView resource values as a Function0, choosing the value by the kind
 * fixed at construction and reading it from the view's resources again on each invoke.
 */
package com.zomato.ui.lib.organisms.snippets.pancake;

import android.view.View;

import com.zomato.ui.lib.R;

import kotlin.jvm.functions.Function0;

public final class PancakeResourceGetter implements Function0 {
    // Selects which resource this instance returns
    public final int kind;
    public final PancakeView pancakeView;

    public PancakeResourceGetter(PancakeView pancakeView, int kind) {
        this.kind = kind;
        this.pancakeView = pancakeView;
    }

    @Override
    public final Object invoke() {
        View view = this.pancakeView;
        // Kind 0 gives the radius dimension in pixels as a Float, kind 1 the white color as an
        // Integer, and any other kind the pico spacing as a whole-pixel Integer offset.
        switch (this.kind) {
            case 0:
                int i = PancakeView.DEFAULT_VALUE;
                return Float.valueOf(view.getResources().getDimension(R.dimen.pancake_radius));
            case 1:
                int i2 = PancakeView.DEFAULT_VALUE;
                return Integer.valueOf(view.getResources().getColor(R.color.sushi_white));
            default:
                int i3 = PancakeView.DEFAULT_VALUE;
                return Integer.valueOf(view.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
        }
    }
}
