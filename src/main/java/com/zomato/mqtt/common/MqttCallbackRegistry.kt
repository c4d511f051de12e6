package com.zomato.mqtt.common

import java.util.concurrent.CopyOnWriteArrayList

/** Global, app-wide registry for MQTT message interceptors. */
object MqttCallbackRegistry {
    /**
     * Copy-on-write list, so interceptors can be added or removed while another thread iterates
     * it.
     */
    val listeners = CopyOnWriteArrayList<MessageInterceptor>()
}
