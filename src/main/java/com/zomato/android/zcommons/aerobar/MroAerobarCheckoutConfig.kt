/*
 * Wraps the list read from the states key, which stays null rather than empty when the key is
 * missing.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MroAerobarCheckoutConfig(
        @SerializedName("states")
        @Expose
        val mroAerobarCheckoutStates: List<MroAerobarCheckoutStates>? = null
): Serializable
