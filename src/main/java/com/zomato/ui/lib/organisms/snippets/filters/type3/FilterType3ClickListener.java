/*
 * Hands a tap on a FilterType3VH back to that view holder's toggleApplied.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type3;

import android.view.View;

/**
 * Every kind value toggles the applied state of the owner.
 */
public final class FilterType3ClickListener implements View.OnClickListener {
    /**
     * Kept from construction but does not change the outcome: both branches call toggleApplied on
     * the same owner, so a caller may pass any value.
     */
    public final int kind;
    public final FilterType3VH owner;

    public FilterType3ClickListener(FilterType3VH filterType3VH, int kind) {
        this.kind = kind;
        this.owner = filterType3VH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterType3VH filterType3VH = this.owner;
                int i = FilterType3VH.UNSET;
                filterType3VH.toggleApplied();
                return;
            default:
                FilterType3VH filterType3VH2 = this.owner;
                int i2 = FilterType3VH.UNSET;
                filterType3VH2.toggleApplied();
                return;
        }
    }
}
