/*
 * Backs an address search screen by keeping a map of numbered list sections in addressSections and
 * turning it into one display list. fetchUserAddressesWithRecentSearches fills saved addresses,
 * banners and recent searches. fetchLocationSuggestions adds place predictions and saved addresses
 * that match the query. buildAddressList then flattens the map into a fixed display order.
 * fetchLocationInfo resolves a chosen suggestion, caches the result in preferences by place id and
 * emits it through locationInfoEvent, and fetchLocationInfoForCurrentLocation does the same for
 * the device position. Results leave through LiveData posted from coroutines, and starterConfig
 * should be set before fetching, because a null config turns every optional section off.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.consumerappsdk.R
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.google.gson.reflect.TypeToken
import com.calvizo.consumerappsdk.ui.screens.address.common.GoogleMapsService
import com.calvizo.consumerappsdk.ui.screens.address.common.LocalityApi
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import com.calvizo.consumerappsdk.ui.screens.address.common.models.GooglePlacesLocationObject
import com.calvizo.consumerappsdk.ui.screens.address.common.models.HeaderData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationInfoQuery
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ShareAddressRequestBody
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.models.LocationInfoResponseWrapper
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.consumerappsdk.utils.extensions.isNotNullOrEmpty
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.network.NetworkKit
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.common.preferences.models.AddressIdState
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.CommonUtils as ZomatoCommonUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import java.text.Normalizer
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The repository supplies the network service, the Places helper and the recent-searches DAO.
 * Every fetch below reaches data only through it.
 */
class SearchAddressViewModel(apiRepo: LocationRepo) : BaseViewModel() {
    val locationInfoEvent = MutableLiveData<LocationInfoResponseWrapper>()
    val shareAddressResult = MutableLiveData<Pair<Int, FetchApiResponseModel?>>()
    val deleteCompleted = MutableLiveData<Boolean>()
    /**
     * Keys are section numbers. Several methods change the current map in place and post the same
     * instance again, so observers should not keep a reference and expect it to stay unchanged.
     */
    val addressSections = MutableLiveData<HashMap<Int, ArrayList<Any>>>()
    val loading = MutableLiveData<Boolean>()
    val headerData = MutableLiveData<HeaderData>()
    val locationRepo: LocationRepo = apiRepo

    /**
     * Each holds the running job so that a new query or refresh cancels the previous one first.
     * Only the latest request keeps posting results.
     */
    private var searchJob: Job? = null
    private var addressesJob: Job? = null
    /**
     * Read when a fetch or buildAddressList runs, not when it is set. Any section whose flag here
     * is null is treated as disabled.
     */
    var starterConfig: SearchActivityStarterConfig? = null
    /**
     * Sent with the saved-address fetch as a second page source, and as queryMeta in the place
     * lookup.
     */
    var pageSource: String? = null
    /**
     * requestCode goes into the request body as a string and is also echoed in the result pair, so
     * the observer can match each response to its request. On failure the handler posts the same
     * code with a null response.
     */
    fun fetchShareAddressData(requestCode: Int) {
        viewModelScope.launch(
            Dispatchers.IO + getShareAddressExceptionHandler(requestCode)
        ) {
            val body = ShareAddressRequestBody(requestCode.toString())
            val response =
                locationRepo.service.getShareAddressData(body)
            shareAddressResult.postValue(Pair(requestCode, response))
        }
    }

