package com.zomato.android.zcommons.genericlisting.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a generic listing page polls its endpoint: the time between polls, in seconds, and the
 * most polls to make.
 */
data class GenericListingPollingModel(
    @SerializedName("polling_time")
    @Expose
    val pollingTime: Long? = null,
    @SerializedName("max_poll_count")
    @Expose
    val maxPollCount: Int? = null
) : Serializable
