package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A participant's presence event: [status] 1 means online, anything else offline, and
 * [lastSeenTime] is when they were last seen (epoch time), when known.
 */
data class MqttLastSeenEvent(
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("lastSeenTime") val lastSeenTime: Long? = null
) : Serializable
