package com.zomato.chatsdk.activities;

import android.view.View;

/**
 * Type 0 is the no-feedback back button, 1 is the toolbar back button, and any other value is
 * submit.
 */
public final class FeedbackClickListener
    implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int type;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int n) {
        this.type = n;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (
            type
        ) {
            default: {
                FeedbackActivity.onSubmitClicked(this.activity, view);
                return;
            }
            case 1: {
                FeedbackActivity.onToolbarBackClicked(this.activity, view);
                return;
            }
            case 0:
        }
        FeedbackActivity.onNoFeedbackBackClicked(this.activity, view);
    }
}
