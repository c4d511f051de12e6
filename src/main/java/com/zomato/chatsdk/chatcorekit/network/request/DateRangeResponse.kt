/*
 * Holds a date range with start and end dates kept as plain strings, plus a string-to-string
 * metadata map.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * type is the only mutable field and the only one with a default, so it can be set after
 * construction.
 */
data class DateRangeResponse(
    @SerializedName("meta_data") @Expose val metaData: Map<String, String>,
    @SerializedName("start_date") @Expose val startDate: String,
    @SerializedName("end_date") @Expose val endDate: String,
    @SerializedName("type") @Expose var type: String? = null
): Serializable
