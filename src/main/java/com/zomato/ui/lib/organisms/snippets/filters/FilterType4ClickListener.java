/*
 * Forwards a click to handleClick on the owning BaseFilterType4VH, so that view holder alone
 * decides what a tap does.
 */
package com.zomato.ui.lib.organisms.snippets.filters;

import android.view.View;

/**
 * Both kind values do the same thing and call handleClick on the owner.
 */
public final class FilterType4ClickListener implements View.OnClickListener {
    /**
     * Any value gives the same result, so a view that needs different behaviour needs its own case
     * in onClick first.
     */
    public final int kind;
    public final BaseFilterType4VH owner;

    public FilterType4ClickListener(BaseFilterType4VH baseFilterType4VH, int kind) {
        this.kind = kind;
        this.owner = baseFilterType4VH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseFilterType4VH baseFilterType4VH = this.owner;
                int i = BaseFilterType4VH.defaultFlags;
                baseFilterType4VH.handleClick();
                return;
            default:
                BaseFilterType4VH baseFilterType4VH2 = this.owner;
                int i2 = BaseFilterType4VH.defaultFlags;
                baseFilterType4VH2.handleClick();
                return;
        }
    }
}
