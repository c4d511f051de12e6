/*
 * Builds map overlays for a path between a source and a destination point: a dashed curved arc, a
 * dashed straight line, or a marker at the destination. buildAerialPathData turns two MarkerData
 * into AerialPathData. The drawing functions read its source and destination coordinates, add the
 * overlay to the given GoogleMap and return it. Each drawing function returns null when a
 * coordinate it needs is missing or the map is null, so callers must handle a null overlay. The
 * companion functions keep no state of their own.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil
import com.zomato.commons.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.Coordinates

class AerialMapUtils {

    @JvmField
    var googleMap: GoogleMap? = null

    companion object {

        /**
         * Samples a circular arc whose centre lies to one side of the midpoint between source and
         * destination, so the line bows sideways instead of running straight.
         */
        @JvmStatic
        fun drawCurvedAerialPath(aerialPathData: AerialPathData, map: GoogleMap?): Polyline? {
            val polylineOptions = PolylineOptions()

            var source: LatLng? = null
            var destination: LatLng? = null

            if (
                aerialPathData.source?.latitude != null && aerialPathData.source?.longitude != null &&
                aerialPathData.destination?.latitude != null && aerialPathData.destination?.longitude != null
            ) {
                source = LatLng(
                    aerialPathData.source?.latitude!!,
                    aerialPathData.source?.longitude!!
                )
                destination =
                    LatLng(
                        aerialPathData.destination?.latitude!!,
                        aerialPathData.destination?.longitude!!
                    )
            }

            // Both endpoints must exist; a missing latitude or longitude on either side returns
            // null before anything is built.
            if (source == null || destination == null) return null

            val sourceDestinationDistance = SphericalUtil.computeDistanceBetween(source, destination)
            val sourceDestinationHeading = SphericalUtil.computeHeading(source, destination)
            // center is the midpoint of the path: half the distance from the source along the
            // source-to-destination heading.
            val center = SphericalUtil.computeOffset(
                source,
                sourceDestinationDistance * 0.5,
                sourceDestinationHeading
            )

            // The divisor 2 × 1/4 is 0.5 and the intensity is 0.0625, so topLimit is 1.0625 times
            // the distance and bottomLimit is 0.9375 times it. For a 1000 m path the arc centre
            // sits 937.5 m from the midpoint and the arc radius is 1062.5 m. Since 937.5² + 500² =
            // 1062.5², the circle passes through both endpoints on a flat approximation.
            val curvatureRadiusFractionOfSourceDestinationDistance = 1.0 / 4.0
            val curvatureIntensity = 0.25 * 0.25
            val topLimit =
                (1 + curvatureIntensity) * sourceDestinationDistance * 0.5 / (2 * curvatureRadiusFractionOfSourceDestinationDistance)
            val bottomLimit =
                (1 - curvatureIntensity) * sourceDestinationDistance * 0.5 / (2 * curvatureRadiusFractionOfSourceDestinationDistance)

            // Turn the heading by 90 degrees towards the curvature center
            var headingFromSourceToCenter = sourceDestinationHeading
            // 0.0 falls in the first range, so heading 0 becomes -90 and heading 45 becomes 135.
            // Either way the turn is a right angle to the path. computeOffset takes results beyond
            // ±180 as they are, for example -270 from -180.
            if (headingFromSourceToCenter in -180.0..0.0) {
                headingFromSourceToCenter -= 90.0
            } else if (headingFromSourceToCenter in 0.0..180.0) {
                headingFromSourceToCenter += 90.0
            }

            // The arc centre is placed bottomLimit metres from the midpoint along that
            // perpendicular heading.
            val curvatureCenter =
                SphericalUtil.computeOffset(
                    center,
                    bottomLimit,
                    headingFromSourceToCenter
                )

            // Dash and gap lengths are given in pixels, so the dash pattern looks the same at
            // every zoom level.
            val patternList = arrayListOf<PatternItem>(
                Dash(20F),
                Gap(15F)
            )

            // Both values are headings in degrees from the arc centre to each endpoint, which is
            // the form computeOffset takes back.
            val startAngleRadians =
                SphericalUtil.computeHeading(
                    curvatureCenter,
                    source
                )
            val endAngleRadians =
                SphericalUtil.computeHeading(
                    curvatureCenter,
                    destination
                )

            // The sweep between the two headings is split into 100 equal steps. The loop starts at
            // 1, so the first point is one step past the source heading and the hundredth lands on
            // the destination heading.
            val angleStep = (endAngleRadians - startAngleRadians) / 100

            for (i in 1..100) {
                val currentAngle = startAngleRadians + (i * angleStep)

                // Each point is topLimit metres from the arc centre, the same radius that reaches
                // both endpoints.
                val pointOnArc =
                    SphericalUtil.computeOffset(
                        curvatureCenter,
                        topLimit,
                        currentAngle
                    )

                polylineOptions.add(pointOnArc)
            }

            // geodesic is off because the curve is already given by its own sampled points; the
            // line is 6 px wide, black, dashed and has round caps.
            polylineOptions
                .pattern(patternList)
                .width(6F)
                .geodesic(false)
                .color(Color.BLACK)

            polylineOptions.startCap(RoundCap())
            polylineOptions.endCap(RoundCap())

            // With a null map nothing is drawn and null is returned.
            return map?.addPolyline(polylineOptions)
        }

        /**
         * Draws a dashed grey line from the source to the destination as 10000 sampled points
         * rather than two endpoints.
         */
        @JvmStatic
        fun drawStraightAerialPath(aerialPathData: AerialPathData, map: GoogleMap?): Polyline? {
            val polylineOptions = PolylineOptions()

            // The End names hold the source coordinates and the Start names hold the destination;
            // the line begins at the source.
            val aerialPathEndLng = aerialPathData.source?.longitude
            val aerialPathEndLat = aerialPathData.source?.latitude

            val aerialPathStartLng = aerialPathData.destination?.longitude
            val aerialPathStartLat = aerialPathData.destination?.latitude

            if (
                aerialPathEndLng != null &&
                aerialPathEndLat != null &&
                aerialPathStartLng != null &&
                aerialPathStartLat != null
            ) {
                val source = LatLng(aerialPathEndLat, aerialPathEndLng)

                val destination =
                    LatLng(aerialPathStartLat, aerialPathStartLng)

                val sourceDestinationDistance = SphericalUtil.computeDistanceBetween(source, destination)
                val sourceDestinationHeading = SphericalUtil.computeHeading(source, destination)

                val patternList = arrayListOf<PatternItem>(
                    Dash(20F),
                    Gap(15F)
                )

                val numPoints = 10000
                // Point i lies i/10000 of the distance from the source along the starting heading,
                // so the last point is the destination. For a 5000 m path the points are 0.5 m
                // apart.
                val angleStep = sourceDestinationDistance / numPoints

                for (i in 1..numPoints) {
                    val currentValue = i * angleStep

                    val pointOnArc = SphericalUtil.computeOffset(
                        source,
                        currentValue,
                        sourceDestinationHeading
                    )

                    polylineOptions.add(pointOnArc)
                }

                // The colour is read from a resource through AtomicLibInit.requireContext(), so
                // that context must be available when this runs.
                polylineOptions.pattern(patternList)
                    .width(6F)
                    .geodesic(false).color(
                        (
                            ContextCompat.getColor(
                                AtomicLibInit.requireContext(),
                                R.color.color_disabled_grey_with_alpha
                            )
                            )
                    )

                polylineOptions.startCap(RoundCap())
                polylineOptions.endCap(RoundCap())

                return map?.addPolyline(polylineOptions)
            } else {
                return null
            }
        }

        /**
         * Adds a default marker at the destination only; missing destination coordinates or a null
         * map give null.
         */
        @JvmStatic
        fun addAerialMarker(aerialPathData: AerialPathData, map: GoogleMap?): Marker? {
            val latitude = aerialPathData.destination?.latitude
            val longitude = aerialPathData.destination?.longitude
            return if (latitude != null && longitude != null) {
                map?.addMarker(MarkerOptions().position(LatLng(latitude, longitude)))
            } else {
                null
            }
        }

        /**
         * Both markers must be non-null. A null latitude or longitude on either one becomes 0.0,
         * so the result always carries full coordinates and the drawing functions accept it. For
         * example, a source with latitude 12.9 and no longitude yields (12.9, 0.0).
         */
        @JvmStatic
        fun buildAerialPathData(source: MarkerData?, destination: MarkerData?): AerialPathData? =
            if (source != null && destination != null) {
                val sourceLatLng =
                    LatLng(source.latitude ?: 0.0, source.longitude ?: 0.0)
                val destinationLatLng =
                    LatLng(destination.latitude ?: 0.0, destination.longitude ?: 0.0)

                AerialPathData(
                    source = Coordinates(
                        latitude = sourceLatLng.latitude,
                        longitude = sourceLatLng.longitude
                    ),
                    destination = Coordinates(
                        latitude = destinationLatLng.latitude,
                        longitude = destinationLatLng.longitude
                    )
                )
            } else {
                null
            }
    }
}
