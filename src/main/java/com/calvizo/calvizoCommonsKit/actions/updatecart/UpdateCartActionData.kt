/*
 * Gson-serializable cart action data whose request-body map can be extended in place.
 * updatePayload turns an UpdateCartAction into a single z_money_config entry and merges it into
 * that map, creating the map first if it is null.
 */
package com.calvizo.calvizoCommonsKit.actions.updatecart

import com.calvizo.calvizoCommonsKit.actions.updatecart.interfaces.PayloadUpdater
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

data class UpdateCartActionData(
    @SerializedName("show_loader") @Expose val showLoader: Boolean? = null,
    @SerializedName("cart_request_body") @Expose private var _cartRequestBody: LinkedTreeMap<String, Any>? = null,
    @SerializedName("cart_loading_status") @Expose val cartLoadingStatus: String? = null
) : Serializable, PayloadUpdater {

    val cartRequestBody get() = _cartRequestBody

    override fun updatePayload(data: UpdateCartAction) {
        val payload = LinkedTreeMap<String, Any>()
        when (data) {
            is UpdateCartAction.ZMoneyConfigAction -> payload["z_money_config"] = mapOf("params" to data.config)
            is UpdateCartAction.ZMoneyBifurcationAction -> payload["z_money_config"] = mapOf("wallet_level_bifurcation_serialized" to data.bifurcation)
        }
        // Both action kinds write the same key, so putAll replaces any earlier entry. For example,
        // a config update followed by a bifurcation update leaves only
        // wallet_level_bifurcation_serialized.
        _cartRequestBody = _cartRequestBody ?: LinkedTreeMap()
        _cartRequestBody?.putAll(payload)
    }
}
