/*
 * Lets the user pick a point by panning a map and sends the map's centre coordinates through
 * ShareLocationVM, returning the answer to the caller as an activity result. onCreate binds views
 * and reads the intent extras. It also builds the fused location client with its one-shot
 * callback, creates the view model and its observer, and asks the map fragment for its map.
 * onStart checks the location permission and fetches the last known location; if none is
 * available, it either checks location settings or requests a single fresh update. The first fix
 * jumps and animates the camera, reveals the map and pin, and builds the bottom sheet; later fixes
 * only animate, with isFirstTime and uiUpdateRequested shared across these callbacks to decide
 * whether a fix moves the camera.
 */
package com.zomato.chatsdk.activities

import android.content.res.ColorStateList
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Observer
import com.zomato.lifecycle.ValueObserver
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.calvizo.calvizoCommonsKit.base.gms.MapReadyCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.utils.LocationUtils
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.chatsdk.viewmodels.ShareLocationVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.io.Serializable

internal class ChatSdkShareLocationActivity : BaseAppCompactActivity() {

    /**
     * Null until the map fragment delivers its map through onMapReady; a location fix that arrives
     * earlier makes updateCurrentLocationToUI finish the activity.
     */
    private var map: GoogleMap? = null
    private lateinit var mapview: View
    private var locationService: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Carries, across the asynchronous fallback paths of fetchLastLocation, whether the fix that
     * eventually arrives should move the camera; the location callback clears it after one fix.
     */
    private var uiUpdateRequested = false
    private lateinit var progressBar: ProgressBar
    /**
     * True until the first fix has been shown. It selects the jump-plus-animation camera path and
     * the one-time reveal in postMapAnimateCamera, and is passed as shouldUpdateUi from onStart,
     * so returning to the screen later does not recenter the map.
     */
    private var isFirstTime: Boolean = true
    private lateinit var pinMapPin: ZRoundedImageView
    private lateinit var myLocation: ZIconFontTextView
    private lateinit var bottomSheetTitle: ZTextView
    private lateinit var bottomSheetEditText: EditText
    private lateinit var sendLocationButton: ZButton
    private lateinit var shareLocationProgressBar: ProgressBar
    private lateinit var sendLocationButtonContainer: LinearLayout
    private lateinit var noContentView: ChatSDKNoContentView
    private lateinit var backArrow: ZIconFontTextView
    private var conversationID: String? = null
    private var replyData: ReplyData? = null
    private var data: ShareLocationFragmentData? = null
    private var viewModel: ShareLocationVM? = null
    /**
     * Prefilled into the bottom sheet's text field; the edited text is handed back in the success
     * result.
     */
    private var initialInputText: String = ""

