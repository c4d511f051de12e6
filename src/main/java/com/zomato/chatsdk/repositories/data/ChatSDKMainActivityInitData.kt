/*
 * Serializable holder of nullable conversation identifiers, MQTT auth data and per-channel MQTT
 * topic configs; mqttTopicList gathers the topic configs that are set into one list.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig

import java.io.Serializable

data class ChatSDKMainActivityInitData(

    var payloadArgs : Serializable ?= null,
    var conversationId: String ? = null,
    var sessionId: String ? = null,
    var conversationContext: String ? = null,
    var mqttAuthData: MqttAuthData ? = null,
    var userMqttConfig: MqttTopicConfig ? = null,
    var conversationMqttConfig: MqttTopicConfig ? = null,
    var conversationUserMqttConfig: MqttTopicConfig ? = null,
    var typingMqttConfig: MqttTopicConfig ? = null,
    var userChannelMqttConfig: MqttTopicConfig ? = null,
    var partnerClientMqttConfig: MqttTopicConfig ? = null,
    var isNewConversation: Boolean ? = null

): Serializable {

    /**
     * Builds a new list on each call, skipping null configs and keeping the fixed order user,
     * conversation, conversation-user, typing, user-channel, partner-client; with only
     * typingMqttConfig and userMqttConfig set it returns [user, typing], and with none set it
     * returns an empty list.
     */
    fun mqttTopicList() : List<MqttTopicConfig> {
        val list = ArrayList<MqttTopicConfig>()
        userMqttConfig?.let { list.add(it) }
        conversationMqttConfig?.let { list.add(it) }
        conversationUserMqttConfig?.let { list.add(it) }
        typingMqttConfig?.let { list.add(it) }
        userChannelMqttConfig?.let { list.add(it) }
        partnerClientMqttConfig?.let { list.add(it) }
        return list
    }
}
