/*
 * Receives the result of an asynchronous Paho action and keeps the manager's request queue in step
 * with it. The publish constructor sets type 0: on success the head request is dropped, and on
 * failure it is put back to QUEUED; processQueue follows either way. The array constructor sets
 * type 1, reported as an unsubscribe: the leading run of PROCESSING requests is removed on success
 * or set back to QUEUED on failure, followed by syncWithProcessState. On every path a clean
 * session logs the subscription store through a MessageCallback, which drops its lines.
 */
package com.zomato.mqtt

import com.zomato.mqtt.init.MqttInitializer
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttActionCallback private constructor(
    private val type: Int,
    private val owner: MqttConnectionManager,
    private val topics: String
) : IMqttActionListener {

    constructor(topics: Array<String>, owner: MqttConnectionManager) :
            this(
                type = 1,
                owner = owner,
                topics = topics.contentToString()
            )

    constructor(owner: MqttConnectionManager, publishTopic: String) :
        this(
            type = 0,
            owner = owner,
            topics = publishTopic
        )

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        when (type) {
            0 -> {
                owner.apply {
                    if (MqttInitializer.chatSdkInit != null) mapOf(
                        "PUBLISH_TOPIC" to topics
                    )
                    callback?.onPublishSuccess(topics)
                    // The finished publish is taken to be the head of the queue, so the head is
                    // removed before the next request is started.
                    requestQueue.remove()
                    if (cleanSession) {
                        subscriptionStore.dumpState(MessageCallback(owner, 2))
                    }
                    processQueue()
                }
            }
            else -> {
                owner.apply {
                    if (MqttInitializer.chatSdkInit != null) mapOf(
                        "SERVER_URI" to config.serverUri,
                        "REQUEST_TOPICS" to topics
                    )
                    callback?.onUnsubscribeSuccess(topics)
                    requestQueue.iterator().run {
                        // Only the leading run of PROCESSING requests belongs to this batch, and
                        // the first other status ends the scan. For example, [PROCESSING,
                        // PROCESSING, QUEUED] leaves only the QUEUED request.
                        while (hasNext()) if (next().status == RequestStatus.PROCESSING) remove()
                            else break
                    }
                    if (cleanSession) {
                        subscriptionStore.dumpState(MessageCallback(owner, 5))
                    }
                    syncWithProcessState()
                }
            }
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        when (type) {
            0 -> {
                owner.apply {
                    if (MqttInitializer.chatSdkInit != null) mapOf(
                        "PUBLISH_TOPIC" to topics
                    )
                    callback?.onPublishFailure(topics)
                    // Setting the head back to QUEUED instead of removing it lets processQueue
                    // send the same publish again.
                    requestQueue.peek().status = RequestStatus.QUEUED
                    if (cleanSession) {
                        subscriptionStore.dumpState(MessageCallback(owner, 1))
                    }
                    processQueue()
                }
            }
            else -> {
                owner.apply {
                    if (MqttInitializer.chatSdkInit != null) mapOf(
                        "SERVER_URI" to config.serverUri,
                        "REQUEST_TOPICS" to topics
                    )
                    callback?.onUnsubscribeFailure(topics)
                    for (request in requestQueue) {
                        // This is the same leading run as on success; requests from the first
                        // non-PROCESSING one onward are left untouched.
                        if (request.status != RequestStatus.PROCESSING) break
                        request.status = RequestStatus.QUEUED
                    }
                    if (cleanSession) {
                        subscriptionStore.dumpState(MessageCallback(owner, 6))
                    }
                    syncWithProcessState()
                }
            }
        }
    }
}
