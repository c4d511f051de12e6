/*
 * Routes a click to one of two static handlers of DetailedScratchCardActivityV2, passing the
 * activity held at construction and the clicked view. Variant 0 calls onCloseClick, and every
 * other value calls onBottomSheetTitleClick.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.View;

public final class ScratchCardV2ClickListener implements View.OnClickListener {
    // Selects which click handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2ClickListener(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DetailedScratchCardActivityV2.onCloseClick(this.activity, view);
                return;
            default:
                DetailedScratchCardActivityV2.onBottomSheetTitleClick(this.activity, view);
                return;
        }
    }
}
