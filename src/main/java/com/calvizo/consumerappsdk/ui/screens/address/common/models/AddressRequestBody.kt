/*
 * Gson request body describing one address to send. Latitude and longitude are required
 * constructor arguments, while every other field defaults to null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * lon comes before lat in the constructor, so positional calls must pass longitude first. The two
 * maps take any values, which Gson writes by their runtime types.
 */
data class AddressRequestBody(


        @SerializedName("name")
        @Expose
        val name: String? = null,

        @SerializedName("longitude")
        @Expose
        val lon: Double,


        @SerializedName("latitude")
        @Expose
        val lat: Double,

        @SerializedName("landmark")
        @Expose
        val landmark: String? = null,

        @SerializedName("label")
        @Expose
        val label: String? = null,

        @SerializedName("label_id")
        @Expose
        val labelId: String? = null,

        @SerializedName("line2")
        @Expose
        val line2: String? = null,

        @SerializedName("line1")
        @Expose
        val line1: String? = null,

        @SerializedName("address_meta")
        @Expose
        val addressMeta: Map<String, Any>? = null,

        @SerializedName("display_address")
        @Expose
        val displayAddress: String? = null,

        @SerializedName("corrected_location_info")
        @Expose
        val correctedLocationInfo: Map<String, Any>? = null

        ):Serializable
