/*
 * Turns MQTT client callbacks into Jumbo analytics records, and for most of them also publishes an
 * event on the in-process EventBus. Every record uses the event name "mqtt" and puts the
 * callback's action label in var1. Except for clear_client, each record also carries the
 * instance's source in var6; the other var slots hold details specific to each callback. All bus
 * events share the one TrackerEventKey, so subscribers tell callbacks apart only by the action
 * string, which always equals the record's var1 label. onPublished reuses the publish handlers,
 * and onLogError forwards exceptions to UiLibBridge instead of recording them.
 */
package com.zomato.android.zcommons.mqtt

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.mqtt.ExternalRequestType
import com.zomato.mqtt.MqttCallback
import com.zomato.mqtt.MqttListener
import com.zomato.ui.lib.init.UiLibBridge

class ZMqttTracker : MqttCallback {
    /**
     * Attached as var6 to every record except clear_client, and fixed once init has run.
     */
    val source: String

    init {
        CommonsEventSender.getCommunicator()
        source = ""
    }

    companion object {
        /**
         * Event name on every Jumbo record built here; the specific callback is distinguished by
         * var1.
         */
        private const val MQTT = "mqtt"

        /**
         * Publishes on the shared EventBus with TrackerEventKey as the key and the action string
         * as the payload, for example "connected" after a successful connect. It is public, so
         * code outside the tracker can emit the same kind of event.
         */
        fun postEvent(action: String) {
            EventBus.publish(Event(TrackerEventKey, action))
        }
    }

    /**
     * Singleton key shared by all tracker bus events; getKey returns this object's canonical class
     * name, so the key is identical for every tracker instance.
     */
    object TrackerEventKey : EventKey {
        override fun getKey(): String {
            return TrackerEventKey::class.java.canonicalName
        }
    }

