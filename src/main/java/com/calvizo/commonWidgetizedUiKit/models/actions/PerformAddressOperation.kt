/*
 * Describes an address action: the address to act on, plus an operation type held as a free-form
 * string that Gson fills from operation_type.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PerformAddressOperation(
    @SerializedName("address")
    @Expose
    var address: Address? = null,
    @SerializedName("operation_type")
    @Expose
    val operationType: String? = null
) : Serializable
