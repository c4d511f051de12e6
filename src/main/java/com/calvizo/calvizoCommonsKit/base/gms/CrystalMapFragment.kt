/*
 * Hosts a Google map for live order tracking: it places customer, restaurant and rider markers,
 * draws a route line or a curved aerial line, keeps an accuracy circle around the customer, and
 * fits the camera around all of them. getMapAsync in onCreateView leads to onMapReady, which
 * stores googleMap and resets every marker, line and camera flag. The show*Marker calls then build
 * markers by rendering inflated views into bitmaps through createMarker, and showRiderMarker ends
 * in fitCameraToBounds when it has an icon. fitCameraToBounds builds bounds with computeBounds and
 * may start animateTracking, which walks the rider marker along the route with a ValueAnimator.
 * Nearly all state lives in mutable fields shared by these methods, the info window adapters and
 * the listener objects that are handed `this`.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CrystalMapViewConfigData
import com.calvizo.calvizoCommonsKit.base.data.MapPathData
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.calvizo.calvizoCommonsKit.base.data.PathType
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.devicedetails.DeviceDetails
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.init.UiLibBridge
import timber.log.Timber
import com.zomato.commons.R as CommonsR
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.lib.R as UiLibR

/**
 * Map fragment that is its own OnMapReadyCallback; methods that reach googleMap without checking
 * hasGoogleMap, such as createMarker, throw if called before onMapReady has run.
 */
class CrystalMapFragment : ZMapSupportFragment(), OnMapReadyCallback {

    /**
     * Set in onMapReady; hasGoogleMap reports whether it is ready yet.
     */
    lateinit var googleMap: GoogleMap

    /**
     * The activity this fragment is attached to; throws when it is not attached, as the map
     * calls that need it run only while the fragment is added.
     */
    private fun requireActivity(): Activity =
        activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    /**
     * Told to hide its loader at the end of every animateTracking call that receives non-null
     * data.
     */
    var bindingCallback: CrystalMapView.CrystalMapViewBindingCallback? = null

    var updateCallback: CrystalMapView.CrystalMapViewUpdateCallback? = null

    /**
     * Callback for map move events.
     * */
    var mapCallback: CrystalMapView.CrystalMapViewDragCallback? = null

    /**
     * Built once with the store drawable from the kit callback; showRestaurantMarker reads
     * config.mapRestaurantMarkerDrawable as the restaurant's anchor icon.
     */
    val config: CrystalMapViewConfigData = CrystalMapViewConfigData(
        CommonsKitConfig.calvizoCommonsKitCallback.getCrystalStoreDrawable()
    )

    /**
     * Latest data passed to the show*Marker methods; fitCameraToBounds reads all three to build
     * bounds, clearMarkers nulls the rider and onMapReady nulls all three.
     */
    var customer: MarkerData? = null
    var rider: MarkerData? = null
    var restaurant: MarkerData? = null

    /**
     * Cached customer marker position for bounds; computeBounds refreshes it from customerMarker
     * only when it is null or when customer no longer equals the object kept in previousCustomer.
     */
    var customerLatLng: LatLng? = null
    var previousCustomer: MarkerData? = null

    val aerialMapUtils = AerialMapUtils()

    /**
     * Left, top and right map padding written by setPadding and zeroed by onMapReady; the bottom
     * side is not kept in a field.
     */
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0

    /**
     * Icon data of the marker last built for each role; a show*Marker call whose icon equals the
     * stored one may move the existing marker instead of rebuilding it.
     */
    var customerId: ImageData? = null
    var restaurantId: ImageData? = null
    var riderId: ImageData? = null

    /**
     * Marker handles per role; riderInfoMarker is a transparent overlay placed at the rider's
     * position on which the card info window is opened.
     */
    var customerMarker: Marker? = null
    var restaurantMarker: Marker? = null
    var riderMarker: Marker? = null
    var riderInfoMarker: Marker? = null
    /**
     * Checked only for null by disableMyLocation, which clears it before switching the location
     * layer off.
     */
    var locationRequest: MarkerData? = null

    /**
     * Route line created by drawRoutePolyline on its first call and removed in onMapReady.
     */
    var routePolyline: Polyline? = null
    /**
     * Used only as text in the invalid-point log of drawRoutePolyline.
     */
    var polylineLabel: String? = null
    /**
     * When set and not excluded from zoom, the visible route points count toward the camera
     * bounds, and its type picks the camera padding.
     */
    var mapPathData: MapPathData? = null
    /**
     * Transparent rectangle prepared in onCreateView and used as the anchor drawable of the rider
     * overlay marker.
     */
    val overlayBackground = GradientDrawable()

    /**
     * Full route used by animateTracking to draw the first polyline and to reset routeStart
     * whenever a ping falls back to a direct path.
     */
    var startPoints: ArrayList<ZLatLng> = arrayListOf()

    /**
     * Curved aerial line from drawAerialPolyline; the previous one is removed before each redraw.
     */
    var pathPolyline: Polyline? = null
    var aerialMarker: Marker? = null
    var polylineBackup: Polyline? = null
    /**
     * Filled once from restaurantMarker in computeBounds and cleared only in onMapReady; it serves
     * only as the validity test for the restaurant.
     */
    var restaurantLatLng: LatLng? = null

    /**
     * Path the rider is snapped to; animateTracking resets it to startPoints on the first ping and
     * whenever a ping takes the direct fallback.
     */
    var routeStart: ArrayList<ZLatLng>? = null
    /**
     * At most one circle at a time, because drawAccuracyCircle removes the old one before adding a
     * new one.
     */
    var accuracyCircle: Circle? = null
    /**
     * Made from the container's context in onCreateView; its route is removed in onDestroy and in
     * onMapReady.
     */
    var mapHelper: RoutePolylineHolder? = null

    /**
     * Read by FlagInfoWindowAdapter each time the rider's info window is drawn; set by
     * showRiderMarker when the rider has a tag.
     */
    var tagData: TagData? = null
    /**
     * Read by CardInfoWindowAdapter at draw time; set by showRiderMarker from the rider's
     * infoWindowData.
     */
    var markerInfoWindowData: MarkerInfoWindowData? = null
    /**
     * One drawable reused and restyled by FlagInfoWindowAdapter on every draw.
     */
    val infoWindowBackground = GradientDrawable()

