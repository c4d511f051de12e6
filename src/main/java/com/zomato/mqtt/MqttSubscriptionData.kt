/*
 * A serializable topic and QoS pair, compared by value as a data class.
 */
package com.zomato.mqtt

import java.io.Serializable

data class MqttSubscriptionData(val topic: String, val qos: Int) : Serializable
