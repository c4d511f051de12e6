/*
 * Carries country, city and service type as nullable strings that Gson reads and writes under
 * snake_case keys. Each field may be missing, leaving null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentConfigInfo(
    @Expose
    @SerializedName("country_id")
    val countryId: String? = null,
    @Expose
    @SerializedName("city_id")
    val cityId: String? = null,
    @Expose
    @SerializedName("service_type")
    val serviceType: String? = null,
) : Serializable
