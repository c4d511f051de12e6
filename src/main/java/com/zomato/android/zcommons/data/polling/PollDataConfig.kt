/*
 * Gson-mapped polling settings for an API action: whether polling is required, and the delay
 * between polls in seconds.
 */
package com.zomato.android.zcommons.data.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import java.io.Serializable

data class PollDataConfig(
    @SerializedName("poll_required") @Expose val pollRequired: Int? = null,
    @SerializedName(value = "poll_delay", alternate = ["polling_time"]) @Expose val pollDelayInSeconds: Long? = null,
) : ApiActionDataWithState(), Serializable
