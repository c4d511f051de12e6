package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/**
 * The location the app currently serves and the saved address it came from, when there is one
 * (a location picked on the map has no saved address).
 */
data class LocationAndAddress(
    val location: LocationDetails?,
    val address: UserAddress?,
) : Serializable
