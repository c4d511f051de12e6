/*
 * An MqttListener that also receives messages together with the subscribed topic.
 */
package com.zomato.mqtt

interface MqttMessageListener : MqttListener {
    fun onTopicMessage(subscribedTopic: String?, message: String?)
}
