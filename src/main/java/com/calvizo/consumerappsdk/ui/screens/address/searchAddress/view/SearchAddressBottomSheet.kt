/*
 * Shows a bottom sheet where the user picks a delivery location from saved addresses, recent
 * searches, typed place suggestions or the device's detected position, and then either opens the
 * map screen or updates the app location and closes. initViews wires the search bar, the list and
 * the LiveData observers of SearchAddressViewModel, then starts the address and location-info
 * fetches. Typed text goes to fetchLocationSuggestions with a lazily made Places client, and the
 * view model's sections are fed into LocationAdapter. Row callbacks and generic actions route to
 * handleAddressSelection, openMap, openSuggestedPlace or detectCurrentLocation, and most of them
 * are tagged by trackSearchEvent first. sectionsConfig.isDismissible decides whether cancelling,
 * dragging, the cross button and outside touches may close the sheet, and finishSheet both
 * dismisses the sheet and finishes a hosting SearchAddressActivity.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.ui.DialogPersistenceConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdTextChangeListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewExtensions
import com.calvizo.commonWidgetizedUiKit.models.actions.PerformAddressOperation
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.BottomSheetSearchAddressBinding
import com.calvizo.consumerappsdk.ui.base.BaseBottomSheetFragment
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerItemData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.GooglePlacesLocationObject
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressListener
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.BaseAddressSectionConfig
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchActivityStarterConfig
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchAddressViewModel
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.models.LocationInfoResponseWrapper
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.preferences.PreferencesManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.action.ActionManager
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenMapActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import payments.zomato.paymentkit.ui.setVisible

/**
 * Row callbacks from LocationAdapter and generic actions from ActionHandler2 both land in this
 * class. Through DialogPersistenceConfig the sheet asks to be kept when an action fires, but not
 * when previous or new dialogs are handled.
 */
