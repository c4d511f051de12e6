package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An MQTT topic the app subscribes or publishes to, with its quality of service (0, 1 or 2).
 */
data class PubsubInfo(
    @Expose @SerializedName("topic") val topic: String? = null,
    @Expose @SerializedName("qos") val qos: Int? = null
) : Serializable
