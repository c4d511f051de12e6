/*
 * Serializable filter entry that Gson maps to and from JSON keys type, value and operation.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FilterOperations(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("operation")
    var operation: String? = null
) : Serializable
