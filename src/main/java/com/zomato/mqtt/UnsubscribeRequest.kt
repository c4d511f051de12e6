package com.zomato.mqtt

/**
 * A request to unsubscribe from [topics] at the broker.
 */
class UnsubscribeRequest(
    val topics: List<String>
) : MqttRequest() {

    override fun getRequestType(): RequestType = RequestType.UNSUBSCRIBE
}
