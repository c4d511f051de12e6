package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * The chat SDK's hook in the MQTT module (MqttInit.communicator): the module's debug lines go to
 * the chat event tracker's log.
 */
class ChatMqttInitImpl : ChatSdkPlaceholder {

    override fun log(tag: String, message: String) {
        ChatEventTracker.logDebug(tag, message)
    }
}
