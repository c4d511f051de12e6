/*
 * Gives AuthActivity's no-argument deferred actions one Runnable type: action 0 shows the cancel
 * button, and 1 cancels only while the authorization service status is UNINITIATED.
 */
package com.amazon.identity.auth.apay.activity;

import androidx.annotation.NonNull;

/**
 * Runs one of the activity's deferred UI actions, selected by the action index.
 */
public final class AuthActivityRunnable implements Runnable {
    public final int action;
    public final AuthActivity activity;

    public AuthActivityRunnable(@NonNull AuthActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                AuthActivity.runShowCancelButton(activity);
                break;
            case 1:
                AuthActivity.runCancelCheck(activity);
                break;
            // markCancelled uses 2, but any value except 0 and 1 shows the canceling message and
            // drops.
            default:
                AuthActivity.runCancelAuthorization(activity);
                break;
        }
    }
}
