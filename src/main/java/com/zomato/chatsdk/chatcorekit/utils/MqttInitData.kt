package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.network.response.MqttPresenceConfig
import java.io.Serializable

/**
 * Serializable so the client id, server uri and optional presence config can travel together in a
 * bundle. userId and ownerName name the chat's receiving user for the messages sent in the session.
 */
data class MqttInitData(
        val mqttClientId: String,
        val mqttServerUri: String,
        val mqttPresenceConfig: MqttPresenceConfig?,
        val userId: String? = null,
        val ownerName: String? = null
) : Serializable
