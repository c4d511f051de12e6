package com.zomato.android.zcommons.genericlisting.viewmodel;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * Every index value refreshes the owning GenericListingViewModel, so the index does not change behaviour.
 */
public final class RetryClickListener implements ViewClickListener {
    // Selects which branch of onClick runs.
    public final int index;
    public final GenericListingViewModel owner;

    public RetryClickListener(GenericListingViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.owner.refresh();
                return;
            default:
                this.owner.refresh();
                return;
        }
    }
}