    /**
     * Records the transition as text, so old=false and new=true give var2 "false -> true". No bus
     * event is posted for this callback.
     */
    override fun onConnectionStatusChanged(old: Boolean, new: Boolean) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("on_before_connection_status_changed")
                .setVar2("$old -> $new")
                .setVar6(source)
                .build()
        )
    }

    /**
     * var2 holds the reconnect flag as "true" or "false".
     */
    override fun onConnectSuccess(wasReconnect: Boolean) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("connected")
                .setVar2(wasReconnect.toString())
                .setVar6(source)
                .build()
        )
        postEvent("connected")
    }

    /**
     * attempt goes to var2 and the clean-session flag to var3. The keep-alive and force-connect
     * values go through ?.toString(), so when they are absent, var5 and var7 are passed null
     * rather than an empty string.
     */
    override fun onConnectRequest(attempt: Int, cleanSession: Boolean, keepAliveIntervalSeconds: Int?, forceConnect: Boolean?) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("on_connect_request")
                .setVar2(attempt.toString())
                .setVar3(cleanSession.toString())
                .setVar5(keepAliveIntervalSeconds?.toString())
                .setVar6(source)
                .setVar7(forceConnect?.toString())
                .build()
        )
        postEvent("on_connect_request")
    }

    /**
     * var2 holds the class of the error's cause, not of the error itself, so an error without a
     * cause leaves var2 empty. var3 uses toString, which includes the error's own class name and
     * its message. attempt and retryInMs are not recorded.
     */
    override fun onConnectFailure(error: Throwable?, attempt: Int?, retryInMs: Int) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("connect_fail")
                .setVar2(error?.cause?.javaClass?.name ?: "")
                .setVar3(error?.toString() ?: "")
                .setVar6(source)
                .build()
        )
        // The network type is read but not used
        NetworkUtils.getNetworkTypeName(CommonsEventSender.application!!)
        postEvent("connect_fail")
    }

    /**
     * The topic goes to var2 and the expiration timestamp to var3 as a decimal string.
     */
    override fun onTopicEvent(expirationTs: Long, topic: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("topic_subscribed_with_timestamp")
                .setVar2(topic)
                .setVar3(expirationTs.toString())
                .setVar6(source)
                .build()
        )
        postEvent("topic_subscribed_with_timestamp")
    }

    /**
     * A null reason becomes an empty var2.
     */
    override fun onDisconnect(reason: String?) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("disconnected")
                .setVar2(reason ?: "")
                .setVar6(source)
                .build()
        )
        postEvent("disconnected")
    }

    /**
     * Unlike onConnectFailure, var3 holds only the error message, and the attempt number goes to
     * var4, which is empty when the attempt is null.
     */
    override fun onDisconnectFailure(error: Throwable?, attempt: Int?) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("on_disconnect_fail")
                .setVar2(error?.cause?.javaClass?.name ?: "")
                .setVar3(error?.message ?: "")
                .setVar4(attempt?.toString() ?: "")
                .setVar6(source)
                .build()
        )
        postEvent("on_disconnect_fail")
    }

    override fun onDisconnectSuccess() {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("on_disconnect_success")
                .setVar6(source)
                .build()
        )
        postEvent("on_disconnect_success")
    }

    /**
     * var2 holds the listener's toString form, or null when no listener is given; the topic goes
     * to var3.
     */
    override fun onListenerAdded(listener: MqttListener?, topic: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("message_relayed_to_subscriber")
                .setVar2(listener?.toString())
                .setVar3(topic)
                .setVar6(source)
                .build()
        )
        postEvent("message_relayed_to_subscriber")
    }

    /**
     * The message id goes to var2 and the topic to var3. fromUser is encoded as "1" or "0" in
     * var4, while serverTime and deliveredAt go unchanged into var5 and var7 as decimal strings.
     */
    override fun onMessageReceived(id: String, topic: String, serverTime: Long, fromUser: Boolean, deliveredAt: Long) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("message_received")
                .setVar2(id)
                .setVar3(topic)
                .setVar4(if (fromUser) "1" else "0")
                .setVar5(serverTime.toString())
                .setVar6(source)
                .setVar7(deliveredAt.toString())
                .build()
        )
        postEvent("message_received")
    }

    /**
     * The topic goes to var3 and var2 is left unset, the same layout the subscribe and unsubscribe
     * handlers use.
     */
    override fun onPublishSuccess(topic: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("published")
                .setVar3(topic)
                .setVar6(source)
                .build()
        )
        postEvent("published")
    }

    override fun onPublishFailure(topic: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("publish_fail")
                .setVar3(topic)
                .setVar6(source)
                .build()
        )
        postEvent("publish_fail")
    }

    /**
     * A publish result: recorded as onPublishSuccess or onPublishFailure records it; the message
     * itself is not sent.
     */
    override fun onPublished(topic: String?, message: String?, success: Boolean) {
        // A null topic is passed on as an empty string through orEmpty, so the delegated handlers
        // always receive a non-null topic.
        if (success) onPublishSuccess(topic.orEmpty()) else onPublishFailure(topic.orEmpty())
    }

    /**
     * Recorded like onDisconnectFailure: the cause's class and message, with the reason code in
     * var4.
     */
    override fun onConnectionLost(throwable: Throwable?, reasonCode: Int?) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("connection_lost")
                .setVar2(throwable?.cause?.javaClass?.name ?: "")
                .setVar3(throwable?.message ?: "")
                .setVar4(reasonCode?.toString() ?: "")
                .setVar6(source)
                .build()
        )
        postEvent("connection_lost")
    }

    override fun onTopicAlreadySubscribed(topic: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("topic_already_subscribed")
                .setVar3(topic)
                .setVar6(source)
                .build()
        )
        postEvent("topic_already_subscribed")
    }

    /**
     * The when is used as an expression, so it must cover all four ExternalRequestType values. If
     * a value is added to that enum, this code won't compile until a branch is added. topics is
     * logged unsplit in var3.
     */
    override fun onExternalRequest(requestType: ExternalRequestType, topics: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("request_received")
                .setVar2(
                    when (requestType) {
                        ExternalRequestType.SUBSCRIBE -> "subscribe"
                        ExternalRequestType.DIFFSUBSCRIBE -> "diffsubscribe"
                        ExternalRequestType.UNSUBSCRIBE -> "unsubscribe"
                        ExternalRequestType.PUBLISH -> "publish"
                    }
                )
                .setVar3(topics)
                .setVar6(source)
                .build()
        )
        postEvent("request_received")
    }

    /**
     * The topics arrive as one string and are logged as-is in var3, the same as in the failure and
     * unsubscribe handlers.
     */
    override fun onSubscribeSuccess(topics: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("subscribed")
                .setVar3(topics)
                .setVar6(source)
                .build()
        )
        postEvent("subscribed")
    }

    override fun onSubscribeFailed(topics: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("subscribe_fail")
                .setVar3(topics)
                .setVar6(source)
                .build()
        )
        postEvent("subscribe_fail")
    }

    override fun onUnsubscribeSuccess(topics: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("unsubscribed")
                .setVar3(topics)
                .setVar6(source)
                .build()
        )
        postEvent("unsubscribed")
    }

    override fun onUnsubscribeFailure(topics: String) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("unsubscribe_fail")
                .setVar3(topics)
                .setVar6(source)
                .build()
        )
        postEvent("unsubscribe_fail")
    }

    /**
     * Unlike the other callbacks, this one puts a fixed label in var2 instead of setting var6 to
     * source, and it posts no bus event.
     */
    override fun onClearClient() {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("clear_client")
                .setVar2("CHAT SDK")
                .build()
        )
    }

    /**
     * Only a non-null exception is forwarded, and only when the UiLibBridge delegate is set. tag
     * and message are not passed on, and nothing goes to Jumbo or the bus.
     */
    override fun onLogError(tag: String, message: String, e: Exception?) {
        e?.let { UiLibBridge.delegate?.logException(e) }
    }

    /**
     * connected is recorded as "true" or "false" in var4. The exception class name and message go
     * to var2 and var3, each left empty when null.
     */
    override fun onClientError(exceptionClassName: String?, message: String?, connected: Boolean) {
        Jumbo.trackEvent(
            AnalyticsEvent2.builder()
                .setEventName(MQTT)
                .setVar1("is_connected_exception_raised")
                .setVar2(exceptionClassName ?: "")
                .setVar3(message ?: "")
                .setVar4(connected.toString())
                .setVar6(source)
                .build()
        )
        postEvent("is_connected_exception_raised")
    }
}
