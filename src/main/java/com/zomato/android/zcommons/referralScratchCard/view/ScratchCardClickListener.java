/*
 * Routes a click on a view to one of two static handlers of DetailedScratchCardActivity, passing
 * the activity held at construction and the clicked view. Variant 0 goes to
 * onBottomContainerCloseClick, and every other value goes to onBottomSheetCardClick.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.View;

public final class ScratchCardClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivity activity;

    public ScratchCardClickListener(DetailedScratchCardActivity detailedScratchCardActivity, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DetailedScratchCardActivity.onBottomContainerCloseClick(this.activity, view);
                return;
            default:
                DetailedScratchCardActivity.onBottomSheetCardClick(this.activity, view);
                return;
        }
    }
}
