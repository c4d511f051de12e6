/*
 * Hosts a Google Maps MapView inside a ConstraintLayout to show customer, store and rider markers
 * with optional radius circles and a path, and fits the camera around them. The constructor
 * inflates the layout, calls mapView.onCreate and requests the map asynchronously. onMapReady
 * stores the GoogleMap, applies style, UI settings and cached padding, replays any MapData given
 * earlier through setData, and schedules a camera fit. setData saves MapData and, once the map
 * exists, syncs markers through updateMarker, hands path and rider work to RiderMapState, and
 * refits. Window attach and detach plus onDestroy drive the MapView lifecycle.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.calvizo.calvizoCommonsKit.base.data.MarkerType
import com.calvizo.calvizoCommonsKit.base.data.PathType
import com.calvizo.calvizoCommonsKit.databinding.MapViewBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zomato.commons.R.color
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import timber.log.Timber

/**
 * Overrides onRefresh from MapRefreshListener and the data and lifecycle callbacks from
 * SnippetLifecycleHolder<MapData>.
 */
class BMapView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<MapData>, MapRefreshListener {

    val binding: MapViewBinding = MapViewBinding.inflate(LayoutInflater.from(context), this)
    val mapView: MapView = binding.mapView
    /**
     * setPadding stores values here and forwards them to the map without calling super, so the
     * view's own padding stays unchanged and onMapReady can apply values that arrived before the
     * map did.
     */
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0

    /**
     * Null until getMapAsync delivers; every use is null-guarded, so calls made earlier do nothing
     * beyond storing mapData.
     */
    private var googleMap: GoogleMap? = null
    private var mapData: MapData? = null

    private val customerMarker = MarkerWrapper()
    internal val riderMarker = MarkerWrapper()
    private val storeMarker = MarkerWrapper()

    val pathWrapper = MapPathWrapper()

    /**
     * Created on first access from setData or onDetachedFromWindow, whichever runs first.
     */
    private val riderPathManager by lazy {
        RiderMapState(pathWrapper, riderMarker, this)
    }

    /**
     * Set only after a moveCamera bounds fit; the zoomLevel branch leaves it false.
     */
    private var initialCameraSet = false

    init {
        binding.resetButton.setOnClickListener {
            moveCameraToBounds(MarkerMapUtils.computeBounds(customerMarker, storeMarker, riderMarker, pathWrapper))
        }
        // Passes no saved state.
        mapView.onCreate(null)
        mapView.getMapAsync {
            onMapReady(this, it)
        }
    }

    private fun setMapGestureConfig(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    private fun setMapStyle(map: GoogleMap) {
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.qd_style_json))
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    private fun setMarkers(data: MapData) {
        updateMarker(data.customerDetails, customerMarker)
        updateMarker(data.storeDetails, storeMarker)
        // Once a rider marker exists, setMarkers no longer updates it from MapData.
        if (riderMarker.marker == null) {
            updateMarker(data.riderDetails, riderMarker)
        }
    }

