package com.daldelia.quickdelivery.common.preferences.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What is stored per address id in the "ofse_detail_page_dismissed" preference: whether the user
 * dismissed the detail page for that address.
 */
data class AddressIdState(
    @Expose @SerializedName("dismissed") val dismissed: Boolean? = null,
) : Serializable
