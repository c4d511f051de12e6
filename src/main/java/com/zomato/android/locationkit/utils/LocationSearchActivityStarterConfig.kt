/*
 * Gathers the options for a location search screen into one Serializable value: which sections
 * show, how results return, map setup, tracking and request extras. Most options are plain
 * constructor defaults. Three feature flags and the address-before-map flag are read from
 * BasePreferencesManager each time an instance is built. Construction also settles a session id,
 * either the caller's or the one held in LocationSessionHandler.currentSession, so configs built
 * without an id share it. Secondary constructors turn a saved UserAddress or ZomatoLocation into a
 * MapConfig, and locationFor converts an address into a ZomatoLocation.
 */
package com.zomato.android.locationkit.utils

import android.text.TextUtils
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.OpenLocationPageData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.nullToEmpty
import java.io.Serializable
import java.util.UUID

/**
 * The receiver can change var properties such as fetchData, mapConfig or postbackParams after
 * construction, while val properties stay fixed. sessionIdParam is not stored; it is only read in
 * init.
 */
class LocationSearchActivityStarterConfig constructor(
    val searchType: SearchType = SearchType.DEFAULT,
    val showAddAddress: Boolean = true,
    val showDetectCurrentLocation: Boolean = true,
    var fetchData: Boolean = true,
    val changeLocationAppWide: Boolean = true,
    val filterByCityId: Int? = null,
    val resId: Int? = null,
    val searchHint: String? = null,
    val searchSubText: String? = null,
    val source: LocationSearchSource? = null,
    val searchTitle: String? = null,
    val showUserSavedLocations: Boolean = true,
    val showRecentLocations: Boolean = true,
    val showNearbyLocations: Boolean = true,
    var showUserAddresses: Boolean = true,
    val resultType: ResultType = ResultType.EXTERNAL,
    val needAddressModel: Boolean = false,
    var mapConfig: MapConfig? = null,
    sessionIdParam: String? = null,
    var isAddressFlow: Boolean = false,
    var forceEntityName: String? = null,
    var shouldShowGPSPrompt: Boolean = false,
    var postbackParams: String? = null,
    var postBodyParams: String? = null,
    val serviceType: String? = null,
    val forceShowDeliversTo: Boolean = false,
    var addressUpdateSuccessAction: ActionItemData? = null,
    var crystalAddressId: Int? = null,
    val openLocationPageData: OpenLocationPageData? = null,
    val shouldShowGoogleLogo: Boolean = true,
    val isLocationFullScreen: Boolean = false,
    val locationContext: String? = null,
    val startKeyboardSearchOnLoad: Boolean = false,
    val confirmUserDismissOnAddAddress: Boolean = false,
    val isNewUserFlow: Boolean = false,
    val shouldAutoDetectLocation: Boolean = true,
    var addAddressModel: Map<String, Any>? = null,
    val isNewAddAddressFlowEnabled: Boolean = LocationKitInstance.run {
        // This default is evaluated on each construction, and only when the caller omits the
        // argument. The preference value at that moment decides, and an explicit argument skips
        // the read. The next two flags work the same way.
        BasePreferencesManager.getBoolean("is_add_address_v3_enabled", false)
    },
    val isSkipMapOnConfirmLocationEnabled: Boolean = LocationKitInstance.run {
        BasePreferencesManager.getBoolean("is_skip_map_on_confirm_location_enabled", false)
    },
    val useUserDefinedDistanceInRecentLocation: Boolean = LocationKitInstance.run {
        BasePreferencesManager.getBoolean("use_user_defined_distance_in_recent_location", false)
    },
    val extraTrackingData: Map<String, Any>? = null,
    var sharingParams: String? = null,
    val shouldShowShowMore: Boolean? = true,
    val defaultMapHeaderTitle: TextData? = null,
    val isDarkModeEnabled: Boolean = false,
    val showRecentSearchBeforeNearby: Boolean = false
) : Serializable {
    val isAddressBeforeMapFlow: Boolean
    val sessionId: String
    // These properties are not constructor parameters. Callers set them on the instance after
    // building it; otherwise they keep the defaults below.
    var additionalParams: String?=null
    var shouldNotifyObserversOnChangeAddress = false // should notify observers on address change
    var locationFlowType: LocationFlow = LocationFlow.LOCATION_FLOW_SEARCH
    var shouldPerformAddressSelection = true

    init {
        // Unlike the flags above, a caller cannot override this one. It always comes from the
        // stored preference and is false when unset.
        isAddressBeforeMapFlow = LocationKitInstance
            .run { BasePreferencesManager.getBoolean("enable_address_search_flow", false) }

        // A non-empty sessionIdParam wins and leaves the shared session untouched. Otherwise, a
        // null or empty shared session gets a fresh UUID written back, so a second config built
        // without an id reuses that UUID. Failing both, the existing shared value is reused.
        sessionId = if (!TextUtils.isEmpty(sessionIdParam))
            sessionIdParam!!
        else if (TextUtils.isEmpty(CommonUtils.emptyIfNull(LocationSessionHandler.currentSession))) {
            LocationSessionHandler.currentSession = UUID.randomUUID().toString()
            CommonUtils.emptyIfNull(LocationSessionHandler.currentSession)
        } else
            CommonUtils.emptyIfNull(LocationSessionHandler.currentSession)
    }

    constructor(source: LocationSearchSource?) : this(null, source, false, false)
    constructor(
        resId: Int?,
        source: LocationSearchSource?
    ) : this(resId, source, false, false)
    constructor(
        resId: Int?,
        source: LocationSearchSource?,
        needAddressModel: Boolean
    ) : this(resId, source, needAddressModel, false)

    // Used for a saved address. The result does not change the location app-wide, it asks for the
    // address model, and the map opens on the address and its derived location. isAddressFlow goes
    // to both MapConfig and the config itself.
    constructor(
        userAddress: UserAddress,
        resId: Int? = null,
        source: LocationSearchSource?,
        sessionId: String? = null,
        isAddressFlow: Boolean = false,
    ) : this(
        resId = resId,
        source = source,
        changeLocationAppWide = false,
        needAddressModel = true,
        mapConfig = MapConfig(userAddress, locationFor(userAddress), isAddressFlow = isAddressFlow),
        sessionIdParam = sessionId,
        isAddressFlow = isAddressFlow,
    )

    // Opens the map on a saved location under the caller's session id. All other options keep
    // their defaults, including changeLocationAppWide = true.
    constructor(
        savedLocation: ZomatoLocation,
        sessionId: String,
        source: LocationSearchSource?,
    ) : this(
        source = source,
        mapConfig = MapConfig(zomatoLocation = savedLocation),
        sessionIdParam = sessionId,
    )

    // Same as the previous constructor, but also forwards postbackParams.
    constructor(
        savedLocation: ZomatoLocation,
        sessionId: String,
        source: LocationSearchSource?,
        postbackParams: String?
    ) : this(
        source = source,
        mapConfig = MapConfig(zomatoLocation = savedLocation),
        sessionIdParam = sessionId,
        postbackParams = postbackParams,
    )

    constructor(
        resId: Int? = null,
        source: LocationSearchSource?,
        needAddressModel: Boolean = false,
        resumeFeedOnResult: Boolean = false,
    ) : this(
        searchType = failFetcher(),
    )

    constructor(
        resId: Int? = null,
        source: LocationSearchSource?,
        locationContext: String?,
    ) : this(searchType = failFetcher())

    constructor(
        resId: Int? = null,
        source: LocationSearchSource?,
        locationContext: String?,
        startKeyboardSearchOnLoad: Boolean,
    ) : this(searchType = failFetcher())
    companion object {
        // Copies address fields into a new ZomatoLocation for the map. Null entity types and
        // display texts become empty strings, while ids, coordinates, place, icon and distance are
        // copied as they are.
        private fun locationFor(userAddress: UserAddress): ZomatoLocation {
            return ZomatoLocation().apply {
                entityId = userAddress.entityId
                entityType = if (userAddress.entityType != null) userAddress.entityType!! else ""
                val alias: String? = userAddress.alias
                val deliverySubzoneName: String? = userAddress.deliverySubzoneName
                // entityName is set only when both parts are non-empty. For example, alias Home
                // and subzone Sector 5 give Home - Sector 5; otherwise entityName keeps
                // ZomatoLocation's own default.
                if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(deliverySubzoneName)) {
                    entityName = "$alias - $deliverySubzoneName"
                }
                displayTitle = userAddress.displayTitle.nullToEmpty()
                displaySubtitle = userAddress.displaySubtitle.nullToEmpty()
                entityNameAlias = userAddress.addressText.nullToEmpty()
                addressId = userAddress.id
                orderLocation = userAddress.isOrderLocation
                entityLatitude = userAddress.latitude
                entityLongitude = userAddress.longitude
                place = userAddress.place
                // The City carries only the city id; its other fields stay at their defaults.
                city = City().apply {
                    id = userAddress.cityId
                }
                icon = userAddress.icon
                distance = userAddress.distance
            }
        }

        // Never returns: the constructors using it cannot complete. Typed as the value it stands
        // in for, so that the constructors still count as delegating to the primary one.
        private fun failFetcher() : SearchType {
            FetcherInitializer.ensureInstance()
            throw NullPointerException()
        }
    }
}
