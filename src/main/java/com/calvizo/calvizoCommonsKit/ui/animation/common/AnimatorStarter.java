/*
 * Runnable that starts a stored ValueAnimator when run, so the start happens whenever the holder
 * runs it.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import android.animation.ValueAnimator;

public final class AnimatorStarter implements Runnable {
    public final ValueAnimator animator;
    public final int mode;

    public AnimatorStarter(ValueAnimator valueAnimator, int mode) {
        this.mode = mode;
        this.animator = valueAnimator;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ValueAnimator valueAnimator = this.animator;
        // Every mode takes the same action and starts the animator, including any value outside 0
        // to 2, so mode does not change behaviour.
        switch (mode) {
            case 0:
                valueAnimator.start();
                return;
            case 1:
                valueAnimator.start();
                return;
            case 2:
                valueAnimator.start();
                return;
            default:
                valueAnimator.start();
                return;
        }
    }
}
