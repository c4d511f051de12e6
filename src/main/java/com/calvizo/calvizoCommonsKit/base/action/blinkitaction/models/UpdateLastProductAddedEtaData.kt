/*
 * Carries an optional eta read from the JSON key eta, which is null when the key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateLastProductAddedEtaData(

    @Expose
    @SerializedName("eta")
    val eta: Int? = null

) : Serializable