    /**
     * Adapter last handed to the map by showRiderMarker; clearMarkers drops the reference, but the
     * map keeps that adapter until a new one is set.
     */
    var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

    /**
     * Replaced by a fresh animator for each animated ping; clearMarkers and onDestroy remove its
     * listeners before cancelling, so the cancel does not run the marker listener's cancel or end
     * callbacks.
     */
    var moveAnimator: ValueAnimator = ValueAnimator()
    /**
     * Read by fitCameraToBounds to choose an instant move over an animation, then set false;
     * onMapReady sets it back to true.
     */
    var firstCameraMove = true // restrict animation on first
    /**
     * Both reset to null by clearMarkers; lastPosition is set to the first ping's position by
     * animateTracking.
     */
    var bearing: Float? = null
    var lastPosition: LatLng? = null

    /**
     * animateTracking only reads it to spot duplicate pings; clearMarkers sets it to null.
     */
    var lastTrackedPoint: ZLatLng? = null
    /**
     * Counts non-duplicate pings since the last clearMarkers; the value 1 picks the first-ping
     * path that places the marker without animation.
     */
    var updateCount = 0
    /**
     * Incremented for each started animation; clearMarkers does not reset it.
     */
    var animationCount = 0
    /**
     * Per-ping animation inputs: pathPoints is the split path to walk and animatedPoints its
     * cumulative distance fractions, both kept on the fragment that the animation listeners
     * receive.
     */
    var animatedPoints: ArrayList<Double> = arrayListOf()
    var pathPoints: ArrayList<ZLatLng> = arrayListOf()

    /**
     * Anchor values CardInfoWindowAdapter uses to decide which corner of the card stays square;
     * both start at 0f.
     */
    var cornerAnchorX = 0f
    var cornerAnchorY = 0f
    /**
     * Set by CardInfoWindowAdapter on its first draw; while it is null, showRiderMarker opens and
     * closes the overlay's info window to force that draw.
     */
    var infoWindowView: View? = null
    /**
     * Inflated rider marker view whose width and height size the overlay view.
     */
    var riderMarkerLayout: LinearLayout? = null
    var riderInfoView: View? = null

    // Smoothly interpolates traversed polyline between previous and new ping.
    // Splits the polyline at positon then moves the marker in short steps towards newLatLng to
    // avoid jumpy jumps on the map.
    fun animateTracking(markerData: MarkerData?) {

        // Null data does nothing at all, not even hiding the loader.
        if (markerData == null) return

        val newPath = markerData.getPath()
        // An empty path gets the marker's own coordinates, so newPath[0] below always exists. The
        // list is a fresh copy, so the MarkerData itself is not changed. Missing latitude or
        // longitude becomes 0.0.
        newPath.takeIf { it.isEmpty() }
            ?.add(ZLatLng(markerData.latitude ?: 0.0, markerData.longitude ?: 0.0))

        markerData.pingData?.pingId
        // Only the first path point counts as the new position.
        val newLatLng = newPath[0].latitude
        // Exact equality on both coordinates; a null lastTrackedPoint makes latitude compare
        // against null, so the first ping is never a duplicate.
        val isDuplicate = newLatLng == lastTrackedPoint?.latitude &&
            newPath[0].longitude == lastTrackedPoint?.longitude

        // Skip animating if the ping is identical to the last tracked point.
        if (!isDuplicate) {
            updateCount++
            var duration = PolylineGeometry.computeAnimationDuration()
            val to = ZLatLng(newPath[0].latitude, newPath[0].longitude)

            // First ping after clearMarkers: draw the full route and place both rider markers at
            // the ping directly, since there is no earlier position to move from.
            if (updateCount == 1) {
                // drawRoutePolyline returns early on an empty startPoints, so no route appears
                // until one has been stored.
                drawRoutePolyline(startPoints)
                routeStart = startPoints

                // Initialize position
                riderMarker?.setAnchor(0.5f, 0.5f)
                lastPosition = to.toLatLng()

                // The overlay marker follows the rider marker so the card opened on it stays over
                // the rider.
                riderMarker?.position = to.toLatLng()
                riderInfoMarker?.position = to.toLatLng()
            } else {
                // Animate between previous (from) and new (to) positions
                // Fall back to a direct path when the ping is far from the route, stale, or snapping is disabled
                val fromMarkerPos = riderMarker?.position
                // The animation starts from the rider marker's current position; with no rider
                // marker it starts from (0.0, 0.0).
                var from =
                    if (riderMarker != null && fromMarkerPos != null) ZLatLng(fromMarkerPos) else ZLatLng(0.0, 0.0)

                var p = newPath[0]

                // Distance of the new ping from routeStart as PolylineGeometry measures it; above
                // 50.0 the route is left for this ping.
                val dist1 = PolylineGeometry.distanceToPath(p, routeStart)

                val nearStart: Boolean
                // Worked example: dist1 = 80.0 exceeds 50.0, and a lastUpdateMillis 150000 ms in
                // the past exceeds 120000 ms; either one alone picks the direct branch.
                if (dist1 > 50.0 ||
                    System.currentTimeMillis() -
                    PolylineGeometry.lastUpdateMillis > 120000L ||
                    !PolylineGeometry.enabled
                ) {
                    // The direct branch resets routeStart, marks PolylineGeometry as running so
                    // the split below takes the two-point path, and fixes the animation at 1000
                    // ms.
                    routeStart = startPoints
                    PolylineGeometry.running = true
                    duration = 1000
                    nearStart = false
                } else {
                    // Snap both positions onto the route
                    p = PolylineGeometry.closestPointOnPath(p, routeStart)
                    // Snapping both ends keeps the walk on the route line, as p and from become
                    // points on routeStart rather than the raw positions.
                    from = PolylineGeometry.closestPointOnPath(from, routeStart)
                    // nearStart records which branch ran and is passed to both animation
                    // listeners.
                    nearStart = true
                }

                // Split the routeStart path so only the segment towards the new ping remains.
                val ptsForPolyline: ArrayList<ZLatLng> = if (!PolylineGeometry.running &&
                    PolylineGeometry.enabled
                ) {
                    // With snapping active the path comes from routeStart; otherwise it is the
                    // straight two-point segment from the marker's current position to the ping.
                    PolylineGeometry.splitPathAt(p, routeStart, false)
                } else {
                    PolylineGeometry.splitPathAt(p, arrayListOf(from, p), false)
                }

                pathPoints = ptsForPolyline

                // Split path at polyline strat position
                pathPoints = PolylineGeometry.splitPathAt(
                    from,
                    ptsForPolyline,
                    true
                )

                PolylineGeometry.splitPathAt(
                    p,
                    routeStart,
                    true
                )

                // Compute distance fractions along the path
                animatedPoints = PolylineGeometry.cumulativeDistanceFractions(pathPoints)

                // Prepare animator for movement
                moveAnimator = ValueAnimator.ofFloat(0f, 1f)
                // The duration is what computeAnimationDuration gave, or 1000 ms on the direct
                // branch; the linear interpolator makes the animated value grow at a constant rate
                // from 0 to 1.
                moveAnimator.duration = duration.toLong()
                moveAnimator.interpolator = LinearInterpolator()
                // The update listener receives the fragment, the raw first path point, the
                // duration and nearStart; the end listener receives the fragment and nearStart.
                moveAnimator.addUpdateListener(
                    RouteAnimatorListener(
                        this,
                        newPath[0],
                        duration,
                        nearStart
                    )
                )
                moveAnimator.addListener(MarkerAnimatorListener(this, nearStart))

                // Kick off animation
                moveAnimator.start()
                animationCount++
            }
        }

        // Hide loader
        bindingCallback?.hideLoader()
    }

