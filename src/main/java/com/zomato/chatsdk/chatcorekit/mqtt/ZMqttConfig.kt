/*
 * Supplies MQTT connection settings for the library's ConnectionConfig. Each value is read from
 * ChatSdkState inside a getter, so every access reflects the current init data rather than a value
 * captured at construction.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.mqtt.ConnectionConfig
import com.zomato.mqtt.LastWillConfig

/**
 * Adapts [ChatSdkState]'s MQTT-init data to the lib's [ConnectionConfig].
 */
class ZMqttConfig : ConnectionConfig {

    override val serverUri: String
        get() = ChatSdkState.getMqttInitData().mqttServerUri

    override val clientId: String
        get() = ChatSdkState.getMqttInitData().mqttClientId

    override val cleanSession: Boolean
        get() = true

    @get:Throws(ChatSdkInitializationException::class)
    override val lastWill: LastWillConfig?
        get() {
        // Any null in the presence-config chain yields no last-will message at all.
        val topic = ChatSdkState.mqttInitData?.mqttPresenceConfig?.topicConfig?.topic
            ?: return null
        return LastWillConfig(
            topic = topic,
            payload = ChatSdkState.buildPresenceMessage(false),
            qos = 1,
            retained = true
        )
    }
}
