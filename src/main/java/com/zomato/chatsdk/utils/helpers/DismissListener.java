/*
 * Dismiss listener whose action depends on dismissType. A value of 0 logs
 * "DATE_RANGE_PICKER_CLOSED" through ChatEventTracker; any other value sets FloatingToastDialog's
 * current dialog to null.
 */
package com.zomato.chatsdk.utils.helpers;

import android.content.DialogInterface;

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker;
import com.zomato.ui.atomiclib.snippets.FloatingToastDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int dismissType;

    public DismissListener(int dismissType) {
        this.dismissType = dismissType;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (dismissType) {
            case 0:
                ChatEventTracker.INSTANCE.trackEventWithTags("DATE_RANGE_PICKER_CLOSED", null, null, null);
                return;
            // Every value other than 0, including negative ones, lands here.
            default:
                FloatingToastDialog.Companion.setCurrent(null);
                return;
        }
    }
}
