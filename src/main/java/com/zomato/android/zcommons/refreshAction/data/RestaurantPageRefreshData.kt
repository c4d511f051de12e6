/*
 * Carries a res_id string that Gson reads for a restaurant page refresh, and is Java-Serializable.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantPageRefreshData(
    @SerializedName("res_id")
    @Expose
    val resId: String? = null
) : Serializable