    /**
     * The handler runs on whatever thread the failure happened on, so it launches on Main to show
     * the toast. Posting the null result means observers get an answer for every request code,
     * even a failed one.
     */
    private fun getShareAddressExceptionHandler(requestCode: Int) =
        CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                CalvizoUiHelpers.showToast(R.string.something_went_wrong_please_try_again, 0, "getString(...)")
                Timber.d(throwable)
                shareAddressResult.postValue(Pair(requestCode, null))
            }
        }

    /**
     * Tells the user that sharing the address failed and logs the cause; call it on the main
     * thread.
     */
    fun reportShareAddressError(throwable: Throwable) {
        CalvizoUiHelpers.showToast(R.string.something_went_wrong_please_try_again, 0, "getString(...)")
        Timber.d(throwable)
    }

    /**
     * With onInfoUpdate true the loading overlay is skipped, so a refresh does not hide the list
     * already shown. Cancelling the earlier job keeps two collectors from writing into
     * addressSections at once.
     */
    fun fetchUserAddressesWithRecentSearches(onInfoUpdate: Boolean) {
        addressesJob?.cancel()
        addressesJob = viewModelScope.launch(apiCoroutineContext) {
            // Stays true until saved addresses have been posted. It decides whether an empty
            // recent-searches result shows the empty overlay or leaves the saved sections in
            // place.
            var showEmptyOverlay = true
            val finalList: HashMap<Int, ArrayList<Any>> = HashMap()
            if (!onInfoUpdate) _loadingErrorOverlayDataType.postValue(
                LoadingErrorOverlayDataType.loadingWithDefaults(ScreenType.SearchAddress)
            )

            // Saved addresses load only when both the screen config and the feature check allow
            // them.
            if (starterConfig?.sectionsConfig?.showSavedAddress == true
                && LoginUtils.isSavedAddressFeatureEnabled()
            ) {
                val addresses =
                    locationRepo.fetchUserAddressList(
                        starterConfig?.pageSource,
                        pageSource
                    )

                // The tooltip type is taken from each address's position in the response order.
                // That is before sortHighlightedAddressesFirst moves highlighted entries to the
                // front.
                addresses.addresses?.forEachIndexed { index, item ->
                    item.showBackground = false
                    item.addressType = 1
                    item.uiData?.showBorderAnimation = starterConfig?.highlightedAddressIds?.contains(item.id.toLong()) == true
                    item.uiData?.tooltipType = AddressUtils.getTooltipType(item, index)
                }
                // 14: import address banner
                addresses.importAddressData?.bannerData?.let {
                    finalList[14] = arrayListOf(AddressUtils.getImportAddressBanner(it))
                }
                // 16: banners from the address list response
                addresses.uiData?.banners?.mapNotNullTo(ArrayList(), { AddressUtils.getBannerItem(it) })?.let {
                    finalList[16] = ArrayList(it)
                }
                headerData.postValue(addresses.importAddressData?.headerData)
                if (starterConfig?.areZAddressesImported == true)
                    AddressUtils.trackDeliveryAddressAdded(addresses, starterConfig?.highlightedAddressIds)

                // When the config names no highlighted ids, the current address id is used, so the
                // current address is sorted first.
                val highlightedIds =
                    starterConfig?.highlightedAddressIds ?: listOf(LocationHelper.getCurrentAddressId())
                AddressUtils.sortHighlightedAddressesFirst(addresses, highlightedIds)
                // 1: saved addresses
                finalList[1] =
                    ArrayList(addresses.addresses ?: emptyList())

                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.none(ScreenType.SearchAddress)
                )
                // A copy is posted because finalList keeps changing when recent searches arrive
                // below.
                addressSections.postValue(HashMap(finalList))
                showEmptyOverlay = false
            }

            if (starterConfig?.sectionsConfig?.showRecentSearches == true) {
                val recentSearchedItems = ArrayList<Address>()
                // collect keeps running for every change in the table. The same finalList is
                // updated and a copy of it reposted each time, so the saved sections stay alongside
                // the recent searches.
                locationRepo.recentSearchesDao.getAll()
                    .collect { addresses ->
                        if (addresses.isNotNullOrEmpty()) {
                            addresses.forEach {
                                // Marks each entry as a recent search so the list can tell it
                                // apart from saved addresses of type 1.
                                it.addressType = 12
                            }
                            recentSearchedItems.clear()
                            recentSearchedItems.addAll(addresses)
                            // 12: recent searches
                            finalList[12] =
                                ArrayList(recentSearchedItems)
                            _loadingErrorOverlayDataType.postValue(
                                LoadingErrorOverlayDataType.none(ScreenType.SearchAddress)
                            )
                            addressSections.postValue(HashMap(finalList))
                        } else if (showEmptyOverlay) {
                            _loadingErrorOverlayDataType.postValue(
                                LoadingErrorOverlayDataType.empty(ScreenType.SearchAddress)
                            )
                            addressSections.postValue(HashMap())
                        }
                    }
            } else if (showEmptyOverlay) {
                _loadingErrorOverlayDataType.postValue(
                    LoadingErrorOverlayDataType.empty(ScreenType.SearchAddress)
                )
                addressSections.postValue(HashMap())
            }
        }
    }

    /**
     * The callback runs on an IO thread, not Main, so the caller must switch threads before
     * touching views. If reading the preference throws, the logging handler catches it and the
     * callback is never called.
     */
    fun fetchOfseDetailPrefData(callback: (value: HashMap<Int, AddressIdState>?) -> Unit) {
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandlerForLogger
        ) {
            val data = getPreferences().getObject(
                "ofse_detail_page_dismissed",
                object : TypeToken<HashMap<Int, AddressIdState>>() {}
            )
            callback(data)
        }
    }

    /**
     * Builds the list in order and returns early in some cases. Saved-address matches (15) come
     * first. If suggestions (13) are non-empty, they follow and the list ends there. Otherwise the
     * default rows follow. For example, {15:[a], 13:[]} gives a copy of a, then the
     * current-location row, the add-address row, the banners and the saved and recent sections.
     */
    fun buildAddressList(addressMap: HashMap<Int, ArrayList<Any>>): ArrayList<Any> {
        val finalList = ArrayList<Any>()
        // 15: saved addresses matching the search query, shown as plain copies
        val addressList =
            addressMap[15]
                ?.filterIsInstance<Address>()
                ?.mapNotNullTo(ArrayList(), {
                    (with(CommonUtils) {
                        // The flags below are set on the object that cloneSerializable returns,
                        // not on the entries stored under key 15. Results that fail the cast to
                        // Address are dropped by mapNotNullTo.
                        it.cloneSerializable(
                            Address::class.java,
                            BaseGsonParser.getGson(AdapterFactoryTypes.NETWORK, NetworkKit.defaultTag.orEmpty())
                        )
                    } as? Address)
                        ?.apply {
                            uiData?.tooltipType = null
                            showBackground = false
                            uiData?.hideAllIcons = true
                            addressType = 15
                        }
                })

        if (addressList != null) {
            finalList.addAll(addressList)
            // When matches exist but no suggestions key has arrived yet, only the matches are
            // shown, not the default rows.
            if (!addressMap.containsKey(13))
                return finalList
        }

        // 13: place suggestions for the search query
        if (addressMap.containsKey(13) && addressMap[13].isNotNullOrEmpty()) {
            finalList.addAll(addressMap[13] ?: emptyList())
            return finalList
        }

        // Each of the two rows below receives whether the other is shown, and whether banners (16)
        // are absent.
        val showCurrentLocation = starterConfig?.sectionsConfig?.showCurrentLocation == true

        val showAddNewAddressSnippet =
            (starterConfig?.sectionsConfig?.showAddNewAddress == true
                    && LoginUtils.isSavedAddressFeatureEnabled())

        if (showCurrentLocation) {
            // The address line comes from the latest locationInfoEvent. It is null until a lookup
            // has posted one, for example from fetchLocationInfoForCurrentLocation.
            finalList.add(
                AddressUtils.getUseCurrentLocationData(
                    locationInfoEvent.value?.response?.displayAddress?.addressLine,
                    showAddNewAddressSnippet,
                    !addressMap.containsKey(16)
                )
            )
        }
        if (showAddNewAddressSnippet) {
            finalList.add(
                AddressUtils.getAddNewAddressData(
                    showCurrentLocation,
                    !addressMap.containsKey(16)
                )
            )
        }
        addressMap[14]?.let {
            finalList.addAll(it)
        }
        addressMap[16]?.let {
            finalList.addAll(it)
        }
        // A non-empty section 5 ends the list here, so the saved and recent sections are not added
        // after it.
        if (addressMap.containsKey(5) && addressMap[5].isNotNullOrEmpty()) {
            finalList.addAll(addressMap[5] ?: emptyList())
            return finalList
        }
        if (addressMap.containsKey(1) && addressMap[1].isNotNullOrEmpty()) {
            // The header is added only when the section is non-empty. Background is switched off
            // again on each address before it is added.
            finalList.add(AddressUtils.savedAddressesHeader)
            finalList.addAll(addressMap[1]
                ?.onEach {
                    if (it is Address) it.showBackground = false
                } ?: emptyList()
            )
        }
        // Recent searches come last, under their own header.
        if (addressMap.containsKey(12) && addressMap[12].isNotNullOrEmpty()) {
            finalList.add(AddressUtils.recentLocationsHeader)
            finalList.addAll(addressMap[12] ?: emptyList())
        }
        return finalList
    }

    // Drops the place suggestions (13) and the matching saved addresses (15)
    fun clearSuggestions() {
        // The map is changed in place and posted again, so observers rebuild the list without the
        // query-specific sections.
        addressSections.value?.apply {
            remove(13)
            remove(15)
        }.let {
            addressSections.postValue(it)
        }
    }

    fun fetchLocationSuggestions(mSearchQuery: String, placesClient: PlacesClient) {
        // Queries of three or more characters start a search. Shorter ones, for example "ab",
        // cancel any running search and clear sections 13 and 15.
        if(mSearchQuery.length > 2) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch(apiCoroutineContext) {
                // The saved-address match runs as a child coroutine on Main, alongside
                // the places lookup below. Its own handler only logs, so a failure here does not
                // stop the places suggestions.
                launch(exceptionHandlerForLogger + Dispatchers.Main) {
                    // A config value that is missing, or is anything other than exactly "true" or
                    // "false", counts as enabled.
                    val isOfferEnabled = QuickDeliveryLib.getCallback()
                        .getConfigValue("is_saved_address_in_location_search_enabled")?.toBooleanStrictOrNull()
                        ?: true
                    if (isOfferEnabled) {
                        // Turns the query into lowercase ASCII words. NFD splits accented letters
                        // so their marks can be removed, and punctuation becomes a space. For
                        // example, "Café 12B" becomes ["cafe", "12b"].
                        val searchQuery = Normalizer.normalize(mSearchQuery, Normalizer.Form.NFD)
                            .replace("[^\\p{ASCII}]".toRegex(), "")
                            .lowercase(Locale.ROOT)
                            .replace("[-+.,;:)(}{\\]\\[\"`/]".toRegex(), " ")
                            .trim()
                            .replace("\\s", " ")
                            .split(" ")

                        // Old matches are removed and posted first, so stale results do not show
                        // while the new filter runs against section 1 of the same map.
                        addressSections.value?.apply {
                            remove(15)
                        }.also {
                            addressSections.postValue(it)
                        }
                        // An address matches when every kept token is a substring of its
                        // lowercased display text followed by its label. Tokens of two letters or
                        // fewer are ignored unless they are all digits. For example, "Main St 12"
                        // keeps "main" and "12", and both must appear.
                        val filteredAddresses =
                            addressSections
                                .value
                                ?.get(1)
                                ?.filterIsInstance<Address>()
                                ?.filter { address ->
                                    searchQuery
                                        .filter { query -> query.length > 2 || android.text.TextUtils.isDigitsOnly(query) }
                                        .all { query ->
                                            val addressData =
                                                AddressUtils.getAddressDisplayText(address).let { displayText ->
                                                    displayText.lowercase(Locale.ROOT) + address.label?.lowercase(
                                                        Locale.ROOT
                                                    )
                                                }
                                            addressData.contains(query)
                                        }
                                }
                        // Logs the raw query, not the normalized one. The count is 0 when there is
                        // no saved-address section.
                        SafeAnalytics.logEvent(
                            hashMapOf(
                                "event_name" to "SAVED_ADDRESS_IN_LOCATION_SEARCH",
                                "search_query" to mSearchQuery,
                                "search_result_count" to (filteredAddresses?.size ?: 0)
                            )
                        )
                        // With no section 1, filteredAddresses is null and no section 15 is
                        // written.
                        filteredAddresses?.let {
                            addressSections.value
                                 ?.apply {
                                     put(15,
                                         ArrayList(it)
                                     )
                                 }.also {
                                     addressSections.postValue(it)
                                 }
                        }
                    }
                }
                // The Places lookup runs on IO. Its listener writes the predictions as section 13
                // into whatever map is current when it fires.
                withContext(Dispatchers.IO) {
                    locationRepo.fetchLocationSuggestions(
                        query = mSearchQuery,
                        placesClient = placesClient,
                        onSuccessListener = OnSuccessListener { response: FindAutocompletePredictionsResponse ->
                            val places = ArrayList<Any>(
                                response.autocompletePredictions.map { prediction ->
                                    GooglePlacesLocationObject(
                                        description = prediction.getFullText(null).toString(),
                                        placeId = prediction.placeId
                                    )
                                }
                            )
                            addressSections.value?.apply {
                                put(13, places)
                            }.let {
                                addressSections.postValue(it)
                            }
                        }
                    )
                }
            }
        } else {
            searchJob?.cancel()
            clearSuggestions()
        }
    }

    fun setLoading(state: Boolean) {
        // postValue lets this be called from the IO and API coroutines used here.
        loading.postValue(state)
    }

    /**
     * Inserts only when the address is not already stored. A new row makes the recent-searches
     * collector in fetchUserAddressesWithRecentSearches emit again.
     */
    fun storeSuggestedAddress(address: Address?) {
        viewModelScope.launch(apiCoroutineContext) {
            if (address != null && !locationRepo.checkIfLocationExistsInDB(address))
                locationRepo.recentSearchesDao.insert(address)
        }
    }

    /**
     * A null address does nothing. Whenever the API call returns, successfully or not,
     * deleteCompleted becomes true.
     */
    fun deleteUserAddress(address: Address?) {
        viewModelScope.launch(apiCoroutineContext) {
            if (address == null) return@launch
            val deleteUserAddressApi: LocalityApi = locationRepo.service
            val id: String = address.id.toString()
            val response = deleteUserAddressApi.deleteUserAddress(id)
            if (response.isSuccessful) {
                // Deleting the currently selected address only signals completion
                val selectedAddress = LocationAddressHelper.address
                // Deleting the currently selected address leaves the local list unchanged and only
                // signals completion.
                if (selectedAddress != null && address.id == selectedAddress.addressId) {
                    deleteCompleted.postValue(true)
                    return@launch
                }
                // Otherwise the address is removed from the saved section in place, matched by
                // equality, and the map is posted again.
                addressSections.postValue(addressSections.value?.apply {
                    get(1)?.remove(address)
                })
            }
            deleteCompleted.postValue(true)
        }
    }

    override fun onErrorMain(requestType: ApiRequestType, throwable: Throwable?) {
        super.onErrorMain(requestType, throwable)
        // Uses value rather than postValue, which LiveData allows only on the main thread. The
        // error overlay replaces any loading overlay.
        _loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType.errorWithDefaults(
            ScreenType.SearchAddress.curate(throwable),
            null
        )
    }

    /**
     * Resolves a tapped suggestion into location info. It caches the response under its place id
     * in the "location_info" preference map and posts it tagged with section 13. An empty place
     * id, or a response near 0,0, shows a toast instead.
     */
    fun fetchLocationInfo(locationObject: GooglePlacesLocationObject) {
        viewModelScope.launch(apiCoroutineContext) {
            setLoading(true)
            val displayAddress: DisplayAddressModel =
                AddressUtils.parseDisplayAddress(locationObject.description)
            val placeId: String? = locationObject.placeId
            val title: String? = displayAddress.title
            val description: String? = displayAddress.description
            // Passed as isPinMoved. It is true only when the screen was opened from the base app
            // map screen.
            val shouldResetServiceability =
                starterConfig?.source == SearchAddressScreenSource.BASE_APP_MAP_SCREEN

            val locationInfoQuery = LocationInfoQuery(
                placeId,
                lat = null,
                lon = null,
                poi = true,
                addressId = starterConfig?.addressId,
                title,
                description,
                isPinMoved = shouldResetServiceability,
                source = starterConfig?.pageSource,
                queryMeta = pageSource
            )
            val locationInfoApiResponse =
                locationRepo.getLocationInfo(locationInfoQuery)

            // A response at 0,0 (by floor) is treated as having no location
            locationObject.placeId?.takeIf { it.isNotEmpty() }?.takeIf {
                with(locationInfoApiResponse) {
                    !(floor(coordinate.lat) == 0.0
                            && floor(coordinate.lon) == 0.0)
                }
            }?.let { validPlaceId ->
                val serviceabilityMap: HashMap<String, ApiLocationInfoResponse> =
                    //Instantiating the HashMap instance
                    (
                        getDefaultPreferencesManager()
                            .getAllPreferences()["location_info"] as? HashMap<String, ApiLocationInfoResponse>
                            ?: HashMap())

                // A repeated place id overwrites its earlier cached response. A missing map, or a
                // stored value of another type, starts a new map.
                serviceabilityMap[validPlaceId] = locationInfoApiResponse

                //Storing the address data in location info map
                with(AppStorePreferencesManager) {
                    getDefaultPreferencesManager().putPreference(
                        "location_info",
                        serviceabilityMap
                    )
                }

                // The Places session token is cleared once a suggestion has been resolved. On this
                // path the method does not reset loading.
                locationRepo.googleMapsService.sessionToken = null
                locationInfoEvent.postValue(LocationInfoResponseWrapper(validPlaceId, locationInfoApiResponse, 13))
            }
                ?: run {
                    // Loading is turned off here before the toast, which must be shown on Main.
                    setLoading(false)
                    withContext(Dispatchers.Main) {
                        CalvizoUiHelpers.showToast(R.string.something_went_wrong_please_try_again, 0, "getString(...)")
                    }
                }
        }
    }

    /**
     * Checks the passed config, not the field. It does nothing unless the current-location row is
     * enabled and a location is given.
     */
    fun fetchLocationInfoForCurrentLocation(
        starterConfig: SearchActivityStarterConfig?,
        location: Location?
    ) {
        if (starterConfig?.sectionsConfig?.showCurrentLocation != true || location == null) {
            return
        }

        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Timber.d(throwable)
            }
        ) {
            val lat = location.latitude.toString()
            val lon = location.longitude.toString()
            val locationInfoQuery = LocationInfoQuery(
                placeId = null,
                lat = lat,
                lon = lon,
                poi = true
            )
            val response: ApiLocationInfoResponse = locationRepo.getLocationInfo(locationInfoQuery)
            // Only serviceable responses are posted, tagged 2 and with no place id. Failures are
            // only logged, so the current-location row keeps its previous line.
            if (response.isServiceable) {
                locationInfoEvent.postValue(LocationInfoResponseWrapper(null, response, 2))
            }
        }
    }
}
