/*
 * When its animation ends, sets the animated polyline to a fixed color and gives it back the base
 * polyline's full point list, undoing any trimming from RouteAnimatorUpdater.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class RouteColorAnimatorListener implements Animator.AnimatorListener {
    public final RoutePolylineHolder holder;
    public final int color;

    public RouteColorAnimatorListener(RoutePolylineHolder holder, int color) {
        this.holder = holder;
        this.color = color;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RoutePolylineHolder holder = this.holder;
        holder.animatedPolyline.setColor(this.color);
        // Restoring points after the color change leaves the animated line covering the whole base
        // route.
        holder.animatedPolyline.setPoints(holder.basePolyline.getPoints());
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
