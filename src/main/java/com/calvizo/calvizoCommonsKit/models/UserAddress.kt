/*
 * Holds a saved address with no Gson annotations: an ID, location details, and an optional label,
 * address lines and recipient name.
 */
package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

/**
 * label defaults to an empty string, while the other optional strings default to null.
 */
data class UserAddress(
    var addressId: Int,
    val location: LocationDetails,
    val label: String? = "",
    val addressLineFirst: String? = null,
    val addressLineSecond: String? = null,
    val recepientName: String? = null
) : Serializable {
    override fun toString(): String {
        return "UserAddress(addressId=$addressId, location=$location, label=$label, " +
            "addressLineFirst=$addressLineFirst, addressLineSecond=$addressLineSecond, " +
            "recepientName=$recepientName)"
    }
}
