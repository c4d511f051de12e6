/*
 * Pairs the right-side location pill with a header config, both read from JSON and left null when
 * their keys are absent.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationHeaderPillData(
    @Expose @SerializedName("right_pill_container") val rightPillContainer: LocationPillData? = null,
    @Expose @SerializedName("config") val config: LocationHeaderPillDataConfig? = null,
) : Serializable
