/*
 * Mutable, serializable holder for a conversation ID, MQTT auth data and four MQTT topic configs,
 * each defaulting to null.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class SessionData(
    var mqttAuthData: MqttAuthData? = null,
    var conversationID: String? = null,
    var conversationMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var typingMqttConfig: MqttTopicConfig? = null
) : Serializable
