/*
 * Location strip model with a distance-message flag, a background hex colour and text.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgColorHex alone is var and can be reassigned, and showDistanceMessage defaults to false.
 */
data class LocationStripData(
    @SerializedName("show_distance_message") @Expose
    val showDistanceMessage: Boolean = false,
    @SerializedName("bg_color_hex") @Expose
    var bgColorHex: String? = null,
    @SerializedName("text") @Expose
    val text: TextData? = null
) : Serializable
