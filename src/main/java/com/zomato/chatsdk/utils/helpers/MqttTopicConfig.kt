/*
 * Pairs an MQTT topic with its quality-of-service level in one mutable, Serializable value.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttTopicConfig(
    var topic: String,

    var qos: Int
) : Serializable {
    override fun toString(): String {
        return "MqttTopicConfig(topic=$topic, qos=$qos)"
    }
}
