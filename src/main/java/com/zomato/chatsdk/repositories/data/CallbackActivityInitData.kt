package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig

import java.io.Serializable

/**
 * What the callback screen gathers while it starts up: the launch payload, the conversation it
 * belongs to, and the MQTT auth data and topic configs it subscribes with. Every property is a
 * nullable var defaulting to null, like [ChatSDKMainActivityInitData].
 */
data class CallbackActivityInitData(

    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var mqttAuthData: MqttAuthData? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null

) : Serializable {

    /**
     * The non-null topic configs, user first, then conversation-user; empty when neither is known.
     */
    fun mqttTopicList(): List<MqttTopicConfig> {
        val list = ArrayList<MqttTopicConfig>()
        userMqttConfig?.let { list.add(it) }
        conversationUserMqttConfig?.let { list.add(it) }
        return list
    }
}
