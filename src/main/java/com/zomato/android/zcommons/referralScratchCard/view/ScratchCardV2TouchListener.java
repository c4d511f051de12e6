package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for DetailedScratchCardActivityV2; variant 0 uses the fallback snippet handler
 * and every other value the main one.
 */
public final class ScratchCardV2TouchListener implements View.OnTouchListener {
    // Selects which touch handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2TouchListener(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int i) {
        this.variant = i;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged, so it decides whether the touch is
        // consumed.
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivityV2.onSnippetTouchFallback$lambda$64(this.activity, view, motionEvent);
            default:
                return DetailedScratchCardActivityV2.onSnippetTouch$lambda$19(this.activity, view, motionEvent);
        }
    }
}
