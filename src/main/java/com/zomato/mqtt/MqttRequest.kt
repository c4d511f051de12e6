package com.zomato.mqtt

/**
 * A request queued for the MQTT client. It starts QUEUED, is PROCESSING while the broker handles
 * it, goes back to QUEUED when that fails, and is INVALIDATED when its subscriber leaves first.
 */
abstract class MqttRequest {

    var status: RequestStatus = RequestStatus.QUEUED

    abstract fun getRequestType(): RequestType
}
