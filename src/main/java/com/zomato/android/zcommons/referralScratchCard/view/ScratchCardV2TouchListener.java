/*
 * Forwards touch events to one of two static handlers on DetailedScratchCardActivityV2, passing
 * the stored activity, the view and the event. It returns that handler's boolean as the consumed
 * flag Android reads. Variant 0 picks onSnippetTouchFallback, and every other value picks
 * onSnippetTouch.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.MotionEvent;
import android.view.View;

public final class ScratchCardV2TouchListener implements View.OnTouchListener {
    // Selects which touch handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2TouchListener(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivityV2.onSnippetTouchFallback(this.activity, view, motionEvent);
            default:
                return DetailedScratchCardActivityV2.onSnippetTouch(this.activity, view, motionEvent);
        }
    }
}
