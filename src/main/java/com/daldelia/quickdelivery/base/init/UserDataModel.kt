package com.daldelia.quickdelivery.base.init

import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import java.io.Serializable

/**
 * Bundles a user's location, address and details with an optional deeplink, defaulting to null, as
 * one Serializable value.
 */
data class UserDataModel(
    val location: LocationDetails,
    val userAddress: UserAddress,
    val userDetails: UserDetails,
    val deeplink: String? = null
) : Serializable
