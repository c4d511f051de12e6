/*
 * Defines the closed set of MQTT client events as a sealed hierarchy, so a when over ZMqttEvent
 * can be exhaustive without an else branch. Each subclass only holds the fields describing one
 * occurrence: connection lifecycle, retries, network changes, subscriptions, publishes and
 * received messages.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.ExternalRequestType

/**
 * Typed events reported by the MQTT client.
 */
sealed class ZMqttEvent {
    class Published(val id: String?, val topic: String?, val enabled: Boolean) : ZMqttEvent()
    class LogError(val tag: String, val message: String, val exception: Exception?) : ZMqttEvent()
    class ConnectionStatus(val connected: Boolean, val cleanSession: Boolean) : ZMqttEvent()
    /**
     * Unlike maxRetry, retryCount is non-null, so every failure carries an attempt count.
     */
    class ConnectFailure(val cause: Throwable?, val maxRetry: Int?, val retryCount: Int) : ZMqttEvent()
    class RetryScheduled(val attempt: Int, val immediate: Boolean) : ZMqttEvent()
    class NetworkChanged(val available: Boolean) : ZMqttEvent()
    class SubscriptionRequested(val topic: String?) : ZMqttEvent()
    class ConnectionLost(val cause: Throwable?, val retryCount: Int?) : ZMqttEvent()
    /**
     * As a plain class with no fields, its instances compare by identity, so match it with is
     * rather than ==.
     */
    class OnDisconnectSuccess : ZMqttEvent()
    class PublishRequested(val id: String, val topic: String, val retained: Boolean, val ttlMs: Long) : ZMqttEvent()
    /**
     * topics is one String rather than a collection, as in the other subscription events below.
     */
    class SubscribeRequested(val topics: String) : ZMqttEvent()
    class UnsubscribeRequested(val topics: String) : ZMqttEvent()
    class ExternalRequest(val requestType: ExternalRequestType, val topics: String) : ZMqttEvent()
    class SubscriptionSucceeded(val topics: String) : ZMqttEvent()
    class TopicsUnsubscribed(val topics: String) : ZMqttEvent()
    class SubscriptionFailed(val topics: String) : ZMqttEvent()
    class UnsubscriptionFailed(val topics: String) : ZMqttEvent()
    class MessageReceived(val id: String, val topic: String, val isDuplicate: Boolean, val messageSize: Long) : ZMqttEvent()
    class ConnectionStatusChanged(val isConnected: Boolean, val isRetry: Boolean) : ZMqttEvent()
    class ConnectSucceeded(val isRetry: Boolean) : ZMqttEvent()
    class ConnectRequested(val retryCount: Int, val isCleanSession: Boolean) : ZMqttEvent()
    class PublishSucceeded(val topic: String) : ZMqttEvent()
    class PublishFailed(val topic: String) : ZMqttEvent()
    class Disconnected(val attributionId: String?) : ZMqttEvent()
}
