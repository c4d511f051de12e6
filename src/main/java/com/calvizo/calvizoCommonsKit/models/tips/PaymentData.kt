/*
 * Serializable Gson model carrying one additional_params string, so it can go through Java
 * serialization.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentData(

    @SerializedName("additional_params") @Expose val additionalParams: String? = null

) : Serializable
