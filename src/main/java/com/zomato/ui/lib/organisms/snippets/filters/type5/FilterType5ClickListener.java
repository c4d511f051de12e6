/*
 * Connects click events to FilterType5VH.toggleApplied on the one view holder given at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5;

import android.view.View;

/**
 * Every kind value toggles the applied state of the owner, whichever view was tapped.
 */
public final class FilterType5ClickListener implements View.OnClickListener {
    /**
     * Any value works, since both switch branches call the same method; a different action for
     * some view would need a new case here.
     */
    public final int kind;
    public final FilterType5VH owner;

    public FilterType5ClickListener(FilterType5VH filterType5VH, int kind) {
        this.kind = kind;
        this.owner = filterType5VH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterType5VH filterType5VH = this.owner;
                int i = FilterType5VH.INITIAL_INDEX;
                // No data is read or passed here; whatever toggleApplied changes is left to the
                // view holder.
                filterType5VH.toggleApplied();
                return;
            default:
                FilterType5VH filterType5VH2 = this.owner;
                int i2 = FilterType5VH.INITIAL_INDEX;
                filterType5VH2.toggleApplied();
                return;
        }
    }
}
