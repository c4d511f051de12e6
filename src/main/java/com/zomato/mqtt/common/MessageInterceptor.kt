package com.zomato.mqtt.common

/**
 * Told of every message the MQTT client delivers, after its subscribers have had it.
 */
interface MessageInterceptor {

    fun onMessage()
}
