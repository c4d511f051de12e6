package com.zomato.mqtt.init

import com.zomato.chatsdk.init.ChatSdkPlaceholder

/**
 * Where the host sets the MQTT module up. The [communicator] it registers is the module's
 * chatSdkInit (MqttInitializer, AlarmPingSender): the module reports its events only once it is
 * set.
 */
object MqttInit {

    @JvmStatic
    var communicator: ChatSdkPlaceholder?
        get() = AlarmPingSender.chatSdkInit
        set(value) {
            AlarmPingSender.chatSdkInit = value
            MqttInitializer.chatSdkInit = value
        }
}