class SearchAddressBottomSheet :
    BaseBottomSheetFragment<BottomSheetSearchAddressBinding>(),
    LocationAdapter.Listener,
    ActionHandler2,
    DialogPersistenceConfig {

    /**
     * Stays null until initViews builds it, so the spacing provider, getViewTypeAt and
     * setInfoLoader all reach it through null checks and do nothing before then.
     */
    var adapter: LocationAdapter? = null
    /**
     * Holds the latest search bar text. trackSearchEvent sends it as search_input_keyword with
     * every event, so it is empty until the user types.
     */
    var searchKeyword: String = ""
    /**
     * Each of the four lazies calls SearchAddressSupplier with this fragment and a fixed index,
     * then casts the result. The value is resolved on first read and cached for the sheet's
     * lifetime. Index 0 yields the starter config, and the nullable cast allows it to be absent.
     */
    private val configLazy: Lazy<SearchActivityStarterConfig?> =
        lazy { SearchAddressSupplier(this, 0)() as SearchActivityStarterConfig? }
    /**
     * Passed as queryMeta to every map screen this sheet opens, and handed to the view model as
     * pageSource in initViews.
     */
    private val searchSourceLazy: Lazy<String?> =
        lazy { SearchAddressSupplier(this, 1)() as String? }
    /**
     * Fraction of the screen height. Both getPeekHeight and the root height in initViews multiply
     * by it, so the peek and the laid-out sheet stay the same size.
     */
    private val heightRatioLazy: Lazy<Float> =
        lazy { SearchAddressSupplier(this, 2)() as Float }
    private val viewModelLazy: Lazy<SearchAddressViewModel> =
        lazy { SearchAddressSupplier(this, 3)() as SearchAddressViewModel }

    /**
     * shouldPersistOnActionTrigger reads this fixed value, so the sheet asks to be kept when an
     * action is triggered from it.
     */
    private val persistOnActionTrigger = true
    override val shouldPersistOnActionTrigger: Boolean
        get() = persistOnActionTrigger

    /**
     * These three flags are fixed at false, so this sheet makes no request to persist other
     * dialogs or to outlive a newly opened dialog.
     */
    override val shouldPersistPreviousDialogs: Boolean
        get() = false
    override val shouldPersistOnNewDialogOpen: Boolean
        get() = false
    override val shouldDismissOnNewPageOpen: Boolean
        get() = false

    /**
     * Null whenever searchConfig is null. Checks below compare with == true or == false, so a null
     * config counts as not dismissible and also fails the == false test that blocks outside
     * touches.
     */
    val sectionsConfig: BaseAddressSectionConfig? get() = searchConfig?.sectionsConfig

    val viewModel: SearchAddressViewModel by viewModelLazy
    val searchConfig: SearchActivityStarterConfig? by configLazy

    /** The Places client that the typed query's suggestions are asked of; made on first use. */
    val placesClient: PlacesClient by lazy { Places.createClient(requireContext().applicationContext) }

    /**
     * Only the "import_address" banner type starts the import flow. Every other banner is passed
     * to AddressUtils.handleClickActions.
     */
    override fun onBannerClicked(bannerItemData: BannerItemData) {
        if (bannerItemData.type == "import_address") {
            onImportAddressClicked()
        } else {
            AddressUtils.handleClickActions(context, bannerItemData)
        }
    }

    /**
     * If the "far_away_flow_cart" feature is enabled and a current address id is set (anything
     * other than -1), the far-away prompt action is shown. Otherwise the map opens with openMap's
     * defaults, because null data is passed.
     */
    override fun onCurrentLocationClicked() {
        if ("far_away_flow_cart" in ConfigCall.primaryConfigResponse?.enabledFeatures.orEmpty() &&
            LocationHelper.getCurrentAddressId() != -1
        ) {
            ActionManager.handleActions(
                activity,
                listOf(AddressUtils.buildFarAwayAddressPromptAction(searchConfig?.source)),
            )
        } else {
            openMap(null)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetSearchAddressBinding
        get() = BottomSheetSearchAddressBinding::inflate

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    /**
     * Shows a loader on the row whose id matches the address, then asks the view model for share
     * data. The answer arrives through shareAddressResult, and handleShareEvent clears that same
     * row's loader.
     */
    override fun onAddressSelected(data: Address) {
        setInfoLoader(
            UpdateLoaderButtonData(
                showLoader = true,
                snippetId = data.id.toString(),
            ),
        )
        viewModel.fetchShareAddressData(data.id)
        val map = hashMapOf<String, Any?>(
            "event_name" to "Share Address Clicked",
            "label" to data.labelId,
            "address_id" to data.id,
        )
        SafeAnalytics.logEventLegacy(map)
    }

    /**
     * A non-dismissible sheet stays open and shows a toast asking the user to select a location.
     */
    override fun dismissDialog() {
        if (sectionsConfig?.isDismissible == true) {
            super.dismissDialog()
            finishSheet()
        } else {
            CalvizoUiHelpers.showToast(R.string.please_select_location, 0, "getString(...)")
        }
    }

    /**
     * Tracked as type 2. The detected location is reused only when a current location exists, a
     * location-info response is present and no warning type is configured; any other case detects
     * the location again and opens the map.
     */
    override fun onRetryClicked() {
        trackSearchEvent(2, null)
        if (LocationAddressHelper.currentLocation != null &&
            viewModel.locationInfoEvent.value?.response != null &&
            sectionsConfig?.warningType == null
        ) {
            // A latitude or longitude of exactly 0.0 counts as no location. For example, a current
            // location of (12.9, 0.0) yields a null address, and the code falls back to
            // detectCurrentLocation.
            val address =
                LocationAddressHelper.currentLocation?.takeIf { it.longitude != 0.0 && it.latitude != 0.0 }
                    ?.let { loc ->
                        viewModel.locationInfoEvent.value?.response?.displayAddress?.let { displayAddress ->
                            // Type 2 marks an address coming from the detected location.
                            Address(
                                lat = loc.latitude,
                                lon = loc.longitude,
                                addressType = 2,
                            ).apply {
                                displayLineFirst = displayAddress.title
                                displayLineSecond = displayAddress.description
                                displayAddressLine = displayAddress.addressLine
                            }.apply {
                                location_info = apiLocationInfoResponse?.locationInfo
                                city = apiLocationInfoResponse?.city
                                locality = apiLocationInfoResponse?.locality
                            }
                        }
                    }
            if (address != null) {
                // onAddressEdited goes on to handleAddressSelection only when the address's type
                // is 1, 12, 15 or 2.
                onAddressEdited(address)
            } else {
                detectCurrentLocation(shouldOpenMap = true)
            }
        } else {
            detectCurrentLocation(shouldOpenMap = true)
        }
    }

    /**
     * For example, a 2000 px screen with a ratio of 0.9 gives a peek of 1800 px. The product is
     * truncated toward zero by toInt.
     */
    override fun getPeekHeight(): Int {
        val baseHeight = DeviceDetails.getScreenHeight()
        return (baseHeight * heightRatioLazy.value).toInt()
    }

    /**
     * Cancelling and dragging both follow isDismissible, so a sheet that is not dismissible can be
     * closed neither by back or outside touch nor by swiping.
     */
    override fun applyBehavior(mBehavior: BottomSheetBehavior<View>) {
        super.applyBehavior(mBehavior)
        setCancelable(sectionsConfig?.isDismissible == true)
        mBehavior.isDraggable = sectionsConfig?.isDismissible == true
    }

    /**
     * Spacing is worked out for each position at layout time from the view types of the item and
     * its neighbours, and those view types are read from the current adapter items.
     */
    private val rvDecor =
        SpacingItemDecoration(
            object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacing(
                    position: Int,
                    view: View,
                    parent: RecyclerView,
                ): SpacingConfiguration {
                    // Read only for items that implement SpacingConfigurationHolder. Only view
                    // type 16 uses it below; out-of-range positions give null.
                    val spacingConfiguration =
                        (
                            adapter?.takeIf { position >= 0 && position < it.items.size }?.items?.get(position)
                                as? SpacingConfigurationHolder
                        )?.spacingConfiguration
                    // The numbers below are the item view types of LocationAdapter.
                    return object : SpacingConfiguration {
                        override fun getLeftSpacing(): Int = 0

                        override fun getRightSpacing(): Int = 0

                        /**
                         * For types 0, 13 and 14, the top gap is dropped when a type 2 item comes
                         * just before, because type 2 already adds its own bottom gap. For
                         * example, type 13 after type 2 gets 0 on top and sushi_spacing_base below
                         * the type 2 item. The first item has a previous type of null, which is
                         * not 2, so it gets the gap.
                         */
                        override fun getTopSpacing(): Int {
                                val previousViewType = getViewTypeAt(position - 1)
                                val currentViewType = getViewTypeAt(position)
                                return when (currentViewType) {
                                    0 ->
                                        if (previousViewType != 2) {
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)
                                        } else {
                                            0
                                        }

                                    13 ->
                                        if (previousViewType != 2) {
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                        } else {
                                            0
                                        }

                                    1, 15, 12 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    14 ->
                                        if (previousViewType != 2) {
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                        } else {
                                            0
                                        }

                                    // The holder's own top spacing wins here, and
                                    // sushi_spacing_base applies only when the item supplies none.
                                    16 ->
                                        spacingConfiguration?.topSpacing
                                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                    else -> 0
                                }
                            }

                        /**
                         * Only types 2 and 16 get a bottom gap. For type 2 the size depends on the
                         * next item, and for the last item the next type is null, which falls to
                         * sushi_spacing_loose.
                         */
                        override fun getBottomSpacing(): Int {
                                val nextViewType = getViewTypeAt(position + 1)
                                val currentViewType = getViewTypeAt(position)
                                return when (currentViewType) {
                                    2 ->
                                        when (nextViewType) {
                                            4, 16 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                            13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                            14 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                                        }

                                    // As for the top, the item's own bottom spacing wins, with
                                    // sushi_spacing_base as the default.
                                    16 ->
                                        spacingConfiguration?.bottomSpacing
                                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                    else -> 0
                                }
                            }
                    }
                }
            },
        )

    /**
     * The cross button, the search bar's right icon and the top-left icon all route through here.
     */
    override fun onCancelHook() {
        finishSheet()
    }

    /**
     * Dismisses the sheet if it is showing, and finishes the host only when it is a
     * SearchAddressActivity. Other hosts stay open.
     */
    fun finishSheet() {
        FragmentExtensions.dismissIfShowing(this)
        (activity as? SearchAddressActivity)?.finish()
    }

    /**
     * The status bar styling is applied again here because the dialog window may only be ready by
     * now. The keyboard focus waits 300 ms and, like the call in initViews, happens only when
     * focusKeyboardOnLaunch is true.
     */
    override fun onStart() {
        super.onStart()
        updateStatusBarForFullScreen()
        requestKeyboardFocus(300L)
    }

    /**
     * Clears any loader, and resets the share result to the (-1, null) marker that
     * handleShareEvent ignores. This keeps a stale share from replaying when the observer attaches
     * again.
     */
    override fun onStop() {
        super.onStop()
        viewModel.setLoading(false)
        viewModel.shareAddressResult.setValue(Pair(-1, null))
    }

    /**
     * A null address is tracked as type 7, which trackSearchEvent reports as "#-NA". The non-null
     * assertion holds because a null address has a null type and so matches no branch.
     */
    override fun onAddressEdited(address: Address?) {
        with(address) {
            val type = this?.type ?: 7
            trackSearchEvent(type, null)
            when (this?.type) {
                1, 12, 15, 2 -> handleAddressSelection(this!!, FetchConfigState.MANUAL_LOCATION_UPDATE)
            }
        }
    }

    /**
     * When data is null, the map opens at the current lat/lng, uses ADD_ADDRESS_WITH_REFRESH and
     * the add-address title, and takes its source from searchConfig.
     */
    private fun openMap(data: OpenMapActionData?) {
        val defaultLatLng = LocationHelper.getCurrentLatLng()
        AddressUtils.openMapScreen(
            activity,
            data?.address ?: Address(
                lat = defaultLatLng.latitude,
                lon = defaultLatLng.longitude,
            ),
            data?.mapEntrySource ?: MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
            data?.title ?: getString(R.string.add_address),
            source = data?.screenSource ?: searchConfig?.source,
            sourceValue = searchConfig?.pageSource,
            queryMeta = searchSourceLazy.value,
        )
    }

    /**
     * Opens the map at the place of a picked suggestion: to confirm it, or to add it as an address
     * when the search came from the far-away address prompt.
     */
    private fun openSuggestedPlace(event: LocationInfoResponseWrapper) {
        // The far-away prompt page source switches both the entry source and the title from
        // confirming a location to adding an address.
        val farAway = searchConfig?.pageSource == "SOURCE_FAR_AWAY_ADDRESS_PROMPT"
        val response = event.response
        // The place id from the event is passed along with the coordinates and the two display
        // lines of the response.
        AddressUtils.openMapScreen(
            activity,
            Address(lat = response.coordinate.lat, lon = response.coordinate.lon).apply {
                displayLineFirst = response.displayAddress.title
                displayLineSecond = response.displayAddress.description
            },
            if (farAway) MapEntrySource.ADD_ADDRESS_WITH_REFRESH else MapEntrySource.SEARCH_SUGGESTION,
            getString(if (farAway) R.string.add_address else R.string.confirm_location_title),
            placeId = event.placeId,
            source = searchConfig?.source,
            sourceValue = searchConfig?.pageSource,
            queryMeta = searchSourceLazy.value,
        )
    }

    /**
     * The outcome depends on where the search was started from. From the base map screen, the map
     * opens to confirm the location without updating it or closing. From the select address
     * screen, the location is updated without a refresh and the sheet closes. From anywhere else,
     * the location is updated, per-address preference data is fetched, the address's own actions
     * run and the sheet closes.
     */
    fun handleAddressSelection(
        address: Address,
        updateState: FetchConfigState,
    ) {
        when (this.searchConfig?.source) {
            SearchAddressScreenSource.BASE_APP_MAP_SCREEN -> {
                AddressUtils.openMapScreen(
                    activity,
                    address,
                    MapEntrySource.RECENT_SEARCHES,
                    getString(R.string.confirm_location_title),
                    source = this.searchConfig?.source,
                    queryMeta = searchSourceLazy.value,
                )
            }

            SearchAddressScreenSource.SELECT_ADDRESS_SCREEN -> {
                AddressUtils.updateAppLocation(
                    address,
                    MapEntrySource.SELECT_ADDRESS_WITHOUT_REFRESH,
                    updateState,
                )
                finishSheet()
            }

            else -> {
                AddressUtils.updateAppLocation(
                    address = address,
                    fetchConfigState = updateState,
                )
                // The id is captured before the call because the callback runs later, once the
                // preference data arrives.
                val addressId = address.id
                viewModel.fetchOfseDetailPrefData {
                    LocationHelper.setOFSEDetailForAdrsId(addressId, it)
                }
                // The primary click action runs first, then the secondary actions, and only after
                // that does the sheet close.
                address.uiData?.clickAction?.let {
                    ActionManager.handleAction(context, it)
                }
                ActionManager.handleActions(
                    context,
                    address.uiData?.secondaryClickActions,
                )
                finishSheet()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // The root is given the same height as the peek so the sheet opens fully at its set ratio.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.height = (DeviceDetails.getScreenHeight() * heightRatioLazy.value).toInt()
        binding.root.layoutParams = params

        with(viewModel) {
            // All observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and LiveData replays the latest value when they attach again.
            addressSections.observe(viewLifecycleOwner) { sections ->
                // The view model lays the keyed sections out in display order.
                adapter?.replaceItems(buildAddressList(sections))
            }
            // The whole list is redrawn on every location info event. Only an event whose view
            // holder type is 13 moves on to the map.
            locationInfoEvent.observe(viewLifecycleOwner) {
                adapter?.notifyDataSetChanged()
                // A picked place suggestion (13) goes on to the map, to confirm the pin there.
                if (it?.addressViewHolderType == 13) openSuggestedPlace(it)
            }
            headerData.observe(viewLifecycleOwner) { header ->
                header?.title?.let { binding.searchAddressTitle.text = it }
            }
            // Both this observer and the overlay-state observer below set nitroOverlay's
            // visibility, so whichever emits last decides what is shown.
            loading.observe(viewLifecycleOwner) { isLoading ->
                binding.nitroOverlay.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }
            // EMPTY and ERROR show the error view and hide the loader. Any other state leaves both
            // views as they are.
            loadingErrorOverlayDataType.observe(viewLifecycleOwner) { overlayData ->
                when (overlayData?.state) {
                    LoadingErrorState.LOADING -> {
                        binding.nitroOverlay.visibility = View.VISIBLE
                        binding.errorView.root.visibility = View.GONE
                    }

                    LoadingErrorState.NONE -> {
                        binding.nitroOverlay.visibility = View.GONE
                        binding.errorView.root.visibility = View.GONE
                    }

                    LoadingErrorState.EMPTY, LoadingErrorState.ERROR -> {
                        binding.nitroOverlay.visibility = View.GONE
                        binding.errorView.root.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
            shareAddressResult.observe(viewLifecycleOwner) { handleShareEvent(it) }
            deleteCompleted.observe(viewLifecycleOwner) { handleDeleteEvent(it) }
        }

        // Taps on the cross do nothing while the sheet is not dismissible.
        binding.crossButtonContainer.setOnClickListener {
            if (sectionsConfig?.isDismissible == true) {
                onCancelHook()
            }
        }

        // This runs only for an explicit false, so a missing config does not take over outside
        // touches.
        if (sectionsConfig?.isDismissible == false) {
            dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.let {
                // Outside touches are swallowed so a non-dismissible sheet stays open.
                ViewExtensions.setThrottledClickListener(it, 500L) {}
            }
        }

        // Every text change stores the keyword and asks for suggestions again. The right icon
        // closes the sheet, and the left icon does nothing.
        with(binding.searchBar) {
            setOnTextChangeListener(
                object : QdTextChangeListener {
                    override fun onLeftIconViewClicked() {}

                    override fun onRightIconViewClicked() {
                        onCancelHook()
                    }

                    override fun onTextChange(text: String) {
                        searchKeyword = text
                        viewModel.fetchLocationSuggestions(text, placesClient)
                    }
                },
            )
        }

        binding.importButton.setOnClickListener {
            onImportAddressClicked()
        }

        // The error view's button is wired only when a warning type is configured, and it then
        // detects the location and opens the map.
        sectionsConfig?.warningType?.let {
            binding.errorView.button.setOnClickListener {
                detectCurrentLocation(shouldOpenMap = true)
            }
        }

        // The full-screen style hides the cross and import buttons, shows the top-left icon, sets
        // a remote background image and a flat color, and raises the header views. The rounded
        // style uses a drawable background and a smaller elevation for the title.
        if (sectionsConfig?.isFullScreenBottomSheet == true) {
            binding.crossButtonContainer.setVisible(false)
            binding.topLeftIcon.setVisible(true)
            binding.importButton.setVisible(false)
            ViewUtils2.setImageData(
                binding.searchAddressBg,
                ImageData("https://cdn.shop.example/assets/ui/search_address_bg.png"),
            )
            binding.cornerRoundBg.background = ColorDrawable(ResourceUtils.getColor(R.color.sushi_indigo_050))
            binding.topLeftIcon.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
            binding.searchAddressTitle.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
            updateStatusBarForFullScreen()
        } else {
            binding.topLeftIcon.setVisible(false)
            binding.searchAddressTitle.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
            binding.cornerRoundBg.background =
                ResourceUtils.context.getDrawable(R.drawable.qd_bottom_sheet_circular_indigo_50)
        }

        binding.searchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.searchBar.setHint(ResourceUtils.getString(R.string.search_street_area))

        // With focusKeyboardOnLaunch, the keyboard is shown on open and the window is not resized
        // for it.
        if (sectionsConfig?.focusKeyboardOnLaunch == true) {
            dialog?.window?.let {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }

        // The container inside the search bar gets padding on the sides and bottom but none on
        // top, so the field sits flush under the header.
        with(binding) {
            QdSearchBar.setupBorder(
                binding.searchBar,
                ResourceUtils.getColor(R.color.sushi_grey_200),
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five),
            )
            (
                binding.searchBar.findViewById<View>(R.id.container) as
                    ConstraintLayout
                ).apply {
                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                background = ResourceUtils.context.getDrawable(R.color.sushi_indigo_050)
                setPadding(padding, 0, padding, padding)
            }

            searchBar.setupLeftIcon(
                iconData =
                    IconData(
                        text = ResourceUtils.getString(com.calvizo.calvizoCommonsKit.R.string.qd_icon_font_search),
                        color = ColorData("green", "700"),
                        size = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20),
                        accessibility =
                            AccessibilityVoiceOverData(ResourceUtils.getString(R.string.search)),
                    ),
            )
            // A configured padding is applied to the search bar as a margin configuration.
            sectionsConfig?.searchLayoutConfigData?.padding?.let {
                ViewUtils2.applyLayoutConfig(searchBar, CommonUtils.createMarginConfig(it))
            }
        }

        // A first focus attempt after 100 ms; onStart makes another attempt after 300 ms.
        requestKeyboardFocus(100L)

        binding.topLeftIcon.setOnClickListener {
            onCancelHook()
        }

        // A missing title falls back to the default "select a location" string.
        binding.searchAddressTitle.text = sectionsConfig?.title ?: ResourceUtils.getString(R.string.select_a_location)

        // The header color is parsed, with a default when parsing fails, and then applied to the
        // title, the import button and the top-left icon so they read as one strip.
        sectionsConfig?.headerLayoutConfig?.bgColorHex?.let {
            val color = ColorUtils.parseColorOrDefault(it)
            binding.searchAddressTitle.setBackgroundColor(color)
            binding.importButton.setBackgroundColor(color)
            binding.topLeftIcon.setBackgroundColor((color))
        }
        // The same padding config is applied to both the title and the top-left icon.
        sectionsConfig?.headerLayoutConfig?.padding?.let {
            CommonUtils.createMarginConfig(it).let {
                ViewUtils2.applyLayoutConfig(binding.searchAddressTitle, it)
                ViewUtils2.applyLayoutConfig(binding.topLeftIcon, it)
            }
        }

        // The cross shows only when the sheet is dismissible and not full screen, which matches
        // the full-screen branch that hides it.
        ViewExtensions.setVisibleIf(
            binding.crossButtonContainer,
            searchConfig?.sectionsConfig?.isDismissible == true && sectionsConfig?.isFullScreenBottomSheet != true,
        )
        adapter = LocationAdapter(this)
        // Predictive item animations are turned off for this list.
        binding.rvSearchAddress.layoutManager =
            object : LinearLayoutManager(context) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        binding.rvSearchAddress.adapter = adapter
        binding.rvSearchAddress.addItemDecoration(rvDecor)
        // Dragging the list takes focus away from the search bar.
        binding.rvSearchAddress.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding.searchBar.clearFocus()
                    }
                }
            },
        )

        // The config and page source are handed over before the two fetches below are started.
        viewModel.starterConfig = searchConfig
        viewModel.pageSource = searchSourceLazy.value
        viewModel.fetchUserAddressesWithRecentSearches(false)
        viewModel.fetchLocationInfoForCurrentLocation(
            searchConfig,
            LocationAddressHelper.currentLocation,
        )
    }

    /**
     * Records in preferences that the address tooltip has been shown.
     */
    override fun onSearchClicked() {
        PreferencesManager.getPreferences().putBoolean("is_address_tooltip_shown", true)
    }

    /**
     * This does nothing unless the host is a BaseLocationActivity. A single, one-shot location
     * update is requested, and every callback is ignored unless the fragment is resumed.
     */
    fun detectCurrentLocation(shouldOpenMap: Boolean) {
        (activity as? BaseLocationActivity<*>)?.detectLocation(
            deviceLocationResultCallback =
                object : LocationListener {
                    override fun onLocationReceived(location: Location) {
                        if (isInResumedState()) {
                            // With shouldOpenMap, the map opens at the detected point; the
                            // far-away prompt page source switches it to adding an address instead
                            // of confirming.
                            if (shouldOpenMap) {
                                AddressUtils.openMapScreen(
                                    context = activity,
                                    address =
                                        Address(
                                            lat = location.latitude,
                                            lon = location.longitude,
                                        ),
                                    mapEntrySource =
                                        when (searchConfig?.pageSource) {
                                            "SOURCE_FAR_AWAY_ADDRESS_PROMPT" ->
                                                MapEntrySource.ADD_ADDRESS_WITH_REFRESH

                                            else -> MapEntrySource.USE_CURRENT_LOCATION
                                        },
                                    screenTitle =
                                        when (searchConfig?.pageSource) {
                                            "SOURCE_FAR_AWAY_ADDRESS_PROMPT" ->
                                                ResourceUtils.getString(
                                                    R.string.add_address,
                                                )

                                            else -> ResourceUtils.getString(R.string.confirm_location_title)
                                        },
                                    source = searchConfig?.source,
                                    sourceValue = searchConfig?.pageSource,
                                    queryMeta = searchSourceLazy.value,
                                )
                            } else {
                                // The previous address is read before the update so it can be
                                // passed as the previously selected address.
                                val address = LocationHelper.getCurrentAddress()
                                // Without the map, the app location is set straight to the
                                // detected point as an in-session fetch, and the sheet closes.
                                AddressUtils.updateAppLocation(
                                    address =
                                        Address(
                                            lat = location.latitude,
                                            lon = location.longitude,
                                        ),
                                    fetchConfigState = FetchConfigState.IN_SESSION_LOCATION_FETCH,
                                    selectedAddress = address,
                                )
                                finishSheet()
                            }
                        }
                    }

                    // A failure clears the loader and shows a toast.
                    override fun onFailure() {
                        if (isInResumedState()) {
                            viewModel.setLoading(false)
                            CalvizoUiHelpers.showToast(R.string.location_fetch_failed, 0, "getString(...)")
                        }
                    }

                    // onStart and onStop of the location request turn the sheet's loader on and
                    // off.
                    override fun onStart() {
                        if (isInResumedState()) {
                            viewModel.setLoading(true)
                        }
                    }

                    override fun onTimeout() {}

                    override fun onStop() {
                        if (isInResumedState()) {
                            viewModel.setLoading(false)
                        }
                    }
                },
            locationUpdateType = LocationUpdateType.ONE_SHOT,
        )
    }

    /**
     * Tracked as type 13 together with the place description, or the default string when the
     * object is null. The fetched info comes back through locationInfoEvent, and the observer in
     * initViews passes it to openSuggestedPlace.
     */
    override fun onPlaceSelected(locationObject: GooglePlacesLocationObject?) {
        val searchedKeyword = locationObject?.description ?: AnalyticsDefaultValue.STRING.value
        val map = hashMapOf("location_selected" to searchedKeyword)
        trackSearchEvent(13, map)
        locationObject?.let { viewModel.fetchLocationInfo(it) }
    }

    /**
     * The sheet is dismissed but its activity is not finished. The host is notified only if it
     * implements ImportAddressListener.
     */
    override fun onImportAddressClicked() {
        FragmentExtensions.dismissIfShowing(this)
        (activity as? ImportAddressListener)?.onImportAddressClicked()
    }

    /**
     * Screen tracking reports the pick-locality event in AUTO mode, with no custom properties and
     * no base view model.
     */
    override val screenEventName: String? get() = ScreenEventName.PickLocality.event

    override val screenType: ScreenType get() = ScreenType.SearchAddressBottomSheet

    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.AUTO

    override val customScreenProperties: HashMap<String, Any>? get() = null

    override val baseViewModel: BaseViewModel? get() = null

    /**
     * Opens the map in edit mode. A refresh is requested only when the edited address is the
     * current one.
     */
    override fun onAddressDeleteClicked(data: Address) {
        AddressUtils.openMapScreen(
            context = activity,
            address = data,
            mapEntrySource =
                if (data.id == LocationHelper.getCurrentAddressId()) {
                    MapEntrySource.EDIT_ADDRESS_WITH_REFRESH
                } else {
                    MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH
                },
            screenTitle = getString(R.string.edit_address_title),
        )
    }

    /**
     * Returns true for map actions, for address operations (even when the address is null or the
     * operation type is unknown) and for "dismiss_bottom_sheet". It returns false for anything
     * else, so the caller can handle it.
     */
    override fun handleAction(data: ActionItemData?): Boolean {
        var isHandled = true
        when (val actionData = data?.actionData) {
            is OpenMapActionData -> openMap(actionData)
            is PerformAddressOperation -> {
                val address = actionData.address ?: return true
                // "delete" first asks for confirmation; when it succeeds, deleteCompleted triggers
                // a reload. "edit" opens the edit map, and "set" selects the address as
                // onAddressEdited does.
                when (actionData.operationType) {
                    "delete" ->
                        context?.let { context ->
                            AddressUtils.showDeleteAddressDialog(
                                context,
                                address,
                            ) { viewModel.deleteUserAddress(address) }
                        }

                    "edit" -> onAddressDeleteClicked(address)
                    "set" -> onAddressEdited(address)
                }
            }

            else -> {
                if (data?.actionType == "dismiss_bottom_sheet") {
                    finishSheet()
                } else {
                    isHandled = false
                }
            }
        }
        return isHandled
    }

    /**
     * The event name depends on whether address suggestions are shown, and the type is mapped to a
     * source label. For example, type 12 gives "recent_search" and type 7 gives "#-NA".
     */
    private fun trackSearchEvent(
        type: Int,
        map: HashMap<String, String>?,
    ) {
        val eventName =
            if (sectionsConfig?.showAddressSuggestions == true) "Pick Locality Clicked" else "Delivery Address Changed"
        val eventSourceIdentifier =
            when (type) {
                1 -> "saved_address"
                2 -> "detect_my_location"
                12 -> "recent_search"
                13 -> "search_result"
                15 -> "saved_address_in_search"
                else -> "#-NA"
            }
        val eventMap = hashMapOf<String, Any?>(
            "event_name" to eventName,
            "event_source_identifier" to eventSourceIdentifier,
            "search_input_keyword" to searchKeyword,
        )
        // Extra entries are merged after the base keys, so they can overwrite them;
        // onPlaceSelected adds location_selected this way.
        eventMap.putAll(map ?: HashMap())
        SafeAnalytics.logEventLegacy(eventMap)
    }

    /**
     * Acts only for full-screen sheets, setting a white status bar with dark icons.
     */
    private fun updateStatusBarForFullScreen() {
        if (searchConfig?.sectionsConfig?.isFullScreenBottomSheet == true) {
            dialog?.window?.let { window ->
                val statusBarColor = ResourceUtils.getColor(R.color.sushi_white)
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
                window.setStatusBarColor(statusBarColor)
            }
            val window = dialog?.window
            val decorView = dialog?.window?.decorView
            if (window != null && decorView != null) {
                WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * A null event or the -1 marker set in onStop is ignored. Otherwise the loader on that address
     * row is cleared, and the response's actions run only when there is at least one.
     */
    private fun handleShareEvent(shareEvent: Pair<Int, FetchApiResponseModel?>?) {
        val (addressId, shareResponse) = shareEvent ?: return
        if (addressId == -1) return
        setInfoLoader(UpdateLoaderButtonData(showLoader = false, snippetId = addressId.toString()))
        // The share itself comes as the response's actions, as on the saved addresses screen.
        shareResponse?.actions?.nonEmptyOrNull()?.let { ActionManager.handleActions(context, it) }
    }

    /**
     * After a successful delete, the list of addresses and recent searches is fetched again.
     */
    private fun handleDeleteEvent(isDeleted: Boolean?) {
        if (isDeleted == true) {
            viewModel.fetchUserAddressesWithRecentSearches(false)
        }
    }

    /**
     * Focus is set now, but typing starts only after the delay. The posted block is skipped if the
     * fragment has no context by then.
     */
    private fun requestKeyboardFocus(delayMillis: Long) {
        if (sectionsConfig?.focusKeyboardOnLaunch == true) {
            binding.searchBar.isFocusableInTouchMode = true
            Handler(Looper.getMainLooper()).postDelayed(
                { context?.run { binding.searchBar.startTyping() } },
                delayMillis,
            )
        }
    }

    /**
     * Returns null for positions outside the adapter's items, such as -1 for the first item's
     * neighbour above. The spacing rules treat null as no match.
     */
    private fun getViewTypeAt(position: Int): Int? =
        adapter?.takeIf { position >= 0 && position < it.items.size }?.getItemViewType(position)

    /**
     * Arguments are set before the fragment is attached, so the lazy values can read them once the
     * sheet is shown.
     */
    companion object {
        /** A sheet that reads its starting model and config from the given arguments. */
        fun newInstance(arguments: Bundle?): SearchAddressBottomSheet =
            SearchAddressBottomSheet().apply { this.arguments = arguments }
    }

    /**
     * Nothing happens while the adapter or its items are missing.
     */
    private fun setInfoLoader(data: UpdateLoaderButtonData) {
        val adapterRef = adapter ?: return
        val items = adapterRef.items ?: return
        // If no item matches, position is -1 and no change is sent; the payload carries the
        // loader state for the row whose id equals snippetId.
        val position = items.indexOfFirst { it is Address && it.id.toString() == data.snippetId }
        // The partial-change payload carries the loader state, so only the matching address row is
        // rebound.
        if (position != -1) adapter?.notifyItemChanged(position, data)
    }
}
