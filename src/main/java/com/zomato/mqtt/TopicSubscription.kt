package com.zomato.mqtt

import java.io.Serializable

/**
 * A topic to subscribe to, with the MQTT quality of service (0, 1 or 2) to subscribe at.
 */
data class TopicSubscription(
    val topic: String,
    val qos: Int
) : Serializable
