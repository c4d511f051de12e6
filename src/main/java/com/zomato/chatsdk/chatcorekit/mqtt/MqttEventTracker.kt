/*
 * Passes MQTT client callbacks on to two sinks: analytics rows built with
 * ChatEventTracker.createUnifiedChatEventsTable and sent with uploadTable, and ZMqttEvent objects
 * published on the EventBus through postEvent under the single MqttEventKey. Most callbacks set an
 * event name, sometimes an attribution id, and metadata carrying the client id read from
 * ChatSdkState.getMqttInitData(). They then upload the row and post the matching event. A few
 * callbacks only post, only upload, send a custom event or do nothing. The object has no fields of
 * its own, so subscribers tell events apart only by the ZMqttEvent subtype under that one key.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.mqtt.ExternalRequestType
import com.zomato.mqtt.MqttCallback
import com.zomato.mqtt.MqttListener

object MqttEventTracker : MqttCallback {
    /**
     * The key every event of the tracker is published under.
     */
    val Key: EventKey
        get() = MqttEventKey

    @JvmStatic
    fun postEvent(event: ZMqttEvent) {
        EventBus.publish(Event(MqttEventKey, event))
    }

    override fun onMessageReceived(
        id: String,
        topic: String,
        messageSize: Long,
        isDuplicate: Boolean,
        throughput: Long
    ) {
        // The row is uploaded before the bus event is posted, so if building the metadata or
        // uploading throws, the post below never happens.
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_MESSAGE_RECEIVED"
        builder.metadata = ChatJumboEventMetadata(
            topic = topic,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        // The bus event carries id and isDuplicate, which the uploaded row does not, while the row
        // carries the client id, which the event does not.
        postEvent(ZMqttEvent.MessageReceived(id, topic, isDuplicate, messageSize))
    }

    override fun onPublished(topic: String?, message: String?, success: Boolean) {
        // This callback only posts and builds no analytics row, unlike onPublishSuccess and
        // onPublishFailure below.
        postEvent(ZMqttEvent.Published(topic, message, success))
    }

    override fun onConnectionStatusChanged(isConnected: Boolean, isRetry: Boolean) {
        // This callback only posts. Subscribers on Key or on MqttEventKey.ConnectionStatus receive
        // it, since both return the same key.
        postEvent(ZMqttEvent.ConnectionStatusChanged(isConnected, isRetry))
    }

    override fun onConnectionLost(throwable: Throwable?, reasonCode: Int?) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_CONNECTION_LOST"
        // Throwable.toString() gives the class name, followed by ": " and the localized message
        // when there is one, for example "java.io.EOFException: closed". A null throwable gives an
        // empty string.
        builder.attributionId = throwable?.toString() ?: ""
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        // reasonCode reaches only the bus event, because the row sets no field for it.
        postEvent(ZMqttEvent.ConnectionLost(throwable, reasonCode))
    }

    override fun onDisconnectSuccess() {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_DISCONNECT_SUCCESS"
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.OnDisconnectSuccess())
    }

    override fun onDisconnectFailure(throwable: Throwable?, reasonCode: Int?) {
        // This callback only uploads a row, and no ZMqttEvent is posted for it.
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_DISCONNECT_FAILURE"
        // A null throwable becomes an empty attribution id, as for connect failures.
        builder.attributionId = throwable?.toString() ?: ""
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
    }

    override fun onConnectSuccess(isRetry: Boolean) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_CONNECT_SUCCESS"
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        // isRetry goes only to the bus event, so the uploaded row is the same for a first connect
        // and a retry.
        postEvent(ZMqttEvent.ConnectSucceeded(isRetry))
    }

    override fun onConnectFailure(throwable: Throwable?, reasonCode: Int?, retryCount: Int) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_CONNECT_FAILURE"
        builder.attributionId = throwable?.toString() ?: ""
        // retryCount is stored as its decimal string, so 2 becomes "2". reasonCode appears only in
        // the bus event.
        builder.metadata = ChatJumboEventMetadata(
            retryCount = retryCount.toString(),
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.ConnectFailure(throwable, reasonCode, retryCount))
    }

    @Throws(ChatSdkInitializationException::class)
    override fun onConnectRequest(
        retryCount: Int,
        isCleanSession: Boolean,
        reasonCode: Int?,
        isWebSockets: Boolean?
    ) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_CONNECT_REQUEST"
        // The connect request uses the generic var1 and var2 slots: retryCount 0 with a clean
        // session gives var1 "0" and var2 "true". Neither the row nor the event records reasonCode
        // or isWebSockets.
        builder.metadata = ChatJumboEventMetadata(
            var1 = retryCount.toString(),
            var2 = isCleanSession.toString(),
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.ConnectRequested(retryCount, isCleanSession))
    }

    /**
     * Tracked as a custom event with the topic; nothing goes on the bus, since no request reached
     * the broker.
     */
    override fun onTopicAlreadySubscribed(topic: String) {
        // trackCustomEvent takes a plain tag map instead of a unified table row, so this event
        // name is sent by a different path from most others here.
        ChatEventTracker.trackCustomEvent(
            eventName = "MQTT_TOPIC_ALREADY_SUBSCRIBED",
            customTags = mapOf(
                "topic" to topic,
                "mqttClientId" to ChatSdkState.getMqttInitData().mqttClientId
            )
        )
    }

    override fun onSubscribeSuccess(topics: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_SUBSCRIBE_SUCCESS"
        // topics is one String and is stored as given, both in the row's topic field and in the
        // event.
        builder.metadata = ChatJumboEventMetadata(
            topic = topics,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.SubscriptionSucceeded(topics))
    }

    override fun onSubscribeFailed(topics: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_SUBSCRIBE_FAILURE"
        builder.metadata = ChatJumboEventMetadata(
            topic = topics,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.SubscriptionFailed(topics))
    }

    override fun onUnsubscribeSuccess(topics: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_UNSUBSCRIBE_SUCCESS"
        builder.metadata = ChatJumboEventMetadata(
            topic = topics,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        // Success maps to TopicsUnsubscribed and failure to UnsubscriptionFailed. Subscribers must
        // match these subtype names, which differ in form from the uploaded event names.
        postEvent(ZMqttEvent.TopicsUnsubscribed(topics))
    }

    override fun onUnsubscribeFailure(topics: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_UNSUBSCRIBE_FAILURE"
        builder.metadata = ChatJumboEventMetadata(
            topic = topics,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.UnsubscriptionFailed(topics))
    }

    override fun onPublishSuccess(topic: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_PUBLISH_SUCCESS"
        builder.metadata = ChatJumboEventMetadata(
            topic = topic,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.PublishSucceeded(topic))
    }

    override fun onPublishFailure(topic: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_PUBLISH_FAILURE"
        builder.metadata = ChatJumboEventMetadata(
            topic = topic,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.PublishFailed(topic))
    }

    override fun onExternalRequest(requestType: ExternalRequestType, topics: String) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_REQUEST_RECEIVED"
        // requestType.name is the enum constant's name, so var1 records which ExternalRequestType
        // arrived, next to the topics.
        builder.metadata = ChatJumboEventMetadata(
            topic = topics,
            var1 = requestType.name,
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.ExternalRequest(requestType, topics))
    }

    override fun onDisconnect(attributionId: String?) {
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_DISCONNECT"
        // A null attributionId is blanked only in the row. The Disconnected event still receives
        // null, so subscribers must handle it.
        builder.attributionId = attributionId ?: ""
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
        postEvent(ZMqttEvent.Disconnected(attributionId))
    }

    // Intentionally not tracked.
    override fun onTopicEvent(value: Long, topic: String) {
    }

    override fun onLogError(tag: String, message: String, exception: Exception?) {
        // Here the event is posted before the row is built, so the bus sees the error even if
        // building or uploading the row throws.
        postEvent(ZMqttEvent.LogError(tag, message, exception))
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_EXCEPTION"
        // The row's attribution id is exception.toString(), while tag and message reach only the
        // bus event.
        builder.attributionId = exception?.toString() ?: ""
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
    }

    /**
     * Reported like a logged error: the bus gets a LogError and the tracker an MQTT_EXCEPTION row
     * whose attribution id is the exception message.
     */
    override fun onClientError(clientId: String?, message: String?, isConnectionCheck: Boolean) {
        // A null message becomes "" in both the event and the row. The tag is always "MqttClient"
        // and no exception is passed.
        postEvent(ZMqttEvent.LogError("MqttClient", message.orEmpty(), null))
        val builder = ChatEventTracker.createUnifiedChatEventsTable()
        builder.eventName = "MQTT_EXCEPTION"
        builder.attributionId = message ?: ""
        builder.metadata = ChatJumboEventMetadata(
            mqttClientId = clientId ?: ChatSdkState.getMqttInitData().mqttClientId
        ).addFields(null)
        ChatEventTracker.uploadTable(
            builder = builder,
        )
    }

    // Intentionally not tracked.
    override fun onListenerAdded(listener: MqttListener?, topic: String) {
    }

    override fun onClearClient() {
        // The event is tagged with the fixed source "CHAT SDK" and no client id, and nothing is
        // posted on the bus.
        ChatEventTracker.trackCustomEvent(
            eventName = "MQTT_CLEAR_CLIENT",
            customTags = mapOf(
                "source" to "CHAT SDK"
            )
        )
    }

    object MqttEventKey : EventKey {
        override fun getKey(): String? {
            // getKey returns the nested object's canonical class name,
            // com.zomato.chatsdk.chatcorekit.mqtt.MqttEventTracker.MqttEventKey. That string is
            // fixed by the package and the nesting, so moving or renaming either object changes it
            // for every subscriber that compares key strings.
            return MqttEventKey::class.java.canonicalName
        }

        /**
         * Connection status changes are posted under this same key, like every other event.
         */
        val ConnectionStatus: EventKey
            get() = this
    }
}
