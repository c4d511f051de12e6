package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.View;

/**
 * Click listener for DetailedScratchCardActivityV2; variant 0 uses one observeData click handler
 * and every other value the second one.
 */
public final class ScratchCardV2ClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2ClickListener(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int i) {
        this.variant = i;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DetailedScratchCardActivityV2.observeData$lambda$8(this.activity, view);
                return;
            default:
                DetailedScratchCardActivityV2.observeData$lambda$21(this.activity, view);
                return;
        }
    }
}
