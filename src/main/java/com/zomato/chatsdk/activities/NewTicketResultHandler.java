/*
 * Activity-result callback for NewTicketActivity that casts the result to ActivityResult and
 * routes it by type: 0 to the camera handler, 1 to the select-media handler and any other type to
 * the file-picker handler.
 */
package com.zomato.chatsdk.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class NewTicketResultHandler
    implements ActivityResultCallback {
    public final int type;
    public final NewTicketActivity activity;

    public NewTicketResultHandler(NewTicketActivity newTicketActivity, int type) {
        this.type = type;
        this.activity = newTicketActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (
            type
        ) {
            default: {
                NewTicketActivity.onFilePickerResult(this.activity, (ActivityResult) object);
                return;
            }
            case 1: {
                NewTicketActivity.onSelectMediaResult(this.activity, (ActivityResult) object);
                return;
            }
            // Case 0 has no body and falls through to onCameraResult below.
            case 0:
        }
        NewTicketActivity.onCameraResult(this.activity, (ActivityResult) object);
    }
}