    private fun setUiSettings(map: GoogleMap) {
        // Gestures stay on overall, while rotate and tilt gestures, compass, my-location button,
        // indoor picker and toolbar are off.
        with(map.uiSettings) {
            setAllGesturesEnabled(true)
            isRotateGesturesEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
    }

    override fun setData(data: MapData?) {
        // Null input is ignored, so whatever the map already shows stays.
        if (data == null) return
        mapData = data
        // Before the map is ready, data is only stored; onMapReady calls setData again with it.
        googleMap?.let { map ->
            setMarkers(data)
            riderPathManager.handlePolylineOrRiderPath(map, data)
            // pathData is set from index 0 of data.paths, or null when paths is null, after
            // handlePolylineOrRiderPath has run.
            riderPathManager.mapPathWrapper.pathData = data.paths?.let { CommonUtils.getOrNull(0, it) }
            onRefresh()
            // A null flag counts as enabled; only an explicit true disables gestures.
            setMapGestureConfig(mapData?.shouldDisableMapInteraction != true)
        }
    }

    /**
     * Example: a rider moving from (12.90, 77.60) to (12.91, 77.60) with an unchanged circle makes
     * isSameMarker false; the marker exists and circles match, so the marker position and circle
     * centre move in place and no new marker is added.
     */
    fun updateMarker(newData: MarkerData?, wrapper: MarkerWrapper) {
        val oldData = wrapper.data
        // Reaching the marker-creation code below requires non-null data that differs from the
        // stored data and either no existing marker or changed circle data. Otherwise an existing
        // marker is updated in place, and null data removes a visible marker and its circle.
        val isSameMarker = newData != null &&
            oldData?.id == newData.id &&
            oldData?.latitude == newData.latitude &&
            oldData?.longitude == newData.longitude &&
            oldData?.circle == newData.circle &&
            oldData?.icon?.url == newData.icon?.url &&
            oldData?.icon?.height == newData.icon?.height &&
            oldData?.icon?.width == newData.icon?.width
        if (newData == null || isSameMarker.not()) {
            if (newData != null) {
                // In-place updates need an existing marker and equal circle data; the icon is
                // reloaded only when the icon value differs, and null coordinates become 0.0.
                wrapper.marker?.takeIf { wrapper.data?.circle == newData.circle }?.let {
                    with(wrapper) {
                        if (data?.icon != newData.icon) {
                            MarkerIconFactory.loadMarkerIcon(context, newData, marker)
                        }
                        marker?.position =
                            LatLng(newData.latitude ?: 0.0, newData.longitude ?: 0.0)
                        circle?.center = LatLng(newData.latitude ?: 0.0, newData.longitude ?: 0.0)
                        data = newData
                    }
                    return
                }
            } else if (wrapper.marker != null && wrapper.marker?.isVisible == true) {
                wrapper.marker?.remove()
                wrapper.marker = null
                wrapper.circle?.remove()
                wrapper.circle = null
                wrapper.data = null
                return
            } else {
                return
            }
        } else {
            return
        }
        // With no map yet, the new data is still stored, but no circle or marker is created and
        // both references become null.
        val map = googleMap
        wrapper.data = newData
        // Old circle and marker are removed only when visible; their references are then
        // overwritten below.
        wrapper.circle?.let {
            if (it.isVisible) {
                it.remove()
            }
        }

        wrapper.marker?.let {
            if (it.isVisible) {
                it.remove()
            }
        }

        val data = wrapper.data ?: return
        MarkerMapUtils.logInvalidLatLon(data)
        // A circle is drawn only for a radius above zero, with a null radius counted as 0; a
        // radius of 150 gives a 150 m circle.
        val circleData = data.circle?.takeIf { (it.radius ?: 0) > 0 }
        val circleOptions = if (circleData != null) {
            CircleOptions().apply {
                center(LatLng(data.latitude ?: 0.0, data.longitude ?: 0.0))
                radius((circleData.radius ?: 0).toDouble()).strokeWidth(2f)
                // Stroke and fill each pass sushi_color_blue as the fallback color.
                strokeColor(
                    ColorUtils.resolveColorOrFallback(
                        context,
                        circleData.strokeColor,
                        ResourceUtils.getColor(color.sushi_color_blue)
                    )
                )
                fillColor(
                    ColorUtils.resolveColorOrFallback(
                        context,
                        circleData.fillColor,
                        ResourceUtils.getColor(color.sushi_color_blue)
                    )
                )
            }
        } else {
            null
        }
        wrapper.circle = if (circleOptions != null && map != null) map.addCircle(circleOptions) else null

        // Flat, centre-anchored marker with the info window anchored at its top centre; rider
        // markers get zIndex 6 to draw above markers left at the default of 0.
        wrapper.marker =
            if (map != null) map.addMarker(MarkerOptions().apply {
                position(LatLng(data.latitude ?: 0.0, data.longitude ?: 0.0))
                flat(true)
                visible(true)
                infoWindowAnchor(0.5f, 0f)
                anchor(0.5f, 0.5f)
                if (data.type == MarkerType.RIDER) {
                    zIndex(6f)
                }
                // The marker starts with the icon createMarkerIcon builds from null, then
                // loadMarkerIcon is given the data and the new marker.
                icon(
                    MarkerIconFactory.createMarkerIcon(
                        null,
                        context
                    )
                )
            }) else null
        MarkerIconFactory.loadMarkerIcon(context, data, wrapper.marker)
    }

    /**
     * Acts only on an existing marker: stores newData and passes it to loadMarkerIcon, or removes
     * the marker on null; the marker's position and circle are left as they are.
     */
    fun refreshMarkerPosition(newData: MarkerData?, wrapper: MarkerWrapper) {
        val marker: Marker = wrapper.marker ?: return
        wrapper.data = newData
        if (newData != null) {
            MarkerIconFactory.loadMarkerIcon(context, newData, wrapper.marker)
        } else {
            marker.remove()
            wrapper.marker = null
        }
    }

    override fun releaseResources() {}

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Keeps scrolling parents from taking over map gestures.
        if ((ev?.action == MotionEvent.ACTION_UP) || (ev?.action == MotionEvent.ACTION_DOWN)) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Attach starts and resumes the MapView; detach pauses and stops it, and onDestroy destroys
     * it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mapView.onStart()
        mapView.onResume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
    }