    // Create a polyline from the route points and draw it on the map.
    fun drawRoutePolyline(routePoints: List<ZLatLng>?) {
        // Null or empty input leaves any existing line untouched.
        if (routePoints.isNullOrEmpty()) return

        // The line is created once, without points and only while attached; later calls only
        // replace its points.
        if (routePolyline == null && activity != null) {
            val decodedPoints = arrayListOf<LatLng>().map { ZLatLng(it) }
            val polylineOptions = PolylineOptions().apply {
                addAll(decodedPoints.map { it.toLatLng() })
                width(8f)
                // Blue, 8 px wide.
                color(ContextCompat.getColor(requireActivity(), R.color.sushi_blue_500))
            }
            routePolyline = googleMap.addPolyline(polylineOptions)
        }
        // routeStart is seeded from startPoints only when it has no points, so a route already
        // used for snapping is kept.
        if (routeStart.isNullOrEmpty()) {
            routeStart = startPoints
        }
        val points = routePoints.map { it.toLatLng() }
        // A single invalid point is enough to log once with polylineLabel; invalid points are then
        // dropped rather than drawn.
        val invalidPoint = points.find { MarkerMapUtils.isInvalidLatLng(it) } // error logging
        invalidPoint?.let {
            Timber.tag("CRYSTAL_MAP")
            Timber.e("Invalid points in polyline: $polylineLabel")
        }

        // Worked example: 10 points with 2 invalid ones draw 8; if routePolyline was never created
        // because there was no activity, both calls do nothing.
        routePolyline?.points = points.filterNot { MarkerMapUtils.isInvalidLatLng(it) }
        routePolyline?.isVisible = true
    }

    // Replaces the accuracy circle with the one of the given marker
    fun drawAccuracyCircle(markerData: MarkerData) {
        accuracyCircle?.remove()
        // When the marker has no usable circle, createCircleOptions gives null and accuracyCircle
        // ends null, so the old circle is gone and none replaces it.
        accuracyCircle = createCircleOptions(markerData)?.let { googleMap.addCircle(it) }
    }

