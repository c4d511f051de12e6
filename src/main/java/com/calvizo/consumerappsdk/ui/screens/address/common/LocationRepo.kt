package com.calvizo.consumerappsdk.ui.screens.address.common

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.api.BaseNetworkFetcher
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.consumerappsdk.database.recentSearches.RecentSearchDatabase
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationInfoQuery
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.zomato.commons.helpers.ResourceUtils

/**
 * Network fetcher for address screens; the paged fetch is not used and individual suspend calls do
 * the work.
 */
class LocationRepo(

): BaseNetworkFetcher<AddressList, LocalityApi>(LocalityApi::class.java) {

    companion object {
        private const val DEFAULT_INT = 0
    }

    private val lazyCache by lazy { ConsumerAppSdkInit.sdkCache }
    val recentSearchesDao by lazy { RecentSearchDatabase.getDatabase(ResourceUtils.context).recentSearchDao() }

    /**
     * Always returns null, so the base class paging path yields no address list from this repo.
     */
    override suspend fun fetchPageWithRefresh(
        params: ApiParams?,
        refresh: Boolean
    ): AddressList? {
        return null
    }

    /**
     * A null address is reported as not saved without touching the database.
     */
    suspend fun checkIfLocationExistsInDB(address: Address?): Boolean {
        if (address == null)
            return false
        return recentSearchesDao.isLocationSaved(address.getLat(), address.getLon())
    }

    /**
     * Coordinates are sent only when location is enabled; if the current location is unknown both
     * values still go as null.
     */
    suspend fun fetchUserAddressList(source: String?, meta : String?): AddressList {
        if (LocationHelper.isLocationEnabled()) {
            return apiService.getUserAddressList(
                LocationAddressHelper.currentLocation?.latitude,
                LocationAddressHelper.currentLocation?.longitude,
                source,
                meta
            )
        } else {
            return apiService.getUserAddressList(null, null, source, meta)
        }
    }

    suspend fun getLocationInfo(queryData: LocationInfoQuery) : ApiLocationInfoResponse {
        // Receiver name and phone come from cart contact data for this address id and are attached
        // to the remote request.
        val addressData =  CartDataProvider.getOfseContactData(queryData.addressId)

        (getCalvizoValue("location_info") as? HashMap<String, ApiLocationInfoResponse>)?.let {
            val locationInfo = it[queryData.placeId]
            if (locationInfo != null) return locationInfo
        }

        return apiService.getLocationInfo(queryData.placeId,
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
}
