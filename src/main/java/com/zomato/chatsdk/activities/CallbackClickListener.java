/*
 * Click listener for CallbackActivity: type 0 goes to the footer button handler and any other type
 * to the restart CTA handler, both static methods taking the activity and the clicked view.
 */
package com.zomato.chatsdk.activities;

import android.view.View;

public final class CallbackClickListener
    implements View.OnClickListener {
    public final int type;
    public final CallbackActivity activity;

    public CallbackClickListener(CallbackActivity callbackActivity, int type) {
        this.type = type;
        this.activity = callbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (
            type
        ) {
            default: {
                CallbackActivity.handleRestartCtaClick(this.activity, view);
                return;
            }
            // The empty case 0 exits the switch into the footer call below.
            case 0:
        }
        CallbackActivity.handleFooterButtonClick(this.activity, view);
    }
}
