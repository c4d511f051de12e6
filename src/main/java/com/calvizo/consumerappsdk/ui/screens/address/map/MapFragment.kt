package com.calvizo.consumerappsdk.ui.screens.address.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.gms.MapReadyCallback
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.Polygon
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.consumerappsdk.databinding.SearchPageBinding
import com.calvizo.consumerappsdk.ui.base.BaseFragment
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

/**
 * The confirm-location map. The pin stays in the centre of the map; each time the camera comes to
 * rest the view model looks up the address under it (see [MapCameraListener]) and
 * [MapFragmentObserver] shows one of three cards: the empty state while the lookup runs, the
 * confirm card for a serviceable address, or the non-serviceable card. Its arguments are the map
 * screen's extras (see AddressUtils.openMapScreen): address, map_entry_source, source, query_meta
 * and place_id.
 */
class MapFragment : BaseFragment<SearchPageBinding>() {

    /** Where a tracked map click came from; the name is sent as the click source. */
    enum class MapClickSource {
        SEARCH_BAR,
        CHANGE_CTA,
        USE_MY_LOCATION,
        ENTER_ADDRESS_DETAILS
    }

    companion object {
        /** Read by the shared click listener's map case; the map screen's default click kind. */
        const val defaultValue = 0

        /** Tries of a camera move or camera read made before the map is laid out. */
        private const val MAX_ATTEMPTS = 5
        private const val RETRY_DELAY_MS = 200L
        private const val PIN_ZOOM = 17f
    }

    /** The activity-scoped view model (see [MapFragmentAction]), shared with [MapActivity]. */
    val saveAddressViewModel: SaveAddressViewModel by lazy {
        MapFragmentAction(this, 0).invoke() as SaveAddressViewModel
    }

    val mapUtil = MapUtil()
    val decelerateInterpolator = DecelerateInterpolator()

    /** Set once the map is ready (see [MapReadyCallback]). */
    var googleMap: GoogleMap? = null

    /** Icon for the markers at the centroids of nearby points of interest, and its height. */
    var poiMarkerIcon: BitmapDescriptor? = null
    var poiMarkerHeight: Int = 0

    /** A tooltip sits this far above its point, so it clears the point's marker. */
    val tooltipOffsetY: Int
        get() = poiMarkerHeight

    /** Holds the tooltips of nearby points of interest, drawn over the map. */
    lateinit var tooltipLayerView: FrameLayout

    var address: Address? = null
    var addressId: Int? = null
    var entrySource: MapEntrySource? = null
    var source: String? = null
    var queryMeta: String? = null
    var placeId: String? = null

    /**
     * True while the screen shows a saved address: gestures stay off and its place id is sent
     * until the first lookup answers.
     */
    var useSavedAddress = false

    /** The polygon that holds the pin in the last lookup, if any. */
    var selectedPolygon: Polygon? = null

    /** The point of the last resolved address, logged as the point before a pin move. */
    var previousLatLng: LatLng? = null

    /** Where the pin is to be put: the opened address, a search result or the device location. */
    private var pinLatLng: LatLng? = null

    private var hasMovedToDeviceLocation = false

    /** The point under the pin: the camera's target once the map is ready. */
    val currentLatLng: LatLng?
        get() = googleMap?.cameraPosition?.target ?: pinLatLng

    /**
     * Gray-strip entries only confirm a location, so the extra actions (use my location) stay
     * hidden for them.
     */
    val isSimplifiedFlow: Lazy<Boolean> = lazy {
        entrySource == MapEntrySource.GRAY_STRIP_ENTER_ADDRESS ||
            entrySource == MapEntrySource.GRAY_STRIP_ENTER_ADDRESS_WITH_ORDER_PLACEMENT
    }

    override val screenEventName: String
        get() = ScreenEventName.ConfirmLocation.event
    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO
    override val screenType: ScreenType
        get() = ScreenType.ConfirmLocation

    override val baseViewModel: BaseViewModel?
        get() = saveAddressViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SearchPageBinding =
        SearchPageBinding::inflate

