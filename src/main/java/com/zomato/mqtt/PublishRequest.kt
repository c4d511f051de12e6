package com.zomato.mqtt

/**
 * A request to publish [payload] on [topic].
 */
class PublishRequest(
    val topic: String,
    val payload: String
) : MqttRequest() {

    override fun getRequestType(): RequestType = RequestType.PUBLISH
}
