/*
 * Response payload holding the aerobar list, a polling interval and actions. All parameters have
 * defaults, so Kotlin adds a no-argument constructor, and Gson keeps the empty list and 0 when
 * those keys are absent.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AerobarsData(
    @Expose @SerializedName("aerobars") var aeroBarList: ArrayList<AeroBarApiDataV2>? = ArrayList(),
    @Expose @SerializedName("polling_interval") val pollingInterval: Long? = 0,
    @Expose @SerializedName("actions") val actions: List<ActionItemData>? = null,
) : Serializable {
    override fun toString(): String {
        return "AerobarsData(aeroBarList=${aeroBarList}, pollingInterval=$pollingInterval, actions=$actions)"
    }
}
