package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolylineOptions
import com.zomato.commons.ZLatLng

/**
 * Draws [points] as the grey base route with an animated blue line over it: the first set sweeps
 * the blue line along the route, then the second set fades its colour and repeats until
 * [RoutePolylineHolder.removeRoute] stops it.
 */
fun RoutePolylineHolder.addRouteAnimation(googleMap: GoogleMap, points: List<ZLatLng>?) {
    if (points.isNullOrEmpty()) return
    removeRoute()
    val baseColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    val routeColor = ContextCompat.getColor(context, R.color.sushi_blue_500)
    val latLngs = points.map { it.toLatLng() }

    val options = PolylineOptions().addAll(latLngs).width(8f).color(baseColor)
    polylineOptions = options
    basePolyline = googleMap.addPolyline(options)
    animatedPolyline = googleMap.addPolyline(PolylineOptions().addAll(latLngs).width(8f).color(routeColor))

    val sweep = ValueAnimator.ofInt(0, 100).apply {
        duration = 1500
        addUpdateListener(RouteAnimatorUpdater(this@addRouteAnimation, 0))
        addListener(RouteColorAnimatorListener(this@addRouteAnimation, routeColor))
    }
    val fade = ValueAnimator.ofArgb(routeColor, baseColor).apply {
        duration = 1000
        addUpdateListener(RouteAnimatorUpdater(this@addRouteAnimation, 1))
        addListener(RoutePointsAnimatorListener(this@addRouteAnimation))
    }

    secondAnimatorSet = AnimatorSet().apply {
        play(fade)
        addListener(RouteSecondAnimatorListener(this@addRouteAnimation))
    }
    firstAnimatorSet = AnimatorSet().apply {
        play(sweep)
        addListener(RouteFirstAnimatorListener(this@addRouteAnimation))
        start()
    }
}
