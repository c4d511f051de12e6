/*
 * Runnable that defers one of two actions on a FullPageAnimationActivity, chosen by the type code
 * given at construction: 0 runs the activity's timeout dismissal check, and any other value
 * finishes the activity if it is still alive.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity;

public final class ActivityRunnable implements Runnable {

    public final int type;
    public final FullPageAnimationActivity activity;

    public ActivityRunnable(FullPageAnimationActivity fullPageAnimationActivity, int i) {
        this.type = i;
        this.activity = fullPageAnimationActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        FullPageAnimationActivity fullPageAnimationActivity = this.activity;
        switch (i) {
            case 0:
                fullPageAnimationActivity.dismissIfTimedOut(fullPageAnimationActivity);
                return;
            default:
                fullPageAnimationActivity.finishIfAlive();
                return;
        }
    }
}
