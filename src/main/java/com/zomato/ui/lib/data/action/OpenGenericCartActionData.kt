/*
 * Bundles up to three API call descriptions (cart, order placement, polling) and nested params. It
 * implements only Serializable, not ActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null nested value is itself
 * serializable.
 */
data class OpenGenericCartActionData(
    @Expose
    @SerializedName("cart_api")
    val cartApiActionData: ApiCallActionData? = null,
    @Expose
    @SerializedName("place_order_api")
    val placeOrderApiActionData: ApiCallActionData? = null,
    @Expose
    @SerializedName("polling_api")
    val pollingApiActionData: ApiCallActionData? = null,
    @Expose
    @SerializedName("params")
    val params: OpenGenericCartParamsData? = null
) : Serializable
