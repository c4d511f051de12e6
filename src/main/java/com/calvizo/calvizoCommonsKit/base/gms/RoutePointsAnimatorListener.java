/*
 * On animation end, copies the animated polyline's current points into the base polyline, so later
 * trimming by RouteAnimatorUpdater starts from what the animation left.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class RoutePointsAnimatorListener implements Animator.AnimatorListener {
    /**
     * Both polylines in this holder must exist by the time the animation ends.
     */
    public final RoutePolylineHolder holder;

    public RoutePointsAnimatorListener(RoutePolylineHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RoutePolylineHolder holder = this.holder;
        holder.basePolyline.setPoints(holder.animatedPolyline.getPoints());
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
