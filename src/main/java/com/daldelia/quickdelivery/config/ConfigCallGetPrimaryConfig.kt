/*
 * Requests the primary config for the current location, sending the host app's API version,
 * whether the fetch state asks for address data, and the selected address coordinates when an
 * address is given, and returns the response only when it reports success.
 */
package com.daldelia.quickdelivery.config

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse

internal suspend fun getPrimaryCall(currentLocation: LocationDetails, fetchConfigState: FetchConfigState, selectedAddress: Address?): PrimaryConfigResponse? {
    val params = mapOf(
        "lat" to currentLocation.latitude.toString(),
        "lon" to currentLocation.longitude.toString()
    )

    val primaryConfigResponse = ConfigCall.configRepo.service.getPrimaryConfig(
        params,
        HostAppUtils.getApiVersionCode2().toString(),
        fetchConfigState.shouldFetchAddressInConfig(),
        selectedAddress?.lat?.toString(),
        selectedAddress?.lon?.toString()
    )

    // Missing and unsuccessful responses both come back as null, so callers cannot tell them
    // apart.
    return if (primaryConfigResponse == null || !primaryConfigResponse.isSuccess) null else primaryConfigResponse
}
