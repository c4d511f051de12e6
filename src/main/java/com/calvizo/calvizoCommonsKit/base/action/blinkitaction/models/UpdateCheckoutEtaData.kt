/*
 * Gson-mapped holder for one nullable integer eta, left null when "eta" is missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCheckoutEtaData(
    @Expose @SerializedName("eta") val eta: Int? = null
) : Serializable
