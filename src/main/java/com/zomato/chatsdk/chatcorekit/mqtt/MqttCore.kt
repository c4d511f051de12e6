package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.ExternalRequestType
import com.zomato.mqtt.MqttListener
import com.zomato.mqtt.UnsubscribeRequest

/**
 * One chat screen's handle on the shared MQTT client of [MqttClientHolder]: it subscribes in its
 * own name and hands every broker event on to [listener], so the screen's topics can be dropped
 * together when the screen goes away, without touching other subscribers of the same topics.
 */
class MqttCore(private val listener: MqttListener) : MqttListener by listener {

    companion object {
        /** MQTT's multi-level wildcard: every topic this handle is subscribed to. */
        const val ALL_TOPICS = "#"
    }

    /**
     * Drops [topic] for this handle, or all its topics for [ALL_TOPICS]. Topics that no other
     * subscriber holds are unsubscribed at the broker too; without a live client nothing is sent.
     */
    fun unSubscribeTopic(topic: String) {
        val manager = MqttClientHolder.client ?: return
        if (topic == ALL_TOPICS) {
            manager.unsubscribe(this)
            return
        }
        val removed = manager.subscriptionStore.unsubscribe(this, listOf(topic))
        if (removed.isNotEmpty()) {
            manager.callback?.onExternalRequest(
                ExternalRequestType.UNSUBSCRIBE,
                removed.joinToString { it }
            )
            manager.dispatchRequest(UnsubscribeRequest(removed))
        }
    }
}
