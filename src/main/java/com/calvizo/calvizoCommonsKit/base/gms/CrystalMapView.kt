/*
 * Hosts a Google map fragment inside a frame layout and turns MapData, paired with a padding list,
 * into markers, route lines, camera fits and button states on that fragment. setMapData wraps each
 * update in a closure and runs it at once if the fragment already has its GoogleMap; otherwise it
 * keeps only the latest closure in pendingMapUpdate for the fragment to run later through the view
 * it receives in updateCallback. applyMapData updates the fragment's padding, customer, store and
 * rider markers, the first path, the info-window data, the directions button, location and
 * gestures, in that order, and then refits the camera. Fields such as existingPadding, lastPaths
 * and areGesturesEnabled remember what was last applied, so a repeated value does not redo its
 * work.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.EmptyDragListener
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.base.data.MapPathData
import com.calvizo.calvizoCommonsKit.base.data.PathType
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.databinding.QdCrystalV4MapItemBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapTouchCallback
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setZIconData
import com.calvizo.base.core.extensions.bindTextDataConfig
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import com.calvizo.calvizoCommonsKit.databinding.RoundedImageBinding
import com.calvizo.calvizoCommonsKit.base.gms.MarkerMapUtils.inflateMarkerView
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.ui.IconGenerator
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import com.zomato.ui.atomiclib.data.action.ActionItemData

import timber.log.Timber

class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Tag unique to this view instance, used in onAttachedToWindow to tell whether this view's
     * fragment has already been added.
     */
    private val fragmentTag = "map_fragment".plus(hashCode())
    /**
     * Inflated straight into this layout, so the map container and buttons exist before init runs.
     */
    val binding: QdCrystalV4MapItemBinding = QdCrystalV4MapItemBinding.inflate(LayoutInflater.from(context), this, true)
    val mapFragment: CrystalMapFragment = CrystalMapFragment()
    /**
     * Replaced on every accepted setMapData call, so when the map is not ready only the newest
     * update is kept.
     */
    var pendingMapUpdate: (() -> Unit)? = null
    private var touchListener: CrystalMapTouchCallback? = null
    /**
     * Last path list drawn; applyMapData compares against it with equals, so an equal list
     * arriving again skips all path drawing.
     */
    private var lastPaths: ArrayList<MapPathData>? = null
    var hasPendingPadding: Boolean = false
    /**
     * Last padding list applied to the fragment; padding and the directions button margin are only
     * touched when a list that is not equal to this one arrives.
     */
    var existingPadding: ArrayList<Int>? = null
    /**
     * Starts true and is set to false after the first MapShown event, so each view instance sends
     * that event at most once.
     */
    private var mapShownTracked = true

    /**
     * Hides the reset button when disabled
     */
    var resetButtonEnabled = true
        set(value) {
            field = value
            // Only the false case acts here; setting true again does not show the button, which
            // reappears on the next camera idle while gestures are on.
            if (!resetButtonEnabled) {
                binding.resetButton.visibility = View.INVISIBLE
            }
        }

    /**
     * Whether gestures on the map are currently enabled
     */
    var areGesturesEnabled : Boolean? = null

    init {
        // The directions button gets a rounded background built from these colours and the size18
        // dimension.
        ViewStyleUtils.setRoundedBackground(
            binding.directionsButton,
            ResourceUtils.getColor(R.color.color_white),
            ResourceUtils.getDimension(R.dimen.size18),
            ResourceUtils.getColor(R.color.color_light_grey),
            ResourceUtils.getColor(R.color.white_feedback_color),
        )

        // Refits only when gestures are explicitly on; with null or false the click does nothing.
        binding.resetButton.setOnClickListener {
            if (areGesturesEnabled == true) {
                mapFragment.fitCameraToBounds()
            }
        }

        // When the fragment asks to hide its loader, the call is passed to the submit button's
        // runWhenLaidOut with null and false.
        mapFragment.bindingCallback = object : CrystalMapViewBindingCallback {
            override fun hideLoader() {
                binding.submitButton.runWhenLaidOut(null, false)
            }
        }
        mapFragment.updateCallback = object : CrystalMapViewUpdateCallback {
            override val view: CrystalMapView = this@CrystalMapView
        }
        // Action items from the map go through the snippet helper with this view as the source and
        // no button data.
        mapFragment.mapCallback = object : CrystalMapViewDragCallback {
            override fun onActionEvent(data: ActionItemData) {
                CrystalSnippetHelper.actionItemClicked(data, this@CrystalMapView, null)
            }

            override fun onCameraIdle(googleMap: GoogleMap) {
                // After the user moves the map, the reset button lets the camera be refit.
                if (resetButtonEnabled && areGesturesEnabled == true) {
                    binding.resetButton.visibility = View.VISIBLE
                }
            }
        }

        // Starting from null lets the first applyMapData take either branch, so it calls
        // setupUiSettings or disables gestures. A true here would skip the enable call.
        areGesturesEnabled = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach the map fragment if it is not added yet
        mapFragment?.let { fragment ->
            ViewUtils.getActivity(context)?.fragmentManager?.let {
                // Re-attaching the same view finds its own tag and skips adding a second fragment.
                if (it.findFragmentByTag(fragmentTag) == null) {
                    // The container takes this view's hashCode as its id so the replace below
                    // targets this instance's container.
                    binding.mapFragment.id = hashCode()
                    Timber.d("Adding Map fragment")
                    // commitNowAllowingStateLoss runs the transaction synchronously, so the
                    // fragment is in place when this method returns, and it does not throw if the
                    // activity state was already saved.
                    it.beginTransaction()?.replace(binding.mapFragment.id, fragment, fragmentTag)?.commitNowAllowingStateLoss()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setMapData(data: Pair<MapData?, ArrayList<Int>>?) {
        // A null pair or null MapData is ignored completely: no analytics, no pending update and
        // the reset button is left as it is.
        if (data?.first == null) {
            return
        }

        if (mapShownTracked) {
            ImpressionAnalytics.trackEvent(hashMapOf("event_name" to AnalyticsEvent.MapShown.event))
            mapShownTracked = false
        }

        // The closure captures this data; it runs now and is cleared when the map is ready, and
        // otherwise stays pending.
        pendingMapUpdate = { applyMapData(data) }
        if (mapFragment?.hasGoogleMap() == true) {
            pendingMapUpdate?.invoke()
            pendingMapUpdate = null
        }
        // Hidden after each accepted update, and shown again by onCameraIdle when gestures are on
        // and the reset button is enabled.
        binding.resetButton.visibility = View.INVISIBLE
    }

    /**
     * Runs once when the map has finished loading, before the pending map update is applied.
     */
    var onMapLoaded: (() -> Unit)? = null

    /**
     * Observes touches over the map: kept on the fragment so gestures turned back on restore it,
     * and set on the touch wrapper when it already exists.
     */
    fun setMapDragListener(listener: TouchInterceptFrameLayout.TouchListener) {
        mapFragment.callback = listener
        mapFragment.touchLayout?.setOnDragListener(listener)
    }

    fun setResetButtonSpacing(space: Int?) {
        binding.resetButton.updateMargins(bottom = space)
    }

    private fun applyMapData(data: Pair<MapData?, ArrayList<Int>>) {
        val mapData = data.first

        mapFragment?.let {
            if (data.second != existingPadding) {
                existingPadding = data.second
                // Indices 0 to 3 are passed in order, each defaulting to 0 when missing. The last
                // value gets 20 more when a directions button is present: [0, 40, 0, 100] gives
                // 120 with a button and 100 without, while a list of three entries gives 0 either
                // way.
                it.setPadding(data.second.getOrNull(0) ?: 0, data.second.getOrNull(1) ?: 0, data.second.getOrNull(2) ?: 0, (data.second.getOrNull(3)?.plus(if (mapData?.directionsButton == null) 0 else 20) ?: 0))
                // The directions button's bottom margin becomes index 3 plus the base spacing, but
                // only once the reset button has been laid out; an equal list later does not retry
                // it, since the padding check above fails.
                data.second.getOrNull(3)?.takeIf { binding.resetButton.isLaidOut }?.let {
                    binding.directionsButton.updateMargins(bottom = it + resources.getDimension(R.dimen.sushi_spacing_base).toInt())
                }
            }
        }

        // The fallback run below runs only when customer details are missing or lack a coordinate;
        // a map that is not ready just skips drawing and keeps the fragment's current customer
        // state.
        mapData?.customerDetails?.takeIf { it.latitude != null && it.longitude != null }?.let {
            if (mapFragment?.hasGoogleMap() == true) {
                val marker = inflateMarkerView(context, it, true)
                // With no icon URL the default marker is shown at once; otherwise the customer is
                // stored on the fragment and the marker waits for the image load, falling back to
                // the default marker if that load fails.
                if (it.icon?.url.isNullOrEmpty()) {
                    mapFragment?.showCustomerMarker(it, null)
                } else {
                    mapFragment?.customer = it
                    ViewUtils2.loadImage(marker.imageView, it.icon, null, object : ZImageLoader.ImageLoadCallback {
                        override fun onLoadStarted() = Unit

                        override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) {
                            mapFragment?.showCustomerMarker(it, null)
                        }

                        override fun onResourceReady(resource: Bitmap) {
                            marker.imageView.setImageBitmap(resource)
                            // The loaded image is set into the inflated layout first so the bitmap
                            // rendered from it contains the picture.
                            mapFragment?.showCustomerMarker(it, buildBitmapFromMarkerDrawable(marker))
                        }
                    })
                }
            }
        } ?: run {
            // previousCustomer is cleared too, and the AERIAL branch below compares against it to
            // decide whether to clear the aerial line.
            mapFragment?.customer = null
            mapFragment?.previousCustomer = null
            mapFragment?.customerMarker?.remove()
            mapFragment?.customerMarker = null
            mapFragment?.customerLatLng = null
        }

        // Same flow as the customer marker, using the restaurant fields and showRestaurantMarker.
        mapData?.storeDetails?.takeIf { it.latitude != null && it.longitude != null }?.let {
            if (mapFragment?.hasGoogleMap() == true) {
                val marker = inflateMarkerView(context, it, true)
                if (it.icon?.url.isNullOrEmpty()) {
                    mapFragment?.showRestaurantMarker(it, null)
                } else {
                    mapFragment?.restaurant = it
                    ViewUtils2.loadImage(marker.imageView, it.icon, null, object : ZImageLoader.ImageLoadCallback {
                        override fun onLoadStarted() = Unit

                        override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) {
                            mapFragment?.showRestaurantMarker(it, null)
                        }

                        override fun onResourceReady(resource: Bitmap) {
                            marker.imageView.setImageBitmap(resource)
                            mapFragment?.showRestaurantMarker(it, buildBitmapFromMarkerDrawable(marker))
                        }
                    })
                }
            }
        } ?: run {
            // Resets the fragment's restaurant object, marker and position when no usable store
            // details arrive.
            mapFragment?.restaurant = null
            mapFragment?.restaurantMarker?.remove()
            mapFragment?.restaurantMarker = null
            mapFragment?.restaurantLatLng = null
        }

        mapData?.riderDetails?.takeIf { it.latitude != null && it.longitude != null }?.let {
            if (mapFragment?.hasGoogleMap() == true) {
                // Same flow as the other markers, but the layout is inflated with false as the
                // third argument.
                val marker = inflateMarkerView(context, it, false)
                if (it.icon?.url.isNullOrEmpty()) {
                    mapFragment?.showRiderMarker(it, null)
                } else {
                    mapFragment?.rider = it
                    ViewUtils2.loadImage(marker.imageView, it.icon, null, object : ZImageLoader.ImageLoadCallback {
                        override fun onLoadStarted() = Unit

                        override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) {
                            mapFragment?.showRiderMarker(it, null)
                        }

                        override fun onResourceReady(resource: Bitmap) {
                            marker.imageView.setImageBitmap(resource)
                            mapFragment?.showRiderMarker(it, buildBitmapFromMarkerDrawable(marker))
                        }
                    })
                }
            }
        } ?: run {
            // A missing rider, or one without both coordinates, calls clearMarkers rather than
            // resetting rider fields one by one.
            mapFragment?.clearMarkers()
        }

        // Value check necessary to avoid duplicate draw calls
        val paths = mapData?.paths?.takeIf { it.isNotEmpty() }
        if (paths != null) {
            val customerDetails = mapData?.customerDetails?.takeIf { it.latitude != null && it.longitude != null }
            // Only the first path of the list is drawn, and only when the list is not equal to
            // lastPaths; the list is recorded before drawing.
            paths.takeIf { paths != lastPaths }?.getOrNull(0)?.let { path ->
                lastPaths = paths
                mapFragment?.mapPathData = path
                when (path.type) {
                    PathType.SOLID_ANIMATION, PathType.SOLID -> {
                        if (mapFragment?.hasGoogleMap() == true) {
                            // Any aerial line and its backup are removed before a solid route is
                            // drawn.
                            clearAerialPolyLine(mapFragment)
                            if (!path.polyline.isNullOrEmpty() && path.type != null && mapFragment?.hasGoogleMap() == true) {
                                path.type?.let {
                                    val polylineString = path.polyline ?: ""
                                    // The encoded string is decoded into the route points, and the
                                    // raw string is kept as the polyline label.
                                    mapFragment?.startPoints = PolylineGeometry.decodePolyline(polylineString)
                                    mapFragment?.polylineLabel = polylineString
                                    when (it) {
                                        PathType.SOLID_ANIMATION -> {
                                            // The animation is added only when a route polyline
                                            // exists and is hidden; with no route polyline the
                                            // comparison is null, not false, so no animation
                                            // starts.
                                            if (mapFragment?.routePolyline?.isVisible == false) {
                                                // The non-null assertion relies on the hasGoogleMap
                                                // checks above.
                                                mapFragment?.mapHelper?.addRouteAnimation(mapFragment?.googleMap!!, mapFragment?.startPoints)
                                            }
                                            mapFragment?.drawRoutePolyline(mapFragment?.startPoints)
                                        }
                                        else -> {
                                            // A plain SOLID path removes any route animation
                                            // before the line is drawn.
                                            mapFragment?.mapHelper?.removeRoute()
                                        }
                                    }

                                    // When enabled, the route is drawn only if points exist and
                                    // the current route is not visible; when disabled it is drawn
                                    // every time.
                                    if (PolylineGeometry.enabled) {
                                        if (mapFragment?.startPoints.isNullOrEmpty().not() && mapFragment?.routePolyline?.isVisible != true) {
                                            mapFragment?.drawRoutePolyline(mapFragment?.startPoints)
                                        }
                                    } else {
                                        mapFragment?.drawRoutePolyline(mapFragment?.startPoints)
                                    }
                                }
                            }
                        }
                    }
                    // An aerial path removes the solid route, clears the old aerial line only if
                    // the customer differs from previousCustomer, then draws a line from store to
                    // customer, where the customer is null if it lacks a coordinate.
                    PathType.AERIAL -> {
                        mapFragment?.routePolyline?.remove()
                        mapFragment?.routePolyline?.isVisible = false
                        mapFragment?.routePolyline = null
                        if (mapFragment?.previousCustomer != customerDetails) {
                            clearAerialPolyLine(mapFragment)
                        }
                        mapFragment?.drawAerialPolyline(mapData?.storeDetails, customerDetails)
                    }
                    else -> {
                        // Any other path type removes both the solid route and the aerial lines.
                        if (mapFragment?.hasGoogleMap() == true) {
                            mapFragment?.routePolyline?.remove()
                            mapFragment?.routePolyline?.isVisible = false
                            mapFragment?.routePolyline = null
                            clearAerialPolyLine(mapFragment)
                        }
                    }
                }
            }
        } else {
            // An empty or missing path list removes every route and forgets the last drawn list.
            lastPaths = null
            mapFragment?.mapPathData = null
            mapFragment?.routePolyline?.remove()
            mapFragment?.routePolyline?.isVisible = false
            mapFragment?.routePolyline = null
            mapFragment?.mapHelper?.removeRoute()
        }

        // Tag and info-window data are cleared when there is no rider, or the rider has neither a
        // tag nor infoWindowData.
        if (mapData?.riderDetails == null || (mapData.riderDetails?.tag == null && mapData.riderDetails?.infoWindowData == null)) {
            mapFragment?.tagData = null
            mapFragment?.markerInfoWindowData = null
        }

        // The accuracy circle is drawn only for a customer shown alone: coordinates and a circle
        // present, with no rider and no store.
        mapData?.customerDetails?.takeIf { it.latitude != null && it.longitude != null && mapData.riderDetails == null && mapData.storeDetails == null && it.circle != null }?.let {
            mapFragment?.drawAccuracyCircle(it)
        }

        // When the map is not ready the button is hidden, yet its click listener below is still
        // replaced.
        mapData?.directionsButton?.let { button ->
            if (mapFragment?.hasGoogleMap() == true) {
                setDirectionsButtonData(button)
            } else {
                binding.directionsButton.visibility = View.GONE
            }
            // The previous listener is cleared, and a new one is set only when clickAction exists.
            binding.directionsButton.setOnClickListener(null)
            button.clickAction?.let { clickAction ->
                binding.directionsButton.setOnClickListener {
                    CrystalSnippetHelper.actionItemClicked(clickAction, this, button)
                }
            }
        } ?: run {
            binding.directionsButton.visibility = View.GONE
            binding.directionsButton.setOnClickListener(null)
            // Without a directions button the reset button takes the page-side end margin;
            // setDirectionsButtonData uses the smaller macro spacing instead.
            binding.resetButton.updateMargins(end = resources.getDimension(R.dimen.sushi_spacing_page_side).toInt())
        }

        mapData?.ifPickupOrder?.let {
            mapFragment?.let { fragment ->
                if (fragment.locationRequest == null) {
                    fragment.locationRequest = it
                }
            }
        } ?: run {
            // Missing ifPickupOrder turns off the my-location layer on every update.
            mapFragment?.disableMyLocation()
        }

        if (mapFragment?.hasGoogleMap() == true) {
            // The camera is refit after each applied update once the map exists.
            mapFragment?.fitCameraToBounds()
        }

        // The gesture state only changes on a transition: starting from null, a first update
        // without the flag enables gestures and runs setupUiSettings, and a second such update
        // does nothing.
        mapData?.shouldDisableMapInteraction.takeIf { it == true }?.let {
            if (areGesturesEnabled != false) {
                areGesturesEnabled = false
                // All map gestures are turned off on the GoogleMap itself, apart from the touch
                // wrapper.
                mapFragment?.googleMap?.uiSettings?.setAllGesturesEnabled(false)

                mapFragment?.let { fragment ->
                    fragment.touchLayout?.let {
                        // The touch wrapper is given an empty drag listener. The wrapper and the
                        // registered callback are kept so re-enabling gestures restores it.
                        it.setOnDragListener(EmptyDragListener())
                    }
                }
            }
        } ?: kotlin.run {
            if (areGesturesEnabled != true) {
                areGesturesEnabled = true
                // Restores the UI settings and puts back the drag listener kept on the fragment by
                // setMapDragListener.
                mapFragment?.setupUiSettings()
                mapFragment?.let { fragment ->
                    fragment.touchLayout?.setOnDragListener(fragment.callback)
                }
            }
        }
    }

    private fun setDirectionsButtonData(data: ButtonData) {
        binding.apply {
            directionsButton.visibility = View.VISIBLE
            // A null text leaves the previous text on the button.
            data.text?.let { text ->
                directionsButtonText.bindTextDataConfig(ZTextData.create(textSize = 22, text = text, colorResId = com.zomato.ui.lib.R.color.sushi_grey_600))
            }
            directionsButtonPrefixIcon.setZIconData(data.prefixIcon)
            resetButton.updateMargins(end = resources.getDimension(R.dimen.sushi_spacing_macro).toInt())
        }
    }

    /**
     * Renders the inflated marker layout, with its loaded image, into a bitmap for the map icon.
     */
    private fun buildBitmapFromMarkerDrawable(marker: RoundedImageBinding): Bitmap {
        (marker.root.parent as? android.view.ViewGroup)?.removeView(marker.root)
        return IconGenerator(context).apply {
            setContentView(marker.root)
            // A transparent background leaves only the marker layout in the icon, without a bubble
            // behind it.
            setBackground(ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
        }.makeIcon()
    }

    private fun clearAerialPolyLine(mapFragment: CrystalMapFragment?) {
        // Removes the aerial line and its backup from the map and drops both references; a null
        // fragment does nothing.
        if (mapFragment != null) {
            mapFragment.pathPolyline?.remove()
            mapFragment.pathPolyline?.isVisible = false
            mapFragment.pathPolyline = null
            mapFragment.polylineBackup?.remove()
            mapFragment.polylineBackup?.isVisible = false
            mapFragment.polylineBackup = null
        }
    }

    /**
     * Lets the view hide its loading state once the map has animated the first tracking update.
     */
    interface CrystalMapViewBindingCallback {
        fun hideLoader()
    }

    /**
     * Gives the map's load listener the view whose pending map update runs once the map loads.
     */
    interface CrystalMapViewUpdateCallback {
        val view: CrystalMapView
    }

    /**
     * Receives the map's info-window actions and camera-idle events.
     */
    interface CrystalMapViewDragCallback {
        fun onActionEvent(data: ActionItemData)

        fun onCameraIdle(googleMap: GoogleMap)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Applies [data] (the map data and the map padding) to [view], as a pending map update does.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun renderMapData(data: Pair<*, *>, view: CrystalMapView) {
            // Only the Pair itself is checked at runtime; wrong element types fail later on use.
            // This path skips setMapData, so no analytics, no readiness check and no reset-button
            // hiding happen.
            view.applyMapData(data as Pair<MapData?, ArrayList<Int>>)
        }
    }
}
