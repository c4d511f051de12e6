/*
 * Names a splash and an asset by ID, both optional and read from the JSON keys splash_id and
 * asset_id.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSplashData(
    @SerializedName("splash_id") @Expose val splashId: String? = null,
    @SerializedName("asset_id") @Expose val assetId: String? = null
): Serializable {
    /**
     * Prints both IDs, and a missing one appears as "null".
     */
    override fun toString(): String {
        return "UpdateSplashData(splashId=$splashId, " +
            "assetId=$assetId)"
    }
}
