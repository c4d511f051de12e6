/*
 * Pairs a location info response with an optional place id and an address view holder type.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.models

import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse

data class LocationInfoResponseWrapper(
    val placeId: String? = null,
    val response: ApiLocationInfoResponse,
    val addressViewHolderType: Int
)
