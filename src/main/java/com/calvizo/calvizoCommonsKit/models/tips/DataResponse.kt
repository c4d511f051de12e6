/*
 * Gson model holding the server's flag for whether the tip preference was updated.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataResponse (

    @SerializedName("tip_preference_updated") @Expose private val tipPreferenceUpdated: Boolean? = null

)