    /**
     * Used for every fix after the first: a single animation to bearing FINAL_BEARING (0) and zoom
     * FINAL_ZOOM_LEVEL (17), without the initial jump.
     */
    private fun animateCameraToLatLng(map: GoogleMap, lng: LatLng) {
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(lng)
                    .bearing(FINAL_BEARING)
                    .zoom(FINAL_ZOOM_LEVEL)
                    .build(),
            ),
        )
    }

    /**
     * Asks LocationUtils for the last known location through the fused client; nothing happens
     * while the client is null. shouldUpdateUi decides whether a returned location moves the
     * camera.
     */
    private fun fetchLastLocation(shouldUpdateUi: Boolean) {
        locationService?.let {
            with(LocationUtils) { this@ChatSdkShareLocationActivity.requestLastLocation(
                object : LocationUtils.LastLocationListener {
                    override fun onLocation(location: Location) {
                        if (shouldUpdateUi) {
                            updateCurrentLocationToUI(location)
                        }
                    }

                    // No last location: the flag is stored first so that the later fix, which
                    // arrives through another path, still knows whether to update the UI.
                    override fun onFailure() {
                        uiUpdateRequested = shouldUpdateUi
                        val isEnabled = with(LocationUtils) { ChatSdkManager.application.isGpsEnabled() }

                        // With GPS off, only the settings check runs, and only while the activity
                        // is alive; a RESULT_OK for request code 2 in onActivityResult then
                        // fetches again. With GPS on, a fresh update is requested instead.
                        if (!isEnabled) {
                            if (!isFinishing && !isDestroyed) {
                                with(LocationUtils) { this@ChatSdkShareLocationActivity.checkLocationSettings2() }
                            }
                        } else {
                            getLocationUpdates()
                        }
                    }
                },
                it,
            ) }
        }
    }

    /**
     * Updates are delivered on the main looper because the callback touches views; nothing is
     * requested if either the shared request or the callback is null.
     */
    private fun getLocationUpdates() {
        try {
            if (LocationUtils.locationRequest != null && locationCallback != null) {
                locationService?.requestLocationUpdates(
                    LocationUtils.locationRequest!!,
                    locationCallback!!,
                    Looper.getMainLooper(),
                )
            }
        } catch (exception: SecurityException) {
            // Thrown when location permission is missing at call time; the failure is only
            // tracked, so the screen keeps waiting without a fix.
            ChatEventTracker.trackEventWithTags("LOCATION_SECURITY_EXCEPTION", exception.message)
        }
    }

    private fun initLocationService() {
        locationService = LocationServices.getFusedLocationProviderClient(this)
        // Acts as a one-shot listener: the first non-null fix removes the updates, while a result
        // with no location is ignored and updates continue.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                if (location != null) {
                    locationCallback?.let {
                        locationService?.removeLocationUpdates(it)
                    }
                    if (uiUpdateRequested) {
                        updateCurrentLocationToUI(location)
                    }
                    // Cleared after every delivered fix, so a later fix moves the camera only if a
                    // new request sets it again.
                    uiUpdateRequested = false
                }
            }
        }
    }

    /**
     * First-fix path: the camera jumps to the target rotated to INITIAL_BEARING (-45) at
     * INITIAL_ZOOM_LEVEL (16). Then one animation turns the bearing back to 0 over 500 ms, and
     * another zooms to 17 over 1000 ms.
     */
    private fun moveCameraToNewLatLng(map: GoogleMap, lng: LatLng) {
        val bearingCameraPosition = CameraPosition.Builder()
            .target(lng)
            .bearing(INITIAL_BEARING)
            .zoom(INITIAL_ZOOM_LEVEL)
            .build()

        map.moveCamera(CameraUpdateFactory.newCameraPosition(bearingCameraPosition))

        val bearingResetCameraPosition = CameraPosition.Builder()
            .target(lng)
            .bearing(FINAL_BEARING)
            .build()

        val zoomCameraPosition = CameraPosition.Builder()
            .target(lng)
            .zoom(FINAL_ZOOM_LEVEL)
            .build()

        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(bearingResetCameraPosition),
            CAMERA_ROTATE_ANIMATION_TIME,
            null,
        )

        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(zoomCameraPosition),
            CAMERA_ZOOM_ANIMATION_TIME,
            null,
        )

        // Runs right after the animations are started, not when they end.
        postMapAnimateCamera()
    }

    // On the first location, reveal the map and drop the pin with a bounce.
    private fun postMapAnimateCamera() {
        // isFirstTime is cleared here, so this block and setupBottomSheet run at most once per
        // activity instance, and later fixes go through animateCameraToLatLng.
        if (isFirstTime) {
            progressBar.visibility = View.GONE
            isFirstTime = false
            mapview.visibility = View.VISIBLE
            pinMapPin.visibility = View.VISIBLE
            myLocation.visibility = View.VISIBLE
            setupBottomSheet()

            // The pin starts 200 px above its resting place and falls back to 0 over 1000 ms with
            // a bounce.
            pinMapPin.translationY = -200f
            pinMapPin.animate()?.apply {
                interpolator = BounceInterpolator()
                translationY(0f)
                duration = 1000
                start()
            }
        }
    }

    private fun setBackgroundColor() {
        sendLocationButtonContainer.setBackgroundColor(
            ViewUtils.resolveColorToken(
                this,
                ColorToken.COLOR_BACKGROUND_PRIMARY,
            ),
        )
    }

    /**
     * Called from onStart. Without permission, the dialog is shown and nothing is fetched; with
     * it, only the first start moves the camera, because isFirstTime is false afterwards.
     */
    private fun setCurrentLocation() {
        if (!PermissionUtils.hasLocationPermission()) {
            showLocationPermissionDialog()
        } else {
            fetchLastLocation(isFirstTime)
        }
    }

    /**
     * Zoom and tilt gestures are off while panning stays on, so the user positions the map by
     * dragging. Zoom stays where the camera code sets it, bounded by MIN_ZOOM_LEVEL 10 and
     * MAX_ZOOM_LEVEL 22.
     */
    private fun setMapProperties(map: GoogleMap) {
        val uiSettings = map.uiSettings
        uiSettings.isZoomGesturesEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        map.isIndoorEnabled = false
        map.isTrafficEnabled = false
        // The bottom padding, sushi_spacing_nano converted from dp to px, shifts the map's centre
        // slightly upward, and with it the camera target that onSendLocationClicked sends.
        map.setPadding(
            0,
            0,
            0,
            ViewUtils.dpToPx(
                this,
                ChatUiKit.getDimension(R.dimen.sushi_spacing_nano),
            ),
        )
        map.setMaxZoomPreference(MAX_ZOOM_LEVEL)
        map.setMinZoomPreference(MIN_ZOOM_LEVEL)
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.one_support_map_home))
    }

    private fun setupAppBar() {
        backArrow.setOnClickListener { onAppBarBackClicked(it) }
        ViewUtils.setIconData(
            backArrow,
            ZIconData.getIconData(
                ResourceUtils.getString(R.string.icon_font_back),
                R.color.sushi_black,
            ),
        )
    }

    /**
     * Built once, from postMapAnimateCamera, so the title, text field and send button appear only
     * after the first fix.
     */
    private fun setupBottomSheet() {
        ViewUtils.setTextData(
            bottomSheetTitle,
            ZTextData.Companion.create(
                15,
                textData = data?.bottomTitle,
                typeIndex = R.attr.color_text_primary,
                colorRes = R.color.sushi_grey_800,
            ),
        )
        bottomSheetEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ResourceUtils.getDimensionOffset(ZTextView.getTextSizeDimen(14)).toFloat(),
        )

        // Falls back to the SDK's default placeholder string when the data or its placeholder text
        // is missing; the hint colour falls back the same way to the default text colour.
        val placeHolderText = data?.placeholderText?.text ?: ChatUiKit.getString(R.string.chat_sdk_share_location_placeholder_text)
        bottomSheetEditText.hint = placeHolderText
        bottomSheetEditText.setHintTextColor(
            ViewUtils.resolveColorData(this, data?.placeholderText?.color)
                ?: ColorTokenResolver.getColor(this, ColorToken.COLOR_TEXT_DEFAULT),
        )
        bottomSheetEditText.setTextColor(ColorTokenResolver.getColor(this, ColorToken.COLOR_TEXT_DEFAULT))
        ViewUtils.setRoundedBackgroundWithStroke(
            bottomSheetEditText,
            backgroundColor = ColorTokenResolver.getColor(this, ColorToken.COLOR_SURFACE_PRIMARY),
            radius = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_mini),
            strokeColor = ThemeUtils.getColor(this, R.color.sushi_grey_400),
            strokeWidth = AtomicLibInit.getDimensionOffset(R.dimen.border_stroke_width),
        )
        bottomSheetEditText.setText(initialInputText)

        sendLocationButton.setOnClickListener { onSendLocationClicked(it) }
        // apply writes the defaults into data's own button object, so the later reapply in
        // onShareLocationResult reuses the same filled-in values; with no button data, null is
        // passed.
        ZButton.applyButtonData(
            sendLocationButton,
            data?.shareLocationButton?.apply {
                // Fall back to defaults for unset button properties.
                type = type ?: "solid"
                size = size ?: "large"
                bgColor = bgColor ?: ChatUiKit.getAccentColor()
            },
        )
        ViewUtils.setCornerRadius(
            0,
            ChatUiKit.getDimension(R.dimen.sushi_corner_radius),
            sendLocationButtonContainer,
        )
        sendLocationButtonContainer.visibility = View.VISIBLE
    }

    private fun setupMap() {
        // The map arrives asynchronously, and mapview stays invisible until postMapAnimateCamera
        // shows it after the first fix. If the fragment is missing or of another type, no map is
        // requested and map stays null.
        val customMapFragment = (supportFragmentManager.findFragmentById(R.id.mapview) as? CustomMapFragment)
        mapview.visibility = View.INVISIBLE
        customMapFragment?.getMapAsync(MapReadyCallback(this, 2))

        myLocation.backgroundTintList = ColorStateList.valueOf(
            ThemeUtils.getColor(myLocation.context, R.color.sushi_white)
        )
        myLocation.setOnClickListener { onMyLocationClicked(it) }
    }

    private fun setupNoContentView() {
        // The retry-exceeded state is set up front; onStart and updateCurrentLocationToUI skip all
        // location work while this view is visible.
        noContentView.setData(StatusTextCurator.buildRetryExceededState())
        // Tints the loading spinner, shown until the first fix, with the accent colour.
        progressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKit.resolveAccentColor(
                    this,
                ),
                BlendModeCompat.SRC_ATOP,
            ),
        )
    }

    private fun setupObservers() {
        viewModel?.let {
            // Every status emitted by locationData goes to onShareLocationResult; if locationData
            // is null, nothing is observed. setupVM must run first, or viewModel is still null
            // here.
            it.locationData?.observeWithOwner(this, ValueObserver { response -> onShareLocationResult(response) })
        }
    }

    private fun setupVM() {
        val locationRepo = ShareLocationRepo(
            RetrofitHelper.createRetrofitService(ChatCoreLocationApiService::class.java, "CHAT"),
        )

        // The provider scopes the view model to this activity, so after a configuration change the
        // existing instance is returned, and the new factory and repo go unused.
        viewModel = ShareLocationVM.ShareLocationVMFactory(conversationID, locationRepo).let {
            ViewModelProvider(this, it).get(ShareLocationVM::class.java)
        }
    }

    private fun showCurrentLocationPointer(map: GoogleMap) {
        // The my-location dot is enabled only when both the permission and device location are on;
        // without a LocationManager, the map setting is left unchanged.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        if (locationManager != null) {
            val isLocationEnabled = PermissionUtils.hasLocationPermission() &&
                LocationManagerCompat.isLocationEnabled(locationManager)
            map.isMyLocationEnabled = isLocationEnabled
        }
    }

    /**
     * Primary click always closes the screen; secondary click closes it only when shouldShowDialog
     * is true.
     */
    private fun showLocationPermissionDialog() {
        PermissionUtils.showLocationPermissionDialog(
            this,
            object : PermissionUtils.PermissionInteraction {
                override fun onPrimaryClick() {
                    finish()
                }

                override fun onSecondaryClick(shouldShowDialog: Boolean) {
                    if (shouldShowDialog) finish()
                }
            },
        )
    }

    private fun updateCurrentLocationToUI(location: Location) {
        // Returns silently while the no-content state is shown.
        if (noContentView.visibility == View.VISIBLE) {
            return
        }
        map?.let {
            if (isFirstTime) {
                moveCameraToNewLatLng(it, LatLng(location.latitude, location.longitude))
            } else {
                animateCameraToLatLng(it, LatLng(location.latitude, location.longitude))
            }
        } ?: run {
            ChatEventTracker.trackEventWithTags("EXITING_MAP_NOT_INITIALIZED")
            ChatViewUtils.showToast(this, ResourceUtils.getString(R.string.chat_sdk_retry_toast))
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 equals REQUEST_CHECK_SETTINGS. On RESULT_OK, the fetch is retried with
        // the flag saved in onFailure; any other result is only tracked, and the screen keeps
        // waiting.
        if (requestCode == 2) {
            when (resultCode) {
                RESULT_OK -> {
                    fetchLastLocation(uiUpdateRequested)
                }

                else -> ChatEventTracker.trackEventWithTags(
                    "LOCATION_SETTING_DENIED",
                    TAG,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound before any setup call because each setup step reads them.
        setContentView(R.layout.share_location_activity)

        progressBar = findViewById(R.id.progressBar)
        mapview = findViewById(R.id.mapview)
        pinMapPin = findViewById(R.id.pinMapPin)
        myLocation = findViewById(R.id.my_location)
        bottomSheetTitle = findViewById(R.id.bottom_sheet_title)
        bottomSheetEditText = findViewById(R.id.bottom_sheet_edittext)
        sendLocationButton = findViewById(R.id.send_location_button)
        shareLocationProgressBar = findViewById(R.id.share_location_progress_bar)
        sendLocationButtonContainer = findViewById(R.id.send_location_button_container)
        noContentView = findViewById(R.id.noContentView)
        backArrow = findViewById(R.id.back_arrow)

        // All extras are optional: a missing DATA or REPLY_DATA, or an extra of another type,
        // becomes null, and missing input text becomes an empty string.
        conversationID = intent.getStringExtra("EXTRA_CONVERSATION_ID")

        data = intent.getSerializableExtra(DATA) as? ShareLocationFragmentData

        replyData = intent.getSerializableExtra(REPLY_DATA) as? ReplyData

        initialInputText = intent.getStringExtra(INITIAL_INPUT_TEXT) ?: ""

        // Order matters: the location client and callback must exist before onStart can fetch, and
        // the view model must exist before setupObservers subscribes to it.
        setBackgroundColor()
        initLocationService()
        setupVM()
        setupObservers()
        setupAppBar()
        setupNoContentView()
        setupMap()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {
                // Treated as granted only when exactly one result came back and the permission
                // check passes; the first fetch then runs with isFirstTime.
                if (grantResults.size == 1 && PermissionUtils.hasLocationPermission()) {
                    fetchLastLocation(isFirstTime)
                    ChatEventTracker.trackEventWithTags(
                        "LOCATION_PERMISSION_GRANTED",
                        TAG,
                    )
                } else {
                    // Any other outcome records that the permission was asked for and closes the
                    // screen.
                    PermissionUtils.markPermissionRequested(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    ChatEventTracker.trackEventWithTags(
                        "LOCATION_PERMISSION_DENIED",
                        TAG,
                    )
                    finish()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Every return to the foreground rechecks the permission before fetching, unless the
        // no-content state is shown.
        if (noContentView.visibility != View.VISIBLE) {
            setCurrentLocation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending one-shot request so no fix is delivered while stopped; onStart
        // fetches again.
        locationCallback?.let { locationService?.removeLocationUpdates(it) }
    }

    private fun onSendLocationClicked(view: View) {
        // Without a camera target, nothing is sent and the user sees no message; the tracker
        // records which of map, position or target was null.
        if (map?.cameraPosition?.target == null) {
            ChatEventTracker.trackCustomEvent(
                "API_DATA_NOT_AVAILABLE",
                mapOf(
                    "functionName" to "sendLocationButtonOnClick",
                    "isMapNull" to (map == null).toString(),
                    "isCameraPositionNull" to (map?.cameraPosition == null).toString(),
                    "LOCATION_TARGET_NULL" to (map?.cameraPosition?.target == null).toString(),
                ),
            )
            return
        }

        val latAndLong = map?.cameraPosition?.target

        latAndLong?.let {
            // Sends the coordinates the user panned the map to, not the device's own location; the
            // outcome arrives through the observer set in setupObservers.
            viewModel?.loadLocationData(it.latitude, it.longitude)
        }
    }

    private fun onAppBarBackClicked(view: View) {
        // Back is handled first; then the keyboard opened for the text field is hidden and the tap
        // is tracked.
        onBackPressed()
        ChatViewUtils.hideKeyboardInActivity(this, this)
        ChatEventTracker.trackEventWithTags("LOCATION_ON_BACK_PRESSED")
    }

    private fun onMyLocationClicked(view: View) {
        ChatEventTracker.trackEventWithTags("LOCATION_MY_LOCATION_CLICKED")
        // Always moves the camera, even if the last location is unchanged, since shouldUpdateUi is
        // true.
        fetchLastLocation(shouldUpdateUi = true)
    }

    private fun onMapReady(map: GoogleMap) {
        // Stored before any fix can use it; the camera is not moved here and waits for the first
        // location.
        this.map = map
        setMapProperties(map)
        map.let {
            showCurrentLocationPointer(it)
        }
    }

    fun onShareLocationResult(api: ApiResponse<*>) {
        // Every status starts from the idle button with the spinner hidden, so an ERROR after
        // LOADING brings the button text back.
        ZButton.applyButtonData(sendLocationButton, data?.shareLocationButton)
        shareLocationProgressBar.visibility = View.GONE
        when (api.status) {
            ChatCoreApiStatus.LOADING -> {
                sendLocationButton.text = ""
                shareLocationProgressBar.visibility = View.VISIBLE
            }
            ChatCoreApiStatus.SUCCESS -> {
                val intent = Intent()
                // api.data is cast to Serializable and returned as DATA under RESULT_CODE_SUCCESS
                // (11). It goes together with the current text, the incoming reply data and the
                // quick-reply pill id passed through from the launching intent (-1 when absent).
                intent.putExtra(DATA, api.data as Serializable?)
                intent.putExtra(INITIAL_INPUT_TEXT, bottomSheetEditText.text.toString())
                intent.putExtra(REPLY_DATA, replyData)
                intent.putExtra("QUICK_REPLY_PILL_ID", getIntent().getIntExtra("QUICK_REPLY_PILL_ID", -1))
                setResult(RESULT_CODE_SUCCESS, intent)
                finish()
            }
            ChatCoreApiStatus.ERROR -> {
                ChatViewUtils.showToast(this, ChatUiKit.getString(R.string.chat_sdk_retry_toast))
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                // For a logout error, result code 1 is returned with no data and the screen
                // closes.
                setResult(1)
                finish()
            }
        }
    }

    companion object {
        const val TAG = "ChatSdkShareLocationActivity"

        /** The screen's three clicks (back arrow, my-location button, send button), for ShareLocationClickListener. */
        @JvmStatic
        fun onAppBarBackClicked(activity: ChatSdkShareLocationActivity, view: View) = activity.onAppBarBackClicked(view)

        @JvmStatic
        fun onCurrentLocationClicked(activity: ChatSdkShareLocationActivity, view: View) = activity.onMyLocationClicked(view)

        /**
         * The send handler reads the map's camera target, so it does nothing until the map is
         * ready.
         */
        @JvmStatic
        fun onShareClicked(activity: ChatSdkShareLocationActivity, view: View) = activity.onSendLocationClicked(view)

        /**
         * The map of [CustomMapFragment] is ready: MapReadyCallback (of any type other than 0 and 1)
         * hands it to the activity that asked for it.
         */
        @JvmStatic
        fun onShareLocationMapReady(activity: ChatSdkShareLocationActivity, googleMap: GoogleMap) {
            activity.onMapReady(googleMap)
        }
        /**
         * Keys used both to read the launch extras and to write the success result.
         */
        const val DATA = "DATA"
        const val REPLY_DATA = "REPLY_DATA"
        const val INITIAL_INPUT_TEXT = "INITIAL_INPUT_TEXT"
        const val LOCATION_WAIT_TIME: Long = 5000
        /**
         * The first fix starts at zoom 16 and animates to 17; the map is kept within 10 to 22.
         */
        private var INITIAL_ZOOM_LEVEL: Float = 16f
        private var FINAL_ZOOM_LEVEL: Float = 17f
        private var MAX_ZOOM_LEVEL: Float = 22f
        private var MIN_ZOOM_LEVEL: Float = 10f
        /**
         * The first fix starts rotated by -45 degrees and turns back to north-up (0).
         */
        private const val INITIAL_BEARING = -45f
        private const val FINAL_BEARING = 0f
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val LOCATION_PERMISSION_REQUEST = 1
        /**
         * Request code of the location settings prompt; its answer is handled in
         * onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 2
        /**
         * Returned with the DATA, INITIAL_INPUT_TEXT and REPLY_DATA extras; the logout case uses 1
         * instead.
         */
        const val RESULT_CODE_SUCCESS = 11

        /**
         * Durations in milliseconds of the two first-fix camera animations.
         */
        const val CAMERA_ZOOM_ANIMATION_TIME = 1000
        const val CAMERA_ROTATE_ANIMATION_TIME = 500
    }
}
