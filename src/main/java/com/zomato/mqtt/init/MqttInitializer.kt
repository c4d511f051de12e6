package com.zomato.mqtt.init

/**
 * Set-up state of the MQTT module. [chatSdkInit] is what the host registered when it set the
 * module up; the module only checks whether it is set (its events are reported only then).
 */
object MqttInitializer {

    @JvmField
    var chatSdkInit: Any? = null
}
