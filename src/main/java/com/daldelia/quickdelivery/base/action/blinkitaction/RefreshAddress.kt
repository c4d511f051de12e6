/*
 * Wraps an optional Address as a Serializable payload. Its type is a computed getter with no
 * backing field, so Gson neither reads nor writes it.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshAddress(
    @Expose @SerializedName("address") val address: Address? = null
) : Serializable {
    val type: String
        get() = "refresh_address"
}
