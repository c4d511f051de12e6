package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The colour of a sent message's status icon for each delivery status: failed, sending, sent,
 * delivered and read. Keys are camelCase like the rest of the message colours.
 */
data class StatusIconColor(
    @Expose @SerializedName("failed") val failed: ColorData? = null,
    @Expose @SerializedName("sending") val sending: ColorData? = null,
    @Expose @SerializedName("sent") val sent: ColorData? = null,
    @Expose @SerializedName("delivered") val delivered: ColorData? = null,
    @Expose @SerializedName("read") val read: ColorData? = null
) : Serializable
