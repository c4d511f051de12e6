/*
 * Replays an AnimatorSet after each end until the shared GlowingChoices.displayCount reaches
 * repeatCount. Example: with repeatCount 3 and the count at 0, ends raise it to 1 and 2 with
 * restarts, and the third end stops at 3.
 */
package com.zomato.android.zcommons.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class GlowAnimationListener implements Animator.AnimatorListener {
    public final AnimatorSet animatorSet;
    public final int repeatCount;

    public GlowAnimationListener(int repeatCount, AnimatorSet animatorSet) {
        this.repeatCount = repeatCount;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (++GlowingChoices.displayCount < repeatCount) {
            AnimatorSet set = animatorSet;
            set.setStartDelay(0L);
            set.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {}
}
