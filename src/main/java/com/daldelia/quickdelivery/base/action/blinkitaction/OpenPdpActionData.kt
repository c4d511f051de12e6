/*
 * Holds a Gson-mapped, Serializable payload of an optional product id, string query parameters and
 * loosely typed body parameters, each defaulting to null.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenPdpActionData(
    @Expose
    @SerializedName("product_id")
    val productId: Int? = null,
    @Expose
    @SerializedName("query_params")
    val queryParamsMap: Map<String, String>? = null,
    @Expose
    @SerializedName("body_params")
    val bodyParamsMap : Map<String, Any>? = null
) : Serializable
