/*
 * Wraps an ObjectAnimator as a Runnable so that starting it can be posted to a queue and happen
 * later.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.animation.ObjectAnimator;

public final class AnimatorStarter implements Runnable {
    public final int type;
    public final ObjectAnimator animator;

    public AnimatorStarter(ObjectAnimator objectAnimator, int type) {
        this.type = type;
        this.animator = objectAnimator;
    }

    @Override
    public final void run() {
        // Both branches call start(), so the type code does not change the outcome.
        switch (this.type) {
            case 0:
                this.animator.start();
                return;
            default:
                this.animator.start();
                return;
        }
    }
}
