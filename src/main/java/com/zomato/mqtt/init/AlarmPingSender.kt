package com.zomato.mqtt.init

import com.zomato.chatsdk.init.ChatSdkPlaceholder

internal object AlarmPingSender {
    var chatSdkInit: ChatSdkPlaceholder? = null

    // Logging only happens once a chat SDK hook has been set.
    @JvmStatic
    fun logPing(pingSender: AlarmPingSender, message: String) {
        // Does nothing while chatSdkInit is null; the ping sender and message are unused either
        // way.
        chatSdkInit?.let {

        }
    }
}
