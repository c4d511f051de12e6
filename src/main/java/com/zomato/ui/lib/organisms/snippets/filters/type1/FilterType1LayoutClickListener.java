/*
 * Lets a tap on one view act as a tap on a given LinearLayout by calling that layout's
 * performClick.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1;

import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.lib.organisms.snippets.filters.type8.FilterType8VH;

/**
 * Both kind branches do the same thing, so the outcome is whatever click listener the layout has.
 * If the layout has none, nothing further happens.
 */
public final class FilterType1LayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final LinearLayout layout;

    public FilterType1LayoutClickListener(LinearLayout linearLayout, int kind) {
        this.kind = kind;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LinearLayout linearLayout = this.layout;
                int i = FilterType1VH.ZERO;
                linearLayout.performClick();
                return;
            default:
                LinearLayout linearLayout2 = this.layout;
                int i2 = FilterType8VH.defaultValue;
                linearLayout2.performClick();
                return;
        }
    }
}
