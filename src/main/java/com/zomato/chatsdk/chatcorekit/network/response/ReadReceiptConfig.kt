package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How read receipts are batched before they are sent: at most [maxEventBufferSize] events, or
 * after [maxEventBufferResetTime] milliseconds.
 */
data class ReadReceiptConfig(
    @Expose @SerializedName("maxEventBufferSize")
    val maxEventBufferSize: Int? = null,
    @Expose @SerializedName("maxEventBufferResetTime")
    val maxEventBufferResetTime: Long? = null
) : Serializable
