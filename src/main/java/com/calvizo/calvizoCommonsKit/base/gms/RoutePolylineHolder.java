/*
 * Shared state for an animated route: a base polyline, an animated polyline, and the two animator
 * sets the route listeners start and restart. removeRoute tears all of it down.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.AnimatorSet;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public final class RoutePolylineHolder {
    /**
     * Source of the route's points; RouteAnimatorUpdater reads them to trim and
     * RouteColorAnimatorListener reads them to restore.
     */
    public Polyline basePolyline;
    public final Context context;
    public Polyline animatedPolyline;
    public AnimatorSet firstAnimatorSet;
    public AnimatorSet secondAnimatorSet;
    public PolylineOptions polylineOptions;

    public RoutePolylineHolder(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Each member is null-checked, so this may run before any set or polyline was created; apart
     * from polylineOptions, the references stay set after removal.
     */
    public final void removeRoute() {
        AnimatorSet firstSet = this.firstAnimatorSet;
        if(firstSet != null) {
            // Listeners are removed first, so ending and cancelling cannot start the second set again.
            firstSet.removeAllListeners();
            firstSet.end();
            this.firstAnimatorSet.cancel();
        }
        AnimatorSet secondSet = this.secondAnimatorSet;
        if(secondSet != null) {
            secondSet.removeAllListeners();
            secondSet.end();
            this.secondAnimatorSet.cancel();
        }
        Polyline base = this.basePolyline;
        if(base != null) {
            base.remove();
        }
        Polyline animated = this.animatedPolyline;
        if(animated != null) {
            animated.remove();
        }
        if(this.polylineOptions != null) {
            this.polylineOptions = null;
        }
    }
}
