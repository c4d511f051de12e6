/*
 * Gson model holding optional pitch and yaw values for a panorama.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both values are nullable, so an absent key stays null instead of becoming zero.
 */
data class PanoramaConfigData (
        @SerializedName("pitch") @Expose val pitch: Float? = null,
        @SerializedName("yaw") @Expose val yaw: Float? = null
) : Serializable
