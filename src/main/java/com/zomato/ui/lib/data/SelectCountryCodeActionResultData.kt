package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The country that the country code picker returns to a phone number field: its id, ISD code and
 * flag image url.
 */
data class SelectCountryCodeActionResultData(
    @Expose @SerializedName("country_id") val countryId: Int? = null,
    @Expose @SerializedName("country_isd_code") val countryIsdCode: Int? = null,
    @Expose @SerializedName("country_flag_url") val countryFlagUrl: String? = null,
) : Serializable
