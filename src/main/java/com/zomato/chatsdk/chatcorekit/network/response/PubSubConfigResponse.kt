package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's MQTT setup: the client credentials and broker to connect with, the presence config,
 * and the user's own topic.
 */
data class PubSubConfigResponse(
    @Expose @SerializedName("config") val config: Config? = null,
    @Expose @SerializedName("presence") val presence: MqttPresenceConfig? = null,
    @Expose @SerializedName("userPubSub") val userPubSub: PubsubInfo? = null
) : Serializable {

    /**
     * The MQTT client and the broker it connects to.
     */
    data class Config(
        @Expose @SerializedName("client") val client: Client? = null,
        @Expose @SerializedName("broker") val broker: Broker? = null
    ) : Serializable

    /**
     * Credentials of the MQTT client; [keepAliveTime] is in seconds.
     */
    data class Client(
        @Expose @SerializedName("username") val username: String? = null,
        @Expose @SerializedName("password") val password: String? = null,
        @Expose @SerializedName("keepAliveTime") val keepAliveTime: Int? = null,
        @Expose @SerializedName("clientID") val clientID: String? = null
    ) : Serializable

    /**
     * Address of the MQTT broker.
     */
    data class Broker(
        @Expose @SerializedName("url") val url: String? = null
    ) : Serializable
}
