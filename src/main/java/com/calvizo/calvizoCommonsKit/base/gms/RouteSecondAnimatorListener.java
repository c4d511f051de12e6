/*
 * Starts the holder's second animator set again each time the animation it observes ends. When it
 * observes that same set, this loops it until removeRoute clears the set's listeners before ending
 * it.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class RouteSecondAnimatorListener implements Animator.AnimatorListener {
    public final RoutePolylineHolder holder;

    public RouteSecondAnimatorListener(RoutePolylineHolder holder) {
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
