/*
 * Routes clicks on the share-location screen to static handlers of ChatSdkShareLocationActivity,
 * each called with the activity and the clicked view.
 */
package com.zomato.chatsdk.activities;

import android.view.View;

/**
 * Type 0 is the app bar's back arrow, 1 selects the current location, and any other value shares.
 */
public final class ShareLocationClickListener
implements View.OnClickListener {
    public final ChatSdkShareLocationActivity activity;
    public final int type;

    public ShareLocationClickListener(ChatSdkShareLocationActivity chatSdkShareLocationActivity, int type) {
        this.type = type;
        this.activity = chatSdkShareLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Every code other than 0 and 1, negatives included, triggers sharing.
            default: {
                ChatSdkShareLocationActivity.onShareClicked(this.activity, view);
                return;
            }
            case 1: {
                ChatSdkShareLocationActivity.onCurrentLocationClicked(this.activity, view);
                return;
            }
            // Case 0 leaves the switch to reach the back-arrow handler that follows it.
            case 0: 
        }
        ChatSdkShareLocationActivity.onAppBarBackClicked(this.activity, view);
    }
}
