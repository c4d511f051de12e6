/*
 * Callbacks for subscribed topics, incoming messages and the move from background to foreground.
 */
package com.zomato.mqtt

interface MqttListener {
    fun onBackgroundToForeground(timeStamp: Long)
    fun onTopicSubscribed(topics: Array<String>)
    fun onMessageReceived(topic: String?, message: String?)
}
