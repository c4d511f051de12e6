/*
 * Holds the three strings of a response's display_address object; each defaults to null, so
 * callers must handle any of them being absent.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplayAddressModel(
        @Expose @SerializedName("address_line") var addressLine: String? = null,
        @Expose @SerializedName("description") var description: String? = null,
        @Expose @SerializedName("title") var title: String? = null
):Serializable
