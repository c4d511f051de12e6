/*
 * Top-level response wrapper: Gson places the JSON "data" object here and leaves it null when that
 * key is missing.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AerobarApiResponse(
    @Expose @SerializedName("data") val data: AerobarsData?,
) : Serializable {
    override fun toString(): String {
        return "AerobarApiResponse(data=$data)"
    }
}
