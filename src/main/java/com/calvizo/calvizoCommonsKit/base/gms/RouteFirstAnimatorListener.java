/*
 * Chains the holder's animations: when the animation it observes ends, the holder's second
 * animator set starts, so the second set must be assigned before that end fires.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class RouteFirstAnimatorListener implements Animator.AnimatorListener {
    public final RoutePolylineHolder holder;

    public RouteFirstAnimatorListener(RoutePolylineHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.holder.secondAnimatorSet.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
