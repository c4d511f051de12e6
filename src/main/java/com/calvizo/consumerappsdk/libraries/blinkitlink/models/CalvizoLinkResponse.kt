/*
 * Holds a resolved link as Gson reads it from JSON: the link, a tracking id and a free-form
 * metadata map, each null when absent.
 */
package com.calvizo.consumerappsdk.libraries.blinkitlink.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalvizoLinkResponse(
    @SerializedName("link") @Expose val link: String? = null,
    @SerializedName("tracking_id") @Expose val trackingId: String? = null,
    @SerializedName("meta_data") @Expose val metadata: Map<String, Any>? = null
) : Serializable
