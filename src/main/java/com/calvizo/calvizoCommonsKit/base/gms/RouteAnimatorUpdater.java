/*
 * Animator update listener for a route drawn as two polylines. Id 0 trims the animated polyline to
 * a shrinking tail of the base route; any other id recolors it with the animated value.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class RouteAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final RoutePolylineHolder holder;

    public RouteAnimatorUpdater(RoutePolylineHolder holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch(this.id) {
            case 0: {
                RoutePolylineHolder holder = this.holder;
                // With value 25 and 40 points, 25 / 100 * 40 = 10, so points 0 to 9 are cleared
                // and 30 remain; the product is truncated, so 33 with 10 points drops 3.
                List<LatLng> points = holder.basePolyline.getPoints();
                // Drops the leading share of points given by the animated percentage.
                points.subList(0, ((int)(((float)(((Integer)animator.getAnimatedValue()))) / 100.0f * ((float)points.size())))).clear();
                holder.animatedPolyline.setPoints(points);
                return;
            }
            default: {
                this.holder.animatedPolyline.setColor(((int)(((Integer)animator.getAnimatedValue()))));
            }
        }
    }
}
