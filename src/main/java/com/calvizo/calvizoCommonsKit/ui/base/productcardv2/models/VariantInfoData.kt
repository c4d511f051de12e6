/*
 * Pairs a primary and a secondary VariantData, mapped by Gson from the "primary" and "secondary"
 * keys.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.models.VariantData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Either may be null; equality compares both.
 */
data class VariantInfoData(
    @Expose @SerializedName("primary") val primaryVariantData: VariantData? = null,
    @Expose @SerializedName("secondary") val secondaryVariantData: VariantData? = null
) : Serializable
