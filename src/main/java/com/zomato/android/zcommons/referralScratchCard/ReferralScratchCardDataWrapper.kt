package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The rewards API's envelope: a status ("success" when the page came), a message to show
 * otherwise, and the page itself.
 */
data class ReferralScratchCardDataWrapper(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val data: ReferralScratchCardData? = null
) : Serializable
