/*
 * Gson-mapped payload for opening a map screen, carrying an address, the map entry and screen
 * source values, and a title.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All four fields default to null, so a payload may send any subset of the keys.
 */
data class OpenMapActionData(
    @SerializedName("address") @Expose val address: Address? = null,
    @SerializedName("map_entry_source") @Expose val mapEntrySource: MapEntrySource? = null,
    @SerializedName("screen_source") @Expose val screenSource: SearchAddressScreenSource? = null,
    @SerializedName("title") @Expose val title: String? = null
) : Serializable