    override fun setup(savedInstanceState: Bundle?) {
        readArguments(arguments)

        // The map goes into the frame container, with the tooltip layer over it.
        val mapFragment = childFragmentManager.findFragmentById(binding.frameContainer.id) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(binding.frameContainer.id, it).commitNow()
            }
        tooltipLayerView = FrameLayout(requireContext())
        binding.frameContainer.addView(
            tooltipLayerView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        mapFragment.getMapAsync(MapReadyCallback(this, 1))

        binding.searchBar.setInteraction(SearchBarClickListener(this))
        binding.confirmLocationLayout.bottomButton.setOnClickListener(MapClickListener(this, 1))
        binding.confirmLocationLayout.confirmButton.setOnClickListener(MapClickListener(this, 2))
        binding.confirmLocationLayout.changeButton.setOnClickListener(MapClickListener(this, 3))
        binding.nonServiceableLayout.root.setOnClickListener(MapClickListener(this, 0))
        binding.actionsContainer.setOnClickListener(
            MapClickListener(this, if (LocationHelper.isLocationEnabled()) 5 else 4)
        )
        binding.actionsContainer.isVisible = !isSimplifiedFlow.value

        val locationInfoObserver = MapFragmentObserver(this, 0)
        val searchResultObserver = MapFragmentObserver(this, 1)
        val overlayObserver = MapFragmentObserver(this, 2)
        val changeButtonObserver = MapFragmentObserver(this, 3)
        saveAddressViewModel.locationInfoLd.observe(viewLifecycleOwner) { locationInfoObserver(it) }
        saveAddressViewModel.mapLocationChangeLd.observe(viewLifecycleOwner) { bundle ->
            bundle?.let { searchResultObserver(it) }
        }
        saveAddressViewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) { overlayObserver(it) }
        saveAddressViewModel.changeButtonClickedLd.observe(viewLifecycleOwner) { changeButtonObserver(it) }

