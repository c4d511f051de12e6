package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.View;

/**
 * Click listener for DetailedScratchCardActivity; variant 0 handles the bottom container close
 * click and every other value the bottom sheet card click.
 */
public final class ScratchCardClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivity activity;

    public ScratchCardClickListener(DetailedScratchCardActivity detailedScratchCardActivity, int i) {
        this.variant = i;
        this.activity = detailedScratchCardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DetailedScratchCardActivity.onBottomContainerCloseClick$lambda$15(this.activity, view);
                return;
            default:
                DetailedScratchCardActivity.onBottomSheetCardClick$lambda$16(this.activity, view);
                return;
        }
    }
}
