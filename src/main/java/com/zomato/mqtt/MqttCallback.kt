package com.zomato.mqtt

/**
 * What the MQTT client reports about itself: messages received and published, connection
 * requests, successes, failures and losses, subscription and publish results, requests made from
 * outside the client, errors, listeners added and the client being cleared. The chat SDK's tracker
 * turns these into tracking rows and bus events.
 */
interface MqttCallback {

    fun onMessageReceived(id: String, topic: String, messageSize: Long, isDuplicate: Boolean, throughput: Long)

    fun onPublished(topic: String?, message: String?, success: Boolean)

    fun onConnectionStatusChanged(isConnected: Boolean, isRetry: Boolean)

    fun onConnectionLost(throwable: Throwable?, reasonCode: Int?)

    fun onDisconnectSuccess()

    /**
     * The broker refused or failed a disconnect; the client stays open until the next attempt.
     */
    fun onDisconnectFailure(throwable: Throwable?, reasonCode: Int?)

    fun onConnectSuccess(isRetry: Boolean)

    fun onConnectFailure(throwable: Throwable?, reasonCode: Int?, retryCount: Int)

    fun onConnectRequest(retryCount: Int, isCleanSession: Boolean, reasonCode: Int?, isWebSockets: Boolean?)

    /**
     * A subscribe request named a topic that already has subscribers, so it was attached locally
     * and not sent to the broker again.
     */
    fun onTopicAlreadySubscribed(topic: String)

    fun onSubscribeSuccess(topics: String)

    fun onSubscribeFailed(topics: String)

    fun onUnsubscribeSuccess(topics: String)

    fun onUnsubscribeFailure(topics: String)

    fun onPublishSuccess(topic: String)

    fun onPublishFailure(topic: String)

    fun onExternalRequest(requestType: ExternalRequestType, topics: String)

    fun onDisconnect(attributionId: String?)

    fun onTopicEvent(value: Long, topic: String)

    fun onLogError(tag: String, message: String, exception: Exception?)

    /**
     * The Paho client threw while being used (an IllegalArgumentException from a connect or a
     * connection check): its client id, the exception message, and whether it was the connection
     * check that threw.
     */
    fun onClientError(clientId: String?, message: String?, isConnectionCheck: Boolean)

    fun onListenerAdded(listener: MqttListener?, topic: String)

    fun onClearClient()
}