    override fun onDetachedFromWindow() {
        // Running camera animation and the recenter animator are stopped before the MapView
        // pauses.
        googleMap?.stopAnimation()
        riderPathManager.recenterLazy.value.animator.cancel()
        mapView.onPause()
        mapView.onStop()
        super.onDetachedFromWindow()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only changed values reach the map, so repeated identical calls do nothing.
        if (paddingLeft != left || paddingTop != top || paddingRight != right || paddingBottom != bottom) {
            paddingLeft = left
            paddingTop = top
            paddingRight = right
            paddingBottom = bottom
            googleMap?.setPadding(left, top, right, bottom)
        }
    }

    fun setResetButtonVisibility(visible: Boolean) {
        // INVISIBLE keeps the button's layout space.
        binding.resetButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onRefresh() {
        // A bounds fit needs the map's size, so it runs at once only when laid out with no pending
        // layout; otherwise a one-shot listener removes itself and fits after the next layout.
        if (mapView.isLaidOut && !mapView.isLayoutRequested) {
            moveCameraToBounds(MarkerMapUtils.computeBounds(customerMarker, storeMarker, riderMarker, pathWrapper))
        } else {
            mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    moveCameraToBounds(MarkerMapUtils.computeBounds(customerMarker, storeMarker, riderMarker, pathWrapper))
                }
            })
        }
    }

    override fun resetState() {}

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Called from init with this as bMapView.
     */
    fun onMapReady(bMapView: BMapView, gMap: GoogleMap) {
        with(bMapView) {
            googleMap = gMap
            setMapStyle(gMap)
            setUiSettings(gMap)
            gMap.setOnMarkerClickListener(CalvizoUiHelpers())
            // Applies padding cached by setPadding before the map existed.
            gMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            mapData?.let {
                bMapView.setData(it)
            }

            // Posted so the fit runs after the current message, once the view has had a chance to
            // lay out.
            mapView.post {
                onRefresh()
            }
        }
    }


    // The first fit jumps to the bounds (or zoom level); later fits are animated.
    private fun moveCameraToBounds(bounds: LatLngBounds) {
        // Any exception from the camera calls is caught and logged at debug level.
        try {
            val map = googleMap ?: return
            if (initialCameraSet) {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        if (pathWrapper.pathData?.type == PathType.AERIAL) 50 else 120
                    )
                )
            } else {
                val zoomLevel = mapData?.zoomLevel
                // With a zoomLevel such as 15, the first fit animates to the bounds centre at zoom
                // 15f; initialCameraSet stays false, so every later fit takes this branch again.
                if (zoomLevel != null) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            bounds.center,
                            zoomLevel.toFloat()
                        )
                    )
                    return
                }
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        if (pathWrapper.pathData?.type == PathType.AERIAL) 50 else 120
                    )
                )
                initialCameraSet = true
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

}
