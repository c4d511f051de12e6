package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.network.response.MqttPresenceConfig
import java.io.Serializable

/**
 * Serializable so the client id, server uri and optional presence config can travel together in a
 * bundle.
 */
data class MqttInitData(
        val mqttClientId: String,
        val mqttServerUri: String,
        val mqttPresenceConfig: MqttPresenceConfig?
) : Serializable
