package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import com.zomato.commons.ZLatLng;

/**
 * Animates a map position; both values must be ZLatLng or the casts throw ClassCastException.
 */
public class RouteEvaluator implements TypeEvaluator {
    // Interpolates latitude and longitude separately between the start and end positions.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        ZLatLng start = (ZLatLng)startValue;
        ZLatLng end = (ZLatLng)endValue;
        // Each coordinate is combined with the fraction fraction (0 to 1) separately, with no wrapping at
        // the antimeridian.
        double latitude = (end.getLatitude() - start.getLatitude()) * ((double)fraction) + start.getLatitude();
        double longitude = (end.getLongitude() - start.getLongitude()) * ((double)fraction) + start.getLongitude();
        return new ZLatLng(latitude, longitude);
    }
}
