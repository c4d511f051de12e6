/*
 * Click listener for FeedbackActivity: types 0 and 1 both call onBackPressed, and any other type
 * goes to the submit click handler.
 */
package com.zomato.chatsdk.activities;

import android.view.View;

public final class FeedbackClickListener
    implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int type;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int type) {
        this.type = type;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (
            type
        ) {
            default: {
                this.activity.onSubmitReviewClick();
                return;
            }
            case 1: {
                this.activity.onBackPressed();
                return;
            }
            // Case 0 falls through to the same back press as case 1, so the two codes behave
            // alike.
            case 0:
        }
        this.activity.onBackPressed();
    }
}
