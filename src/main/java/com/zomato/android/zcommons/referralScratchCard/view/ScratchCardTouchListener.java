/*
 * Forwards touch events to one of two static handlers on DetailedScratchCardActivity, passing the
 * stored activity, the view and the event. It returns that handler's boolean, which tells Android
 * whether the touch was consumed. Variant 0 picks onSnippetTouchEvent, and all other values pick
 * onSnippetTouchAction.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.MotionEvent;
import android.view.View;

public final class ScratchCardTouchListener implements View.OnTouchListener {
    // Selects which touch handler of the activity is used.
    public final int variant;
    public final DetailedScratchCardActivity activity;

    public ScratchCardTouchListener(DetailedScratchCardActivity detailedScratchCardActivity, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivity.onSnippetTouchEvent(this.activity, view, motionEvent);
            default:
                return DetailedScratchCardActivity.onSnippetTouchAction(this.activity, view, motionEvent);
        }
    }
}
