package com.zomato.mqtt

/**
 * A request to subscribe [subscriber] to [subscriptions] (each a topic and its QoS).
 */
class SubscribeRequest(
    val subscriptions: MutableList<TopicSubscription>,
    val subscriber: MqttListener
) : MqttRequest() {

    override fun getRequestType(): RequestType = RequestType.SUBSCRIBE
}
