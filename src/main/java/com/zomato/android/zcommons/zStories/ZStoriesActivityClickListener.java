/*
 * Routes a click to the stories activity. One listener class serves two buttons, and the integer
 * given at construction picks which activity callback runs.
 */
package com.zomato.android.zcommons.zStories;

import android.view.View;

public final class ZStoriesActivityClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZStoriesActivity activity;

    public ZStoriesActivityClickListener(ZStoriesActivity zStoriesActivity, int clickType) {
        this.clickType = clickType;
        this.activity = zStoriesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 closes. Every other value, not just 1, falls through to retry.
        switch (this.clickType) {
            case 0:
                this.activity.onCloseClick(this.activity, view);
                return;
            default:
                this.activity.onRetryClick(this.activity, view);
                return;
        }
    }
}
