/*
 * Groups the MQTT user name, password and keep-alive time in one mutable, Serializable value whose
 * fields are non-null.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class MqttAuthData(
    var mqttUserName: String,

    var mqttPassword: String,

    var keepAliveTime: Int
) : Serializable {
    override fun toString(): String {
        return "MqttAuthData(mqttUserName=$mqttUserName, mqttPassword=$mqttPassword, keepAliveTime=$keepAliveTime)"
    }
}
