/*
 * Turns a tap into one of two actions: a toggle of the owner's applied state through the static
 * FilterType2VH.toggleApplied, or a replayed performClick on the owner.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2;

import android.view.View;

/**
 * kind 0 toggles the applied state; other values re-dispatch through performClick on the owner.
 */
public final class FilterType2ClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterType2VH owner;

    public FilterType2ClickListener(FilterType2VH filterType2VH, int kind) {
        this.kind = kind;
        this.owner = filterType2VH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A static call that takes the owner as its argument instead of being called on
                // it.
                FilterType2VH.toggleApplied(this.owner);
                return;
            default:
                FilterType2VH filterType2VH = this.owner;
                int i = FilterType2VH.DEFAULT_INDEX;
                filterType2VH.performClick();
                return;
        }
    }
}
