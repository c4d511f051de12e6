package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether the SDK publishes the user's online presence over MQTT.
 */
data class PresenceConfig(
    @Expose @SerializedName("enabled")
    val enabled: Boolean? = null
) : Serializable
