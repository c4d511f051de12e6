/*
 * Wraps a claim API reply. Top-level status and message sit beside the nested response, which
 * carries its own status and message, and any missing key parses to null.
 */
package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class GiftCardClaimResponseWrapper(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("response")
    @Expose
    val response: GiftCardClaimResponseData? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
) : BaseTrackingData(), Serializable
