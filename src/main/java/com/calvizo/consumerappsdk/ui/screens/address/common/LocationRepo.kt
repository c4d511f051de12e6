/*
 * Serves the address screens by combining LocalityApi calls made through the inherited service
 * with a Room table of recent searches and a Places autocomplete session. The address-list call
 * adds the device's coordinates only when location is enabled. Location info is first looked up by
 * place id in a map from getCalvizoValue, and a request is sent only on a miss. Suggestion lookups
 * reuse the session token that one GoogleMapsService holds. The DAO and the maps service are
 * created on first use and then kept.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.api.BaseNetworkFetcher
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.consumerappsdk.database.AppDatabase
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationInfoQuery
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.zomato.commons.helpers.ResourceUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import timber.log.Timber

class LocationRepo(

): BaseNetworkFetcher<AddressList, LocalityApi>(LocalityApi::class.java) {

    companion object {
        private const val DEFAULT_INT = 0
    }

    /**
     * Lazy, so building the repo does not open the database; the DAO is fetched once, on the first
     * saved-location check.
     */
    val recentSearchesDao by lazy { AppDatabase.getRoomDBInstance(ResourceUtils.context).getRecentSearchesDao() }
    /**
     * One instance per repo, so every suggestion request from this repo carries the same token
     * until a caller replaces it.
     */
    val googleMapsService by lazy { GoogleMapsService() }

    override suspend fun fetchPageWithRefresh(
        params: ApiParams?,
        refresh: Boolean
    ): AddressList? {
        return null
    }

    /**
     * A null address counts as not saved without touching the database; otherwise the match is on
     * the exact lat and lon pair.
     */
    suspend fun checkIfLocationExistsInDB(address: Address?): Boolean {
        if (address == null)
            return false
        return recentSearchesDao.isLocationSaved(address.lat, address.lon)
    }

    /**
     * Even with location enabled, currentLocation can be null; both coordinates then go as null
     * and are dropped, which gives the same request as the disabled branch.
     */
    suspend fun fetchUserAddressList(source: String?, meta : String?): AddressList {
        if (LocationHelper.isLocationEnabled()) {
            return service.getUserAddressList(
                LocationAddressHelper.currentLocation?.latitude,
                LocationAddressHelper.currentLocation?.longitude,
                source,
                meta
            )
        } else {
            return service.getUserAddressList(null, null, source, meta)
        }
    }

    suspend fun getLocationInfo(queryData: LocationInfoQuery) : ApiLocationInfoResponse {
        // Read before the cache check, so the contact lookup runs even when a cached response is
        // returned.
        val addressData =  CartDataProvider.getOfseContactData(queryData.addressId)

        (getCalvizoValue("location_info") as? HashMap<String, ApiLocationInfoResponse>)?.let {
            val locationInfo = it[queryData.placeId]
            if (locationInfo != null) return locationInfo
        }

        return service.getLocationInfo(queryData.placeId,
            queryData.lat,
            queryData.lon,
            queryData.poi,
            queryData.addressId,
            queryData.title,
            queryData.description,
            queryData.isPinMoved,
            addressData?.receiverName, addressData?.receiverPhone,
            queryData.source,
            queryData.queryMeta
        )
    }

    /**
     * Asks Places for the autocomplete predictions of the query, within the current search
     * session; the predictions go to the listener, and a failed lookup is only logged.
     */
    fun fetchLocationSuggestions(
        query: String,
        placesClient: PlacesClient,
        onSuccessListener: OnSuccessListener<FindAutocompletePredictionsResponse>
    ) {
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(googleMapsService.sessionToken)
            .setQuery(query)
            .build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(onSuccessListener)
            .addOnFailureListener { exception -> Timber.d(exception) }
    }
}
