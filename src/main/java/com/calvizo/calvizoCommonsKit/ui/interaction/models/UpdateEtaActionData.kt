/*
 * Holds the payload of an update_eta action, parsed by Gson from snake_case keys into nested maps
 * of EtaDetails, a map of EtaAsset and a MerchantInfo. Every field defaults to null, so any key
 * missing from the JSON stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateEtaActionData(
    @SerializedName("eta_map")
    @Expose
    val etaMap: Map<String, Map<String, EtaDetails>>? = null,
    @SerializedName("product_eta_map")
    @Expose
    val productEtaMap: Map<String, Map<String, Map<String, EtaDetails>>>? = null,
    @SerializedName("asset_map")
    @Expose
    val assetMap: Map<String, EtaAsset>? = null,
    @SerializedName("merchant_info")
    @Expose
    val merchantInfo: MerchantInfo? = null
) : Serializable {
    /**
     * This property is computed on each read and has no backing field, so Gson neither reads nor
     * writes it and it always returns update_eta.
     */
    val type: String
        get() = "update_eta"
}
