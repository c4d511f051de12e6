/*
 * Footer click listener for NewTicketActivity: type 0 runs the left footer handler and any other
 * type the right one, each given the activity and the clicked view.
 */
package com.zomato.chatsdk.activities;

import android.view.View;

public final class NewTicketClickListener
implements View.OnClickListener {
    public final NewTicketActivity activity;
    public final int type;

    public NewTicketClickListener(NewTicketActivity newTicketActivity, int type) {
        this.type = type;
        this.activity = newTicketActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                NewTicketActivity.onRightFooterClicked(this.activity, view);
                return;
            }
            // The empty case 0 drops out of the switch to the left-footer call.
            case 0: 
        }
        NewTicketActivity.onLeftFooterClicked(this.activity, view);
    }
}
