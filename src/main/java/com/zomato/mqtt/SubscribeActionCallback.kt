package com.zomato.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Answers the broker's reply to one subscribe call for [topics] made for [subscriber]: on success
 * the topics are registered in the store with the QoS the broker granted, the subscriber is
 * attached and told, and the sent requests leave the queue; on failure they go back to QUEUED.
 */
class SubscribeActionCallback(
    private val topics: Array<String>,
    private val owner: MqttConnectionManager,
    private val subscriber: MqttListener
) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        owner.apply {
            val grantedQos = asyncActionToken?.grantedQos
            // A request invalidated while it was in flight is dropped without attaching its
            // subscriber.
            var invalidated = false
            val iterator = requestQueue.iterator()
            while (iterator.hasNext()) {
                val request = iterator.next()
                if (request.getRequestType() != RequestType.SUBSCRIBE) continue
                val subscribeRequest = request as SubscribeRequest
                if (subscribeRequest.subscriber != subscriber) continue
                if (request.status == RequestStatus.INVALIDATED) invalidated = true
                if (request.status != RequestStatus.QUEUED) iterator.remove()
            }
            topics.forEachIndexed { index, topic ->
                val qos = grantedQos?.getOrNull(index) ?: 0
                if (!subscriptionStore.topicQos.containsKey(topic)) {
                    subscriptionStore.topicQos[topic] = Pair(qos, 0L)
                }
                if (!invalidated) subscriptionStore.subscribe(subscriber, topic)
            }
            callback?.onSubscribeSuccess(topics.contentToString())
            if (!invalidated) subscriber.onTopicSubscribed(topics)
            processQueue()
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        owner.apply {
            callback?.onSubscribeFailed(topics.contentToString())
            // The requests sent in this batch are retried on the next connect or resume.
            for (request in requestQueue) {
                if (request.status == RequestStatus.PROCESSING) request.status = RequestStatus.QUEUED
            }
        }
    }
}
