/*
 * Carries a string with the activity into a delayed task: action 0 shows the cancel button and
 * logs DelayedCancel, and any other value finishes through handleLoginDroppedOff, where the string
 * becomes the error code.
 */
package com.amazon.identity.auth.apay.activity;

import androidx.annotation.NonNull;

/**
 * Runs one of the activity's deferred actions that take a string, selected by the action index.
 */
public final class AuthActivityStringRunnable implements Runnable {
    public final int action;
    public final AuthActivity activity;
    public final String stitchingId;

    public AuthActivityStringRunnable(@NonNull AuthActivity activity, @NonNull String stitchingId, int action) {
        this.action = action;
        this.activity = activity;
        this.stitchingId = stitchingId;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                AuthActivity.runDelayedCancel(activity, stitchingId);
                break;
            default:
                AuthActivity.runLoginDroppedOff(activity, stitchingId);
                break;
        }
    }
}