        updateState(0)
    }

    /** Takes the map screen's extras; a missing entry source keeps the current one. */
    private fun readArguments(bundle: Bundle?) {
        bundle ?: return
        address = bundle.getSerializable("address") as? Address
        (bundle.getSerializable("map_entry_source") as? MapEntrySource)?.let { entrySource = it }
        source = bundle.getSerializable("source") as? String
        queryMeta = bundle.getSerializable("query_meta") as? String
        placeId = bundle.getSerializable("place_id") as? String
        // Address ids of -1 mark an address not saved yet.
        addressId = address?.id?.takeIf { it != -1 }
        useSavedAddress = address != null
        pinLatLng = address?.let { LatLng(it.lat, it.lon) }
    }

    /**
     * state 0 (the map is ready): gestures are on unless a saved address is shown, then the pin
     * goes to the opened address, or to the device location when none was given.
     */
    fun updateMapState(state: Int) {
        if (state != 0) return
        googleMap?.uiSettings?.apply {
            isScrollGesturesEnabled = !useSavedAddress
            isZoomGesturesEnabled = !useSavedAddress
        }
        if (pinLatLng != null) {
            moveToPinLocationWithRetry(0)
        } else {
            detectUserLocation()
        }
    }

    /** state 0: a lookup is pending, so only the empty-state card shows. */
    fun updateState(state: Int) {
        if (state == 0) {
            showOnlyCard(binding.emptyStateLayout.root)
        }
    }

    /** Shows [card] and hides the other two cards. */
    fun showOnlyCard(card: View) {
        listOf(
            binding.emptyStateLayout.root,
            binding.confirmLocationLayout.root,
            binding.nonServiceableLayout.root
        ).forEach { it.isVisible = it == card }
    }

    fun setTooltipLayerVisible(visible: Boolean) {
        if (::tooltipLayerView.isInitialized) {
            tooltipLayerView.isVisible = visible
            // Tooltips belong to the last lookup; a new one draws its own.
            if (!visible) tooltipLayerView.removeAllViews()
        }
    }

    /**
     * Moves the camera to the pin. Before the map is laid out the move fails; it is retried
     * [RETRY_DELAY_MS] later, up to [MAX_ATTEMPTS] times. The camera's idle callback then looks
     * up the address.
     */
    fun moveToPinLocationWithRetry(attempt: Int) {
        val target = pinLatLng ?: return
        val map = googleMap
        val moved = map != null && try {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, PIN_ZOOM))
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (!moved && attempt < MAX_ATTEMPTS) {
            view?.postDelayed(MapIndexRunnable(this, attempt, 1), RETRY_DELAY_MS)
        }
    }

    /**
     * Records the camera's target as the last resolved point; retried like
     * [moveToPinLocationWithRetry] while the map has no camera yet.
     */
    fun getCameraPositionWithRetry(attempt: Int) {
        val target = googleMap?.cameraPosition?.target
        if (target != null) {
            previousLatLng = target
        } else if (attempt < MAX_ATTEMPTS) {
            view?.postDelayed(MapIndexRunnable(this, attempt, 0), RETRY_DELAY_MS)
        }
    }

    /**
     * The my-location layer's fix: the pin follows it once, when the screen was opened without
     * an address.
     */
    fun onLocationUpdated(location: Location) {
        if (pinLatLng == null && !hasMovedToDeviceLocation) {
            hasMovedToDeviceLocation = true
            pinLatLng = LatLng(location.latitude, location.longitude)
            moveToPinLocationWithRetry(0)
        }
    }

    /**
     * Asks the host activity for one device fix and puts the pin there. When no fix comes, the
     * address search opens so the user can pick the place.
     */
    fun detectUserLocation() {
        val locationActivity = activity as? BaseLocationActivity<*> ?: return
        locationActivity.detectLocation(
            object : LocationListener {
                override fun onStart() {
                    updateState(0)
                }

                override fun onStop() {
                    // Nothing to release: the request is one-shot.
                }

                override fun onFailure() {
                    openAddressSearch(context?.getString(com.calvizo.consumerappsdk.R.string.change_location) ?: return)
                }

                override fun onTimeout() {
                    openAddressSearch(context?.getString(com.calvizo.consumerappsdk.R.string.change_location) ?: return)
                }

                override fun onLocationReceived(location: Location) {
                    if (!isInCreatedState()) return
                    useSavedAddress = false
                    hasMovedToDeviceLocation = true
                    pinLatLng = LatLng(location.latitude, location.longitude)
                    moveToPinLocationWithRetry(0)
                }
            },
            LocationUpdateType.ONE_SHOT
        )
    }

    /**
     * Opens the address search with [resetAddress] as its title; its result comes back through
     * the map activity's new intent (see [onSearchResult]).
     */
    fun openAddressSearch(resetAddress: String) {
        val context = context ?: return
        AddressUtils.openAddressSearch(
            context = context,
            type = AddressSelectionType.SOURCE_MAP,
            title = resetAddress,
            addressId = addressId,
            queryMeta = queryMeta
        )
    }

    /** A place picked in the search: the screen takes its extras and the pin moves there. */
    fun onSearchResult(bundle: Bundle) {
        readArguments(bundle)
        selectedPolygon = null
        moveToPinLocationWithRetry(0)
    }

    fun updateAddressText(title: String, description: String) {
        binding.confirmLocationLayout.titleText.text = title
        binding.confirmLocationLayout.subtitleText.text = description
    }

    fun showConfirmButton() {
        binding.confirmLocationLayout.confirmButton.isVisible = true
    }

    /**
     * Keeps the looked-up address (for the details sheet and the confirm step) at the point under
     * the pin.
     */
    fun onAddressResolved(response: ApiLocationInfoResponse, displayAddress: DisplayAddressModel) {
        val latLng = currentLatLng ?: return
        address = (address ?: Address(lon = latLng.longitude, lat = latLng.latitude)).apply {
            lat = latLng.latitude
            lon = latLng.longitude
            displayAddressLine = displayAddress.addressLine
            locality = response.locality
            city = response.city
            aliasId = response.aliasId
            apiLocationInfoResponse = response
        }
        getCameraPositionWithRetry(0)
    }

    /**
     * Confirms the pin's address: the app location moves there and the map screen closes with
     * the address-changed result.
     */
    fun onConfirmLocationClicked() {
        val confirmedAddress = address ?: return
        AddressUtils.updateAppLocation(
            confirmedAddress,
            entrySource,
            FetchConfigState.MANUAL_LOCATION_UPDATE
        )
        activity?.let { hostActivity ->
            hostActivity.setResult(
                MapActivity.ADDRESS_CHANGED,
                android.content.Intent().putExtras(Bundle().apply { putSerializable("map_entry_source", entrySource) })
            )
            hostActivity.finish()
        }
    }

    fun trackMapClick(clickSource: MapClickSource) {
        SafeAnalytics.logEvent(
            hashMapOf(
                "event_name" to "Map Clicked",
                "click_source" to clickSource.name,
                "entry_source" to (source ?: entrySource?.name),
                "latitude" to currentLatLng?.latitude,
                "longitude" to currentLatLng?.longitude
            )
        )
    }
}