    /**
     * Allows panning and zooming but no tilt or rotation, and hides the built-in map controls; it
     * is a no-op before onMapReady.
     */
    fun setupUiSettings() {
        if (!this::googleMap.isInitialized) {
            return
        }
        val uiSettings: UiSettings = googleMap.uiSettings
        uiSettings.run {
            setAllGesturesEnabled(true)
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
    }

    /**
     * Returns null when the marker has no circle or its radius is null, zero or negative, in which
     * case drawAccuracyCircle draws nothing.
     */
    fun createCircleOptions(markerDataPoi: MarkerData): CircleOptions? {
        val circlePoi = markerDataPoi.circle ?: return null
        val radius = circlePoi.radius
        if (radius == null || radius <= 0) return null

        val circleOptions = CircleOptions()
        // Missing coordinates become 0.0.
        circleOptions.center(LatLng(markerDataPoi.latitude ?: 0.0, markerDataPoi.longitude ?: 0.0))

        // Without an activity, the default colour is resolved through ResourceUtils.
        val activity = activity
        // Alpha is the colour data's alpha as a 0 to 1 fraction scaled to 0..255: alpha 0.3 gives
        // (0.3 × 255).toInt() = 76, and missing colour data or alpha gives 255, fully opaque.
        val strokeColor = circleOptions.radius(radius.toDouble()).strokeWidth(
            2f
        ).strokeColor(
            ColorUtils.setAlphaComponent(
                if (activity != null) {
                    // Colour data that does not resolve falls back to the blue resource.
                    ViewUtils.getColorFromData(
                        activity,
                        circlePoi.strokeColor
                    ) ?: ContextCompat.getColor(activity, CommonsR.color.sushi_color_blue)
                } else {
                    // default blue color
                    ResourceUtils.getColor(CommonsR.color.sushi_color_blue)
                },
                ((circlePoi.strokeColor?.alpha?.toFloat() ?: 1f) * 255f).toInt()
            )
        )
        // The fill follows the same rules as the stroke, using fillColor and its own alpha.
        return strokeColor.fillColor(
            ColorUtils.setAlphaComponent(
                if (activity != null) {
                    ViewUtils.getColorFromData(
                        activity,
                        circlePoi.fillColor
                    ) ?: ContextCompat.getColor(activity, CommonsR.color.sushi_color_blue)
                } else {
                    ResourceUtils.getColor(CommonsR.color.sushi_color_blue)
                },
                ((circlePoi.fillColor?.alpha?.toFloat() ?: 1f) * 255f).toInt()
            )
        )
    }

    /**
     * Collects every point the camera should show and returns their bounds; the Marker arguments
     * supply live positions, the data arguments supply exclusion flags and fallback coordinates.
     */
    fun computeBounds(
        customer: MarkerData?,
        rider: MarkerData?,
        restaurant: MarkerData?,
        mapPathData: MapPathData?,
        riderMarker: Marker?,
        customerMarker: Marker?,
        restaurantMarker: Marker?
    ): LatLngBounds {
        val builder = LatLngBounds.Builder()

        // LatLngBounds.Builder.build throws IllegalStateException when nothing was included; the
        // catch turns that into bounds around the customer or around (0.0, 0.0).
        try {
            if (customerLatLng == null || (previousCustomer != this.customer)) {
                customerLatLng = customerMarker?.position
                previousCustomer = this.customer
            }

            // Include customer or its accuracy circle bounds.
            if (customer?.shouldExcludeInZoom == false && isValidLatLng(customerLatLng)) {
                // The circle's enclosing box is added so the whole accuracy area fits, not just
                // its centre.
                accuracyCircle?.let { circle ->
                    builder.include(circleBounds(circle).northeast)
                    builder.include(
                        circleBounds(circle).southwest
                    )
                }

                // Per role, a valid live marker position is used first, otherwise the data
                // coordinates, which includeMarkerData adds only when the data is not excluded
                // from zoom.
                customerLatLng?.let { builder.include(it) } ?: run {
                    includeMarkerData(builder, customer)
                }
            } else {
                // Worked case: shouldExcludeInZoom false with customerLatLng at (0.0, 0.0) lands
                // here and uses the data's own coordinates; shouldExcludeInZoom true or null adds
                // nothing.
                includeMarkerData(builder, customer)
            }

            // Include rider.
            val riderLatLng = riderMarker?.position
            // The rider uses the marker's current position rather than the data coordinates.
            if (rider?.shouldExcludeInZoom == false && isValidLatLng(riderLatLng)) {
                riderLatLng?.let { builder.include(it) } ?: run {
                    includeMarkerData(builder, rider)
                }
            } else {
                includeMarkerData(builder, rider)
            }

            // Include restaurant.
            if (restaurantLatLng == null) {
                // restaurantLatLng is filled once and then only gates validity; the point added is
                // the marker's live position.
                restaurantLatLng = restaurantMarker?.position
            }

            if (restaurant?.shouldExcludeInZoom == false && isValidLatLng(restaurantLatLng)) {
                restaurantMarker?.position?.let { builder.include(it) } ?: run {
                    includeMarkerData(builder, restaurant)
                }
            } else {
                includeMarkerData(builder, restaurant)
            }

            // Include polyline points if visible.
            mapPathData?.takeIf {
                // Route points count only when the path is not excluded and the route line is
                // visible; the aerial line is not part of the bounds.
                !it.shouldExcludeInZoom && routePolyline?.isVisible == true
            }?.let {
                routePolyline?.points?.filterNotNull()?.forEach { point ->
                    builder.include(
                        point
                    )
                }
            }

            return builder.build()
        } catch (ex: IllegalStateException) {
            Timber.d(ex)
            // Fallback case: a customer at (12.5, 77.1) gives bounds of that single point; without
            // customer coordinates the bounds are the single point (0.0, 0.0).
            return if (customer?.latitude != null && customer.longitude != null) {
                builder.include(LatLng(customer.latitude ?: 0.0, customer.longitude ?: 0.0))
                    .build()
            } else {
                builder.include(LatLng(0.0, 0.0)).build()
            }
        }
    }

    /**
     * Adjust the camera to fit all markers and paths within the visible map bounds.
     * - Handles first camera move with `moveCamera`.
     * - Animates camera for subsequent updates based on the size of the bounds.
     * - Adjusts padding depending on the path type.
     */

    fun fitCameraToBounds() {
        // Fields are copied into locals so one call works on one snapshot of the marker data.
        val customer = customer
        val rider = rider
        val restaurant = restaurant
        val mapPath = mapPathData
        val bounds: LatLngBounds
        val zoomLevel: Int

        try {
            // Compute bounds combining customer, rider, restaurant and map path
            bounds = computeBounds(
                customer, rider, restaurant, mapPath, riderMarker, customerMarker, restaurantMarker
            )

            // Diagonal distance of the bounding box in meters
            zoomLevel = SphericalUtil.computeDistanceBetween(bounds.southwest, bounds.northeast).toInt()

            // Worked case: customer and restaurant 30 m apart give 30, inside 0..50, so the camera
            // centres on the bounds at DEFAULT_ZOOM; 2000 m apart fits the bounds with padding
            // instead.
            when {
                // If small bounds and camera has moved before, animate to the bounds center with default zoom
                zoomLevel in 0..50 && !firstCameraMove -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            bounds.center,
                            DEFAULT_ZOOM
                        )
                    )
                    // Small bounds start rider tracking at once, the last branch waits for the
                    // camera animation through MarkerMoveCallback, and the first large move starts
                    // no tracking.
                    animateTracking(rider)
                }

                // If small bounds and this is the first camera move, move camera instantly to the bounds center with default zoom
                zoomLevel in 0..50 && firstCameraMove -> {
                    // moveCamera jumps with no animation for the first placement.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, DEFAULT_ZOOM))
                    animateTracking(rider)
                    firstCameraMove = false
                }

                // If first camera move with larger bounds, move camera to bounds with appropriate padding based on path type
                firstCameraMove -> {
                    // Padding is in pixels: 50 for aerial paths, 120 for every other type or when
                    // there is no path data.
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds, when (mapPath?.type) {
                                PathType.AERIAL -> 50
                                else -> 120 // Default padding for other path types
                            }
                        )
                    )
                    firstCameraMove = false
                }

                // For other cases, animate camera to fit bounds with padding, and trigger tracking when animation finishes
                else -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds, when (mapPath?.type) {
                                PathType.AERIAL -> 50
                                else -> 120 // Default padding
                            }
                        ), MarkerMoveCallback(this, rider)
                    )
                }
            }
        } catch (ex: Exception) {
            // Failures are logged at debug level; when the camera call itself throws,
            // firstCameraMove keeps its value, so the next fit tries the first move again.
            Timber.d(ex)
        }
    }

    /**
     * Disable the my-location layer of the map.
     */
    fun disableMyLocation() {

        // Runs only after a location request was recorded and clears it first, so repeated calls
        // do nothing more.
        if (locationRequest == null) {
            return
        }

        locationRequest = null

        // Without an attached activity nothing is switched off.
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // With neither permission granted the layer is left as it is, because changing it
                // needs a location permission.
                return
            }

            // The layer is switched off whenever at least one location permission is granted.
            if (hasGoogleMap()) {
                googleMap.isMyLocationEnabled = false
            }
        }
    }

    fun hasGoogleMap(): Boolean {
        return this::googleMap.isInitialized
    }

    /**
     * Keeps the left, top and right padding for later camera fits and applies all four sides to
     * the map once it exists.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Before onMapReady only the fields change, and onMapReady later sets them to zero.
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        if (hasGoogleMap()) {
            googleMap.setPadding(left, top, right, bottom)
        }
    }

    /**
     * Draws the curved aerial line from [source] to [destination] and remembers the destination as
     * the customer the line was drawn for.
     */
    fun drawAerialPolyline(source: MarkerData?, destination: MarkerData?) {
        // Nothing is recorded or drawn before the map is ready.
        if (!hasGoogleMap()) return
        previousCustomer = destination
        pathPolyline?.remove()
        // When buildAerialPathData gives null, the old line is still removed and pathPolyline
        // becomes null.
        pathPolyline = AerialMapUtils.buildAerialPathData(source, destination)?.let {
            AerialMapUtils.drawCurvedAerialPath(it, googleMap)
        }
    }

    /**
     * Remove the rider marker and stop its animation
     */

    fun clearMarkers() {
        // Clearing rider means fitCameraToBounds adds no rider point until showRiderMarker runs
        // again.
        rider = null
        riderMarker?.remove()
        riderMarker = null
        riderInfoMarker?.remove()
        riderInfoMarker = null
        infoWindowAdapter = null
        moveAnimator.removeAllUpdateListeners()
        moveAnimator.removeAllListeners()
        moveAnimator.cancel()
        lastTrackedPoint = null
        lastPosition = null
        bearing = null
        // Resetting updateCount makes the next ping take the first-ping path: placed directly, no
        // animation.
        updateCount = 0
    }

    // Add a customer marker
    fun showCustomerMarker(customerDetails: MarkerData, icon: Bitmap?) {
        MarkerMapUtils.logInvalidLatLon(customerDetails)
        var customerMarkerUpdated = false
        // Same customer means equal icon data; only then can the existing marker be moved instead
        // of rebuilt.
        val sameCustomer = customerId == customerDetails.icon

        customer = customerDetails
        // A hidden marker, such as one created at (0.0, 0.0), is not moved here; it is rebuilt
        // instead.
        if (customerMarker?.isVisible == true && sameCustomer) {
            customerMarker?.apply {
                if (isVisible) {
                    position = (LatLng(
                        customerDetails.latitude ?: 0.0, customerDetails.longitude ?: 0.0
                    ))
                    customerMarkerUpdated = true
                }
            }
        }

        if (!customerMarkerUpdated) {
            val activity: Activity? = activity
            // Without an activity the data is already stored in customer, but no marker is drawn
            // and no circle is added.
            if (activity == null) {
                return
            }
            if (customerMarker != null && customerMarker?.isVisible == true) {
                customerMarker?.remove()
            }

            // createMarker renders this view into a bitmap, so later changes to the view do not
            // reach the map.
            val markerView: View = MarkerMapUtils.inflateMarkerView(
                activity, customerDetails, true
            ).root
            customerDetails.infoTitle?.text
            val labelBackground: Int = ContextCompat.getColor(activity, CommonsR.color.sushi_absolute_black)
            val labelText: Int = ContextCompat.getColor(activity, CommonsR.color.color_white)
            customerMarker = createMarker(
                view = markerView,
                labelBackground = labelBackground,
                labelText = labelText,
                anchorIcon = ContextCompat.getDrawable(
                    requireActivity(),
                    CommonsKitConfig.calvizoCommonsKitCallback.getCrystalHomeDrawable()
                ),
                position = ZLatLng(
                    customerDetails.latitude ?: 0.0, customerDetails.longitude ?: 0.0
                ),
                icon = icon
            )

            customerId = customerDetails.icon
        }

        // Only the first customer that has a circle gets one; later calls keep the existing circle
        // even if the radius changed.
        if (accuracyCircle == null) {
            customer?.takeIf { it.circle != null }?.run { drawAccuracyCircle(this) }
        }
    }

    // Add a restaurant (store) marker
    fun showRestaurantMarker(restaurantDetails: MarkerData, icon: Bitmap?) {
        MarkerMapUtils.logInvalidLatLon(restaurantDetails)

        val sameRestaurant = restaurantId == restaurantDetails.icon
        restaurant = restaurantDetails
        // The data is stored before the activity check, so bounds can still use its coordinates
        // when no marker is drawn.
        if (MarkerMapUtils.isActivityGone(activity)) {
            return
        }
        // Unlike the customer marker, the restaurant marker is reused whenever it exists with the
        // same icon, visible or not.
        if (restaurantMarker != null && sameRestaurant) {
            restaurantMarker?.position = LatLng(
                restaurantDetails.latitude ?: 0.0,
                restaurantDetails.longitude ?: 0.0
            )
        } else if (!MarkerMapUtils.isActivityGone(activity)) {
            val activity = requireActivity()
            val view = MarkerMapUtils.inflateMarkerView(activity, restaurantDetails, true)
            restaurantMarker?.remove()
            val markerView: View = view.root
            restaurantDetails.infoTitle?.text
            restaurantMarker = createMarker(
                view = markerView,
                labelBackground = ContextCompat.getColor(
                    activity,
                    CommonsR.color.sushi_absolute_black
                ),
                labelText = ContextCompat.getColor(
                    activity,
                    CommonsR.color.color_white
                ),
                anchorIcon = ContextCompat.getDrawable(
                    activity,
                    config.mapRestaurantMarkerDrawable
                ),
                position = ZLatLng(
                    restaurantDetails.latitude ?: 0.0,
                    restaurantDetails.longitude ?: 0.0
                ),
                icon = icon
            )
            restaurantId = restaurantDetails.icon
        }
    }

    // Add a rider marker
    fun showRiderMarker(riderDetails: MarkerData, icon: Bitmap?) {

        MarkerMapUtils.logInvalidLatLon(riderDetails)
        val sameRider = riderId == riderDetails.icon
        rider = riderDetails
        var activity: Activity? = activity
        if (activity != null) {
            // A finishing or destroyed activity is treated like none, so no adapter is set.
            activity = activity.takeIf { !it.isFinishing and !it.isDestroyed }
            if (activity != null) {
                // Card adapter when the rider has info window data, flag adapter otherwise; the
                // adapter decides how the next opened info window looks.
                val tempAdapter: GoogleMap.InfoWindowAdapter? =
                    if (riderDetails.infoWindowData != null) {
                        CardInfoWindowAdapter(activity)
                    } else {
                        FlagInfoWindowAdapter(activity)
                    }

                if (infoWindowAdapter == null || infoWindowAdapter != tempAdapter) {
                    infoWindowAdapter = tempAdapter
                    googleMap.setInfoWindowAdapter(infoWindowAdapter)
                }
            }
        }
        // The rider marker and its overlay are rebuilt together when no rider marker exists or the
        // icon data changed; otherwise both keep their current positions here.
        if (riderMarker == null || !sameRider) {
            if (this.activity == null) {
                return
            }
            riderMarker?.remove()
            // Rider anchor drawable from the kit callback, shown when no bitmap icon is given.
            val color = ContextCompat.getDrawable(
                requireActivity(),
                CommonsKitConfig.calvizoCommonsKitCallback.getCrystalRiderDrawable()
            )

            val riderPos = ZLatLng(riderDetails.latitude ?: 0.0, riderDetails.longitude ?: 0.0)
            // Inflate the rider layout
            val markerLayout = MarkerMapUtils.inflateMarkerView(requireActivity(), riderDetails, false).rootView
            riderMarkerLayout = markerLayout

            // background = true gives the rider z-index 6 so it draws above customer and
            // restaurant markers at 0, and picks the rider fallback layout if rendering fails.
            riderMarker = createMarker(
                view = markerLayout,
                icon = icon,
                position = riderPos,
                labelBackground = 0,
                labelText = 0,
                anchorIcon = color,
                background = true
            )

            riderId = riderDetails.icon

            val invisibleBackground = overlayBackground
            val riderInfoPos = ZLatLng(riderDetails.latitude ?: 0.0, riderDetails.longitude ?: 0.0)

            // The overlay view takes the rider layout's size; 100 px is used only when
            // riderMarkerLayout is null.
            riderInfoView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.qd_rider_info_window_overlay_marker, null, false)?.apply {
                    layoutParams = ViewGroup.LayoutParams(
                        riderMarkerLayout?.width ?: 100,
                        riderMarkerLayout?.height ?: 100
                    )
                }

            // Transparent overlay at the rider position; the card info window is opened on it
            // rather than on the rider marker.
            riderInfoMarker = createMarker(
                view = riderInfoView!!,
                icon = icon,
                position = riderInfoPos,
                labelBackground = 0,
                labelText = 0,
                anchorIcon = invisibleBackground,
                isTransparent = true
            )
        }

        val markerData = riderDetails.infoWindowData
        markerData?.run {
            // Impressions are dispatched on each call with card data, unless the data disables
            // impression tracking or no UiLibBridge delegate is set.
            if (!markerData.disableImpressionTracking() && UiLibBridge.delegate != null) {
                val analyticsTrackingProvider = AnalyticsTrackingProvider()
                analyticsTrackingProvider.dispatchTrackingData(markerData)
            }
            markerInfoWindowData = markerData
            if (infoWindowView == null) {
                // Opening and closing the overlay's info window makes the map call
                // CardInfoWindowAdapter.getInfoWindow, which stores infoWindowView; once it is set
                // this step is skipped.
                riderInfoMarker?.showInfoWindow()
                riderInfoMarker?.hideInfoWindow()
            }
        } ?: run {
            if (riderDetails.tag != null) {
                // The tag is stored before showInfoWindow because FlagInfoWindowAdapter reads
                // tagData when the map draws the window.
                tagData = riderDetails.tag
                riderMarker?.showInfoWindow()
            } else {
                // With neither card data nor a tag, any open info window on either marker is
                // closed.
                if (riderMarker == null || riderMarker?.isInfoWindowShown == true) {
                    riderMarker?.hideInfoWindow()
                }
                if (riderInfoMarker == null || riderInfoMarker?.isInfoWindowShown == true) {
                    riderInfoMarker?.hideInfoWindow()
                }
            }
        }

        // Only calls that bring a bitmap icon refit the camera; icon-less updates leave the view
        // as it is.
        if (icon != null) {
            fitCameraToBounds()
        }
    }

    /**
     * Requests the map before building the view; onMapReady runs later, so nothing here may touch
     * googleMap.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        getMapAsync(this)
        // Transparent anchor background for the rider overlay marker.
        overlayBackground.shape = GradientDrawable.RECTANGLE
        overlayBackground.setColor(
            ContextCompat.getColor(
                requireActivity(),
                CommonsR.color.color_transparent
            )
        )
        // mapHelper stays null when there is no container.
        container?.let { mapHelper = RoutePolylineHolder(it.context) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Tears the animator down the same way clearMarkers does, so no animation listener runs after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapHelper?.removeRoute()
        moveAnimator.removeAllUpdateListeners()
        moveAnimator.removeAllListeners()
        moveAnimator.cancel()
    }

    /**
     * Stores the map and brings every marker, line, padding and camera flag back to a clean start
     * before wiring listeners and style.
     */
    override fun onMapReady(map: GoogleMap) {

        googleMap = map
        // The first camera position is a fixed coordinate pair; a failure is logged and setup
        // continues.
        try {
            // Initialize camera to a default location
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        28.4592434786651,
                        77.0821212977171
                    )
                )
            )
        } catch (ex: Exception) {
            Timber.d(ex)
        }

        // Set marker click listener
        googleMap.setOnMarkerClickListener(CrystalMapListener(this))

        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        setupUiSettings()

        // Disable unnecessary map features
        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false
        // Padding set earlier through setPadding is replaced: left, top and right become 0 and the
        // bottom is half of getScreenHeight, so a height of 2400 gives 1200.
        paddingLeft = 0
        paddingTop = 0
        paddingRight = 0
        val paddingBottom = (DeviceDetails.getScreenHeight(DeviceDetails) * 0.50).toInt()
        googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // Zoom level 10 is the furthest out the user or the camera can go.
        googleMap.setMinZoomPreference(10f)

        // Reset all markers
        clearMarkers()
        // clearMarkers resets only the rider, so the customer, restaurant and their cached
        // positions are cleared here and the next bounds start empty.
        restaurant = null
        restaurantMarker?.remove()
        restaurantMarker = null
        restaurantLatLng = null
        customer = null
        previousCustomer = null
        customerMarker?.remove()
        customerMarker = null
        customerLatLng = null
        mapPathData = null

        routePolyline?.remove()
        routePolyline?.isVisible = false
        routePolyline = null
        mapHelper?.removeRoute()

        tagData = null
        markerInfoWindowData = null
        // disableMyLocation does nothing unless a location request is still recorded.
        disableMyLocation()

        // The next fitCameraToBounds jumps instead of animating.
        firstCameraMove = true

        // Set drag listener
        touchLayout?.setOnDragListener(callback)

        // Load styling
        try {
            // A style that fails to load is logged and the default look stays.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.qd_style_json))
        } catch (ex: Exception) {
            Timber.d(ex)
        }

        googleMap.setOnMapLoadedCallback(CrystalMapListener(this))
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.setOnInfoWindowClickListener(CrystalMapListener(this))

        // Notify when the camera stops moving
        googleMap.setOnCameraIdleListener {
            // The camera idle event is passed on with the map to the drag callback, if one is set.
            mapCallback?.onCameraIdle(googleMap)
        }
    }

    // Renders the view into a marker icon and adds it to the map.
    fun createMarker(
        view: View,
        labelBackground: Int,
        labelText: Int,
        anchorIcon: Drawable?,
        position: ZLatLng,
        icon: Bitmap?,
        u: Float = 0.5f,
        v: Float = 0.5f,
        background: Boolean = false,
        isRetry: Boolean = false,
        isTransparent: Boolean = false
    ): Marker? {
        val marker: Marker?
        val iconFactory: IconGenerator
        // Both branches render the view with IconGenerator; the transparent one shows only the
        // anchor drawable on a clear background, the other copies the background of the view with
        // id marker, or uses a clear one when there is no such view.
        if (isTransparent) {
            iconFactory = IconGenerator(view.context)
            setMarkerImage(view, null, anchorIcon)
            iconFactory.setBackground(
                ColorDrawable(ContextCompat.getColor(view.context, CommonsR.color.color_transparent))
            )
            iconFactory.setContentView(view)
        } else {
            setMarkerImage(view, icon, anchorIcon)
            iconFactory = IconGenerator(view.context)
            if (view.findViewById<View?>(R.id.marker) != null) {
                iconFactory.setBackground(view.findViewById<View>(R.id.marker).background)
            } else {
                iconFactory.setBackground(
                    ColorDrawable(
                        ContextCompat.getColor(
                            view.context,
                            CommonsR.color.color_transparent
                        )
                    )
                )
            }
            iconFactory.setContentView(view)
        }

        // A coordinate of exactly 0.0 on either axis hides the marker: (0.0, 77.1) is added
        // invisible, while (12.9, 77.1) is shown.
        val isValidLatLng = position.latitude != 0.0 && position.longitude != 0.0
        // Create a MarkerOptions object to specify the properties of the marker
        val markerOptions = MarkerOptions()
            .position(position.toLatLng())
            .flat(true)
            .visible(isValidLatLng)
            .infoWindowAnchor(0.5f, 0.0f)
            .anchor(
                u,
                v
            )

        // Create a bitmap icon for the marker using IconFactory
        val iconGenerator = iconFactory.makeIcon()
        // If the bitmap cannot become a descriptor, a second call renders the fallback layout with
        // no bitmap; isRetry stops further retries, and a second failure falls through to a marker
        // with the map's default icon.
        try {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator))
        } catch (e: Exception) {
            Timber.d(e)
            // Retry once with a fallback layout
            val inflater = LayoutInflater.from(activity)
            val tempView = inflater.inflate(
                if (background) R.layout.qd_item_rider_marker_maps else R.layout.qd_item_marker_maps,
                null,
                false
            )
            if (!isRetry) {
                return createMarker(
                    tempView,
                    labelBackground,
                    labelText,
                    anchorIcon,
                    position,
                    null,
                    u,
                    v,
                    background,
                    true
                )
            }
        }

        // Set marker z-index based on whether it has a background.
        markerOptions.zIndex(if (background || isTransparent) 6f else 0f)

        // Add the marker to the map
        marker = googleMap.addMarker(markerOptions)
        // The result of addMarker is returned as is and may be null.
        return marker
    }

    // Info window adapter that shows the rider's tag as a flag
    inner class FlagInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        /**
         * Inflated once per adapter; every getInfoWindow call restyles and returns this same view.
         */
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.qd_item_marker_flag_maps, null)

        /**
         * Returning a full view here means the map does not ask getInfoContents.
         */
        override fun getInfoWindow(marker: Marker): View? {
            val view: View = this.contentView
            val tagParentView = view.findViewById<View>(R.id.tagParentView)
            val context = view.context
            // Background colour is the tag's colour data when it resolves, black otherwise.
            val backgroundColor =
                if (context != null) ViewUtils.getColorFromData(
                    context,
                    tagData?.tagColorData
                )
                    ?: ContextCompat.getColor(
                        view.context,
                        UiLibR.color.sushi_black
                    ) else ContextCompat.getColor(
                    view.context,
                    UiLibR.color.sushi_black
                )
            // The shared drawable is restyled on every draw: a rectangle with nano corner radius
            // and no stroke.
            tagParentView.background = infoWindowBackground.apply {
                shape = GradientDrawable.RECTANGLE
                setColor(backgroundColor)
                cornerRadius = ResourceUtils.getDimension(AtomicR.dimen.corner_radius_nano)
                setStroke(0, 0)
            }

            // Without tagData the view keeps the text and colours from its previous draw.
            tagData?.run {
                (view.findViewById<View>(R.id.text) as? ZTag)?.run {
                    text = tagText?.text
                }
                (view.findViewById<View>(R.id.text) as? ZTag)?.run {
                    val textColor =
                        view.context?.let {
                            ViewUtils.getColorFromData(it, tagText?.color)
                                ?: ContextCompat.getColor(view.context, UiLibR.color.sushi_white)
                        }
                            ?: ContextCompat.getColor(view.context, UiLibR.color.sushi_white)
                    setTextColor(textColor)
                }
                (view.findViewById<View>(R.id.text) as? ZTag)?.let {
                    // The tag fill uses the same colour data as the background, black by default,
                    // while the text colour defaults to white.
                    it.tagColor =
                        view.context?.let { it1 ->
                            ViewUtils.getColorFromData(it1, tagColorData)
                                ?: ContextCompat.getColor(
                                    view.context,
                                    UiLibR.color.sushi_black
                                )
                        }
                            ?: ContextCompat.getColor(view.context, UiLibR.color.sushi_black)
                }
            }

            return view
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /**
     * Info window adapter for riders with card data; it reads markerInfoWindowData and the corner
     * anchors at draw time, so callers update those fields before asking the map to show the
     * window.
     */
    inner class CardInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.qd_item_marker_info_window_v2, null)

        override fun getInfoWindow(marker: Marker): View? {
            val view = contentView

            val anchorX = cornerAnchorX
            val anchorY = cornerAnchorY

            // Default small radius for standard corners
            val dp = ResourceUtils.getDimension(AtomicR.dimen.sushi_spacing_micro)

            // Zero radius (no rounding)
            val z = 0.0f

            // Determine corner radii based on anchor position
            val radii = when {
                // The eight values form four pairs: anchorX below 0 squares the third pair when
                // anchorY is 0 and the second pair when anchorY is 1 or more; otherwise anchorY 0
                // squares the fourth pair and anchorY 1 or more the first. The starting anchors
                // (0f, 0f) square the fourth pair, and any other anchorY gives an empty array.
                anchorX < z -> when {
                    anchorY == z -> floatArrayOf(dp, dp, dp, dp, z, z, dp, dp)
                    anchorY >= 1f -> floatArrayOf(
                        dp,
                        dp,
                        z,
                        z,
                        dp,
                        dp,
                        dp,
                        dp
                    )
                    else -> floatArrayOf()
                }

                anchorY == z -> floatArrayOf(dp, dp, dp, dp, dp, dp, z, z)
                anchorY >= 1f -> floatArrayOf(z, z, dp, dp, dp, dp, dp, dp)
                else -> floatArrayOf()
            }

            // Set the background color of the info window using radii
            val infoWindowLayout = view.findViewById<View>(R.id.marker_info_window_v2)
            val context = view.context
            // Background is the card's bgColor when it resolves, black otherwise, and is applied
            // even when there is no card data.
            val backgroundColor =
                if (context != null) ViewUtils.getColorFromData(
                    context,
                    markerInfoWindowData?.bgColor
                )
                    ?: ContextCompat.getColor(view.context, UiLibR.color.sushi_black) else ContextCompat.getColor(
                    view.context,
                    UiLibR.color.sushi_black
                )
            ViewUtils.setRoundedBackground(infoWindowLayout, backgroundColor, radii)

            // Update info window with data if available
            markerInfoWindowData?.run {

                // Show the info window layout
                view.findViewById<ConstraintLayout>(R.id.marker_info_window_v2).visibility = View.VISIBLE

                // Update title and subtitle text
                val title = view.findViewById<ZTextView>(R.id.info_window_title)
                val subtitle = view.findViewById<ZTextView>(R.id.info_window_subtitle)

                val leftIcon = view.findViewById<ZIconFontTextView>(R.id.info_window_left_icon)

                // Title and subtitle are both rendered in white.
                title.apply {
                    ViewUtils.setTextData(
                        this,
                        ZTextData.create(21, this@run.title, colorRes = UiLibR.color.sushi_white)
                    )

                    // A 4 px drawable padding is set only when there is no suffix icon; otherwise
                    // the padding from the layout or an earlier draw stays.
                    if (this@run.title?.suffixIcon == null) {
                        compoundDrawablePadding = 4
                    }
                }

                subtitle.apply {
                    ViewUtils.setTextData(
                        this,
                        ZTextData.create(10, this@run.subtitle, colorRes = UiLibR.color.sushi_white)
                    )

                    if (this@run.subtitle?.suffixIcon == null) {
                        compoundDrawablePadding = 4
                    }
                }

                // Show or hide left icon
                val leftIconData = this@run.leftIcon
                leftIcon.apply {
                    if (leftIconData != null) {
                        visibility = View.VISIBLE
                        ViewUtils.setIconData(this, leftIconData)
                    } else {
                        visibility = View.GONE
                    }
                }
            } ?: run {
                // Hide layout if no info window data
                view.findViewById<ConstraintLayout>(R.id.marker_info_window_v2).visibility = View.GONE
            }

            // Storing the view tells showRiderMarker that the card has been drawn at least once.
            infoWindowView = view
            return view
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    companion object {
        /**
         * Zoom used when the bounds diagonal is 50 m or less.
         */
        const val DEFAULT_ZOOM = 18.00f

        // Bounds enclosing the given circle
        fun circleBounds(circle: Circle): LatLngBounds {
            // Offsets along the diagonal at 45° and 225°, scaled by the square root of two, give
            // the northeast and southwest corners of the circle's square box.
            return LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(circle.center, circle.radius * Math.sqrt(2.0), 45.0))
                .include(SphericalUtil.computeOffset(circle.center, circle.radius * Math.sqrt(2.0), 225.0))
                .build()
        }

        /**
         * Adds the data's coordinates only when both exist and shouldExcludeInZoom is explicitly
         * false; null data, a null flag or true adds nothing.
         */
        fun includeMarkerData(builder: LatLngBounds.Builder, markerData: MarkerData?) {
            val lat = markerData?.latitude
            val long = markerData?.longitude
            val shouldExclude = markerData?.shouldExcludeInZoom
            if (lat != null && long != null && shouldExclude != null && !shouldExclude) {
                builder.include(LatLng(lat, long))
            }
        }

        /**
         * Treats 0.0 on either axis as unset, so (0.0, 77.1) counts as invalid.
         */
        fun isValidLatLng(latLng: LatLng?): Boolean {
            return latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0
        }

        // Shows the bitmap or drawable in the marker image, hiding it when neither is given
        fun setMarkerImage(view: View, bitmap: Bitmap?, drawable: Drawable?) {
            // The bitmap wins over the drawable; the view is left alone when it has no
            // ZRoundedImageView with id marker.
            val imageView = view.findViewById<View>(R.id.marker) as? ZRoundedImageView
            imageView?.let {
                if (bitmap != null) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                } else if (drawable != null) {
                    it.visibility = View.VISIBLE
                    it.setImageDrawable(drawable)
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

}
