package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import androidx.camera.video.t0;

import com.zomato.commons.ZLatLng;

/**
 * Animates a map position; both values must be ZLatLng or the casts throw ClassCastException.
 */
public class RouteEvaluator implements TypeEvaluator {
    // Interpolates latitude and longitude separately between the start and end positions.
    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        ZLatLng start = (ZLatLng)startValue;
        ZLatLng end = (ZLatLng)endValue;
        // Each coordinate is combined with the fraction f (0 to 1) separately, with no wrapping at
        // the antimeridian.
        double latitude = t0.b(end.latitude, start.latitude, ((double)f), start.latitude);
        double longitude = t0.b(end.longitude, start.longitude, ((double)f), start.longitude);
        return new ZLatLng(latitude, longitude);
    }
}
