/*
 * Keeps one Paho Android MQTT client and feeds it through a request queue. Subscribe, publish and
 * unsubscribe calls become requests that dispatchRequest filters and enqueues, and processQueue
 * sends them once the client is connected, posting reconnectTask when it is not. Connect failures
 * drive a retry backoff in ConnectActionListener, and MqttEventListener requeues live requests
 * plus every stored subscription when the connection drops and routes incoming JSON messages to
 * weakly held subscribers. Process lifecycle events, observed from init, report foreground and
 * background status, schedule a disconnect five seconds after the app stops and cancel it on
 * resume, while NetworkMonitor drains the queue when a network appears.
 */
package com.zomato.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zomato.mqtt.common.MqttCallbackRegistry
import java.net.UnknownHostException
import java.util.LinkedList
import java.util.Queue
import javax.net.ssl.SSLContext
import kotlin.text.Charsets
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.android.service.MqttAndroidClientV2
import org.eclipse.paho.android.service.MqttTraceHandler
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.json.JSONObject

class MqttConnectionManager(
    context: Context,
    val config: ConnectionConfig,
    var callback: MqttCallback? = null
) : LifecycleObserver {
    /**
     * Delay in milliseconds added to each reconnect attempt. ConnectActionListener grows it, and
     * it returns to 0 only in connectComplete.
     */
    private var retryDelay = 0L
    /**
     * Number of failed connects since the last success. It is passed to onConnectFailure and reset
     * to 0 by ConnectActionListener.onSuccess.
     */
    var retryCount = 0
    /**
     * While true, the process resume and stop handlers return at once, so no status callbacks,
     * scheduled disconnects or network registration come from lifecycle events.
     */
    var disabled = false

    companion object{
        private const val ZERO = 0
    }

    val appContext: Context = context.applicationContext

    val cleanSession = false
    private val autoReconnect = config.cleanSession

    lateinit var connectOptions: ConnectOptions
    /**
     * Wall-clock time of the last process stop. It is non-null only between a stop and the next
     * resume, which uses it once and clears it.
     */
    private var stoppedAtMillis: Long? = null
    val requestQueue: Queue<MqttRequest> by lazy { LinkedList() }
    val subscriptionStore by lazy { SubscriptionStore() }
    val handler by lazy { Handler(Looper.getMainLooper()) }

    val networkMonitor: NetworkMonitor by lazy {
        NetworkMonitor(appContext)
    }

    /**
     * Kept as a Lazy so isConnected and closeClient can check isInitialized and avoid building a
     * client just to query or close it. The event listener is attached at creation, so every
     * connection this client makes reports to MqttEventListener.
     */
    private val mqttClientDelegate: Lazy<MqttAndroidClientV2> = lazy {
        MqttAndroidClientV2(
            appContext,
            config.serverUri,
            config.clientId
        ).apply { setCallback(MqttEventListener()) }
    }

    val mqttClient: MqttAndroidClient
        get() = mqttClientDelegate.value

    /**
     * Paho's trace of the client while tracing is on: debug lines go to the device log, errors and
     * exceptions to the callback's onLogError.
     */
    val traceHandler: MqttTraceHandler = object : MqttTraceHandler {
        override fun traceDebug(tag: String?, message: String?) {
            Log.d(tag, message.orEmpty())
        }

        override fun traceError(tag: String?, message: String?) {
            callback?.onLogError(tag.orEmpty(), message.orEmpty(), null)
        }

        override fun traceException(tag: String?, message: String?, e: Exception?) {
            callback?.onLogError(tag.orEmpty(), message.orEmpty(), e)
        }
    }

    /**
     * Connects only when the client is not already connected. Each attempt builds fresh options,
     * so connectOptions must already have been set by subscribeTopics. Failures surface through
     * ConnectActionListener, which may post this same task again.
     */
    val reconnectTask: Runnable by lazy {
        Runnable {
            if (!mqttClient.isConnected) {
                try {
                    mqttClient.connect(buildConnectOptions(), null, ConnectActionListener(this))
                } catch (e: MqttException) {
                }
            }
        }
    }

    /**
     * Posted by onProcessStop with a delay, and removed from the handler by onProcessResume, so a
     * short trip to the background does not drop the connection. Any exception thrown by the
     * disconnect call is swallowed by runCatching.
     */
    val disconnectTask: Runnable by lazy {
        Runnable {
            runCatching { mqttClient.disconnect(null, DisconnectActionListener(this)) }
        }
    }

    init {
        // The process lifecycle takes observers on the main thread only; a client built on a
        // worker thread (the chat's startup flow) registers through the main looper.
        val register = Runnable { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
        if (Looper.myLooper() == Looper.getMainLooper()) register.run() else Handler(Looper.getMainLooper()).post(register)
    }


    /**
     * Runs when the process returns to the foreground. Each listener in topicHistory receives its
     * recorded start time plus the stop time minus the current time, floored at 0. Status is then
     * reported as foreground, the pending disconnect is cancelled, the queue is drained and
     * network callbacks are registered again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        if (disabled) return
        stoppedAtMillis?.let { stoppedAt ->
            subscriptionStore.topicHistory?.keys?.forEach { listener ->
                subscriptionStore.topicHistory?.get(listener)?.let { startedAt ->
                    val dt = (startedAt + stoppedAt - System.currentTimeMillis()).coerceAtLeast(0L)
                    listener.onBackgroundToForeground(dt)
                }
            }
            stoppedAtMillis = null
        }
        callback?.onConnectionStatusChanged(isConnected(), true)
        handler.removeCallbacks(disconnectTask)
        processQueue()
        networkMonitor.register()
    }

    /**
     * Records the stop time and reports background status. A disconnect is scheduled for five
     * seconds later, and any pending reconnect and the network callback are removed so nothing
     * reconnects while the app is in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (disabled) return
        stoppedAtMillis = System.currentTimeMillis()
        callback?.onConnectionStatusChanged(isConnected(), false)
        handler.postDelayed(disconnectTask, 5000L)
        handler.removeCallbacks(reconnectTask)
        networkMonitor.unregister()
    }

    // Goes to background handling if the app is no longer started, else drains the queue
    fun syncWithProcessState() {
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onProcessStop()
        } else {
            processQueue()
        }
    }

    /**
     * Every new request goes to the tail and triggers a drain attempt. processQueue decides
     * whether anything is actually sent.
     */
    private fun enqueue(request: MqttRequest) {
        requestQueue.add(request)
        if (requestQueue.size > ZERO) processQueue()
    }

    /**
     * Builds options from the credentials last handed to subscribeTopics. Reading the lateinit
     * connectOptions before that call throws. Each call makes a new TLSv1.2 context with the
     * default key and trust managers, and adds the configured last will, encoded as UTF-8, when
     * config has one.
     */
    fun buildConnectOptions(): MqttConnectOptions {
        val options = connectOptions
        return MqttConnectOptions().apply {
            userName = options.userName
            password = options.password.toCharArray()
            keepAliveInterval = options.keepAliveInterval
            val sslContext =
                SSLContext.getInstance("TLSv1.2").apply { init(null, null, null) }
            socketFactory = sslContext.socketFactory
            config.lastWill?.let { will ->
                setWill(
                    will.topic,
                    will.payload.toByteArray(charset("UTF-8")),
                    will.qos,
                    will.retained
                )
            }
        }
    }

    /**
     * Result handler for connects started by reconnectTask. A success only resets retryCount,
     * because the queue drain and the retryDelay reset happen in
     * MqttEventListener.connectComplete.
     */
    class ConnectActionListener(private val manager: MqttConnectionManager) :
        IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            manager.retryCount = 0
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            manager.callback?.onConnectFailure(
                exception,
                asyncActionToken?.exception?.reasonCode,
                manager.retryCount
            )

            // An unknown host ends the handling here, so no retry is scheduled for this failure.
            if (exception?.cause is UnknownHostException) return
            /* handle error codes */
            val error = asyncActionToken?.exception?.reasonCode?.toShort()
            when (error) {
                // The broker reports the client as already connected, so the queue is drained
                // instead of retrying. A connect already in progress is left to finish on its own.
                MqttException.REASON_CODE_CLIENT_CONNECTED -> manager.processQueue()

                MqttException.REASON_CODE_CONNECT_IN_PROGRESS -> return

                else -> {
                    manager.retryCount += 1
                    with(manager) {
                        // Back off by 5s per failure up to a minute, plus up to 5s of jitter
                        if (retryDelay < 60000) retryDelay += 5000
                        // Example: on the third counted failure retryDelay becomes 15000, so the
                        // next attempt runs between 15000 and 20000 ms later. Once retryDelay
                        // reaches 60000 it stays there.
                        handler.postDelayed(
                            reconnectTask,
                            retryDelay + (0L..5000L).random()
                        )
                    }
                }
            }
        }
    }

    /**
     * Unregisters the Android client's resources only if the client was ever created.
     * DisconnectActionListener calls this after a successful disconnect.
     */
    fun closeClient() {
        if (!mqttClientDelegate.isInitialized()) return
        mqttClient.unregisterResources()
    }

    /**
     * Receives Paho events for the single client. Message routing depends on the per-topic
     * timestamps and subscriber maps in subscriptionStore.
     */
    inner class MqttEventListener : MqttCallbackExtended {
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            val payload = message?.payload ?: return
            val topicName = topic?:return
            try {
                val jsonString = String(payload, Charsets.UTF_8)
                val json = JSONObject(jsonString)
                // Missing fields fall back to optLong and optString defaults, 0 and an empty
                // string, so a sparse but valid JSON object is still delivered.
                val msgTimeStamp = json.optLong("timestamp")
                val event = json.optString("data")
                val mqttEvent = json.optString("type")
                val messageId = json.optString("id")
                val (isNewer, lastTimestampForTopic) =
                    subscriptionStore.updateTimestampIfNewer(msgTimeStamp, topicName)
                // A message is delivered to subscribers when the store accepts its timestamp as
                // newer for this topic, or whenever autoReconnect is true.
                val isNewTopic: Boolean = (isNewer
                        || autoReconnect)
                callback?.onMessageReceived(
                    messageId,
                    topicName,
                    msgTimeStamp,
                    isNewTopic,
                    lastTimestampForTopic
                )
                // Subscribers are held as weak references, so get() may return null. A null
                // listener receives no message but is still passed to onListenerAdded.
                if (isNewTopic) {
                    (subscriptionStore.topicSubscribers[topicName] ?: emptySet()).forEach { subscriber ->
                        val listener = subscriber.get()
                        when (listener) {
                            is MqttMessageListener -> {
                                listener.onTopicMessage(
                                    event,
                                    topicName
                                )
                            }
                            else -> listener?.onMessageReceived(mqttEvent, event)
                        }
                        callback?.onListenerAdded(
                            listener,
                            topicName
                        )
                    }
                } else if (!isNewer) {
                    (subscriptionStore.topicSubscribers[topicName] ?: emptySet()).forEach { weakRef ->
                        val subscriber = weakRef.get()
                        if (subscriber is MqttConnectionListener) subscriber.onConnectionRestored()
                    }
                }
                // Global listeners in the registry are notified for every message that parsed,
                // whether or not it was delivered to subscribers.
                MqttCallbackRegistry.listeners.forEach { it.onMessage() }
            } catch (e: Exception) {
                // Messages that cannot be parsed or delivered are dropped
            }
        }

        /**
         * Rebuilds the queue for the next connection. Unsubscribes and invalidated requests are
         * dropped, every other request goes back to QUEUED, and all stored subscriptions are
         * appended so they are sent to the broker again.
         */
        override fun connectionLost(cause: Throwable?) {
            callback?.onConnectionLost(cause, (cause as? MqttException)?.reasonCode)
            requestQueue.let { queue ->
                val iterator = queue.iterator()
                while (iterator.hasNext()) {
                    val request = iterator.next()
                    if (request.getRequestType() != RequestType.UNSUBSCRIBE && request.status != RequestStatus.INVALIDATED) request.status = RequestStatus.QUEUED else iterator.remove()
                }
                queue.addAll(subscriptionStore.allSubscription())
            }
            if (cleanSession) {
                subscriptionStore.dumpState { syncWithProcessState() }
            }
            // Clearing the store means that, until these topics are subscribed again,
            // dispatchRequest no longer treats them as already subscribed and will send them to
            // the broker.
            subscriptionStore.let {
                it.topicQos.clear()
                it.topicSubscribers.clear()
                it.subscriberTopics.clear()
            }
            processQueue()
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }

        /**
         * On every successful connect or reconnect, pending requests are sent and the backoff
         * restarts from zero.
         */
        override fun connectComplete(reconnect: Boolean, serverUri: String?) {
            callback?.onConnectSuccess(reconnect)
            processQueue()
            retryDelay = 0
        }
    }

    /**
     * Removes this subscriber's subscribe requests that have not been sent yet. A request already
     * sent is marked INVALIDATED instead, so connectionLost drops it rather than requeueing it. A
     * request already invalidated is left as it is.
     */
    fun cancelPendingSubscriptions(subscriber: MqttListener) {
        val iterator = requestQueue.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.getRequestType() == RequestType.SUBSCRIBE) {
                val sub = (request as SubscribeRequest)
                if (sub.subscriber == subscriber) {
                    when (sub.status) {
                        RequestStatus.INVALIDATED -> {
                        }
                        RequestStatus.PROCESSING -> sub.status = RequestStatus.INVALIDATED
                        RequestStatus.QUEUED -> iterator.remove()
                    }
                }
            }
        }
    }


    /**
     * Registers the network callback so a later network change can drain the queue. For a
     * subscribe request, each topic is handled in one of three ways, and the request is queued
     * only if some topics are left.
     */
    fun dispatchRequest(request: MqttRequest) {
        networkMonitor.register()
        when (request.getRequestType()) {
            RequestType.SUBSCRIBE -> {
                val subscribeRequest = request as SubscribeRequest
                val topicSubscriptions = subscribeRequest.subscriptions
                val filtered = topicSubscriptions.iterator()
                while (filtered.hasNext()) {
                    val topicSubscription = filtered.next()
                    val topic = topicSubscription.topic
                    val sub = subscribeRequest.subscriber
                    // The topic already has subscribers, so this subscriber is attached in the
                    // store and notified right away, and the topic is removed from the request
                    // instead of going to the broker.
                    if (subscriptionStore.topicSubscribers.containsKey(topic)) {
                        callback?.onTopicAlreadySubscribed(topic)
                        subscriptionStore.subscribe(sub, topic)
                        sub.onTopicSubscribed(arrayOf(topic))
                        filtered.remove()
                        continue
                    }

                    // Drop the topic if this subscriber already has it in a queued request
                    var found = false
                    val iterator = requestQueue.iterator()
                    while (iterator.hasNext()) {
                        val queued = iterator.next()
                        if (queued.getRequestType() == RequestType.SUBSCRIBE) {
                            val sr = queued as SubscribeRequest
                            var targetRequest: TopicSubscription? = null
                            for (entry in sr.subscriptions) {
                                if (entry.topic == topic && sr.subscriber == sub) {
                                    targetRequest = entry
                                    break
                                }
                            }
                            if (targetRequest != null) {
                                found = true
                                break
                            }
                        }
                    }
                    if (found) filtered.remove()
                }
                if (topicSubscriptions.isNotEmpty()) enqueue(request)
            }

            RequestType.PUBLISH -> enqueue(request)
            RequestType.UNSUBSCRIBE -> enqueue(request)
        }
    }


    /**
     * Returns false without creating the client when it has never been built, and treats an
     * IllegalArgumentException from Paho as not connected.
     */
    fun isConnected(): Boolean {
        if (!mqttClientDelegate.isInitialized()) return false
        return try {
            mqttClient.isConnected
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Sends the batch at the head of the queue. Nothing is sent unless the head is QUEUED, so a
     * batch already in flight blocks everything behind it. Requests are not removed here when they
     * are sent.
     */
    fun processQueue() {
        if (requestQueue.isEmpty()) return
        try {
            // Probes the client first so that an IllegalArgumentException is reported as a client
            // error instead of being read as a plain disconnect.
            mqttClient.isConnected
        } catch (ex: IllegalArgumentException) {
            callback?.onClientError(mqttClient.clientId, ex.message, true)
            return
        }
        if (!isConnected()) {
            // A reconnect is started only while the process is resumed. Otherwise the queue waits
            // for a resume, a network change or connectComplete to drain it.
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) handler.post(reconnectTask)
            return
        }
        if(requestQueue.peek()!!.status !== RequestStatus.QUEUED) return
        val type: RequestType = requestQueue.peek()!!.getRequestType()
        val iterator = requestQueue.iterator()
        when (type) {
            // Each consecutive subscribe request from the head is marked PROCESSING and sent as
            // its own subscribe call, with blank topics skipped. Example: a queue of SUB a, SUB b,
            // PUB c sends two subscribe calls, and the publish waits until the head changes.
            RequestType.SUBSCRIBE -> {
                while (iterator.hasNext()) {
                    val nextRequest = iterator.next()
                    if (type !== nextRequest.getRequestType()) break
                    val req = nextRequest as SubscribeRequest
                    req.status = RequestStatus.PROCESSING
                    val validSubs = req.subscriptions
                        .filter { it.topic.isNotBlank() }
                        .map { it.topic to it.qos }
                        .unzip()
                    val topics = validSubs.first.toTypedArray()
                    val qoS = validSubs.second.toIntArray()
                    mqttClient.subscribe(topics, qoS).actionCallback =
                        SubscribeActionCallback(topics, this, req.subscriber)
                }
            }

            // Only the head publish is sent, at QoS 0 and not retained, so publishes go out one at
            // a time.
            RequestType.PUBLISH -> {
                val req = requestQueue.peek() as PublishRequest
                // A request with a blank topic is dropped from the queue and the next one is
                // processed.
                val topic = req.topic.takeIf { it.isNotBlank() } ?: run {
                    requestQueue.remove(req)
                    processQueue()
                    return
                }
                req.status = RequestStatus.PROCESSING
                mqttClient.publish(
                    topic,
                    req.payload.toByteArray(Charsets.UTF_8),
                    0,
                    false
                ).actionCallback = MqttActionCallback(this, topic)
            }

            // Consecutive unsubscribe requests are merged into a single unsubscribe call covering
            // all their non-blank topics.
            RequestType.UNSUBSCRIBE -> {
                val topics = mutableListOf<String>()
                while (iterator.hasNext()) {
                    val nextRequest = iterator.next()
                    if (nextRequest.getRequestType() != type) break
                    val request = nextRequest as UnsubscribeRequest
                    request.status = RequestStatus.PROCESSING
                    topics.addAll(request.topics.filter { it.isNotBlank() })
                }
                val topicsArray = topics.toTypedArray()
                mqttClient.unsubscribe(topicsArray).actionCallback =
                    MqttActionCallback(topicsArray, this)
            }
        }
    }

    /**
     * Result handler for disconnects posted by disconnectTask. Whether the disconnect succeeds or
     * fails, the queue is drained again only if the app came back to the resumed state in the
     * meantime.
     */
    class DisconnectActionListener(private val manager: MqttConnectionManager) :
        IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            manager.callback?.onDisconnectSuccess()
            manager.closeClient()
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) manager.processQueue()
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            manager.callback?.onDisconnectFailure(
                exception,
                asyncActionToken?.exception?.reasonCode
            )
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) manager.processQueue()
        }
    }

    /**
     * Subscribes [subscriber] to [topics]. The credentials and keep-alive in [options] are kept for
     * every later connect; the request is queued and sent once the client is connected, and topics
     * that already have subscribers are attached locally instead of going to the broker again.
     */
    fun subscribeTopics(
        topics: MutableList<TopicSubscription>,
        subscriber: MqttListener,
        options: ConnectOptions
    ) {
        connectOptions = options
        callback?.onExternalRequest(
            ExternalRequestType.SUBSCRIBE,
            topics.joinToString { it.topic }
        )
        dispatchRequest(SubscribeRequest(topics, subscriber))
    }

    /**
     * Each topic becomes its own publish request with the same payload, so the topics are sent one
     * after another through the queue.
     */
    fun publish(payload: String, topics: List<String>) {
        callback?.onExternalRequest(
            ExternalRequestType.PUBLISH,
            topics.joinToString { it }
        )
        topics.forEach { topic ->
            dispatchRequest(PublishRequest(topic, payload))
        }
    }

    /**
     * Clears the subscriber's history and any pending subscribes, then removes its topics from the
     * store. Only the topics the store reports as removed are sent to the broker as an
     * unsubscribe, and nothing is sent when that list is empty.
     */
    fun unsubscribe(subscriber: MqttListener) {
        subscriptionStore.topicHistory?.remove(subscriber)
        cancelPendingSubscriptions(subscriber)
        val topics =
            subscriptionStore.subscriberTopics[subscriber]?.toList() ?: emptyList()
        val removed = subscriptionStore.unsubscribe(subscriber, topics)
        if (removed.isNotEmpty()) {
            callback?.onExternalRequest(
                ExternalRequestType.UNSUBSCRIBE,
                removed.joinToString { it }
            )
            dispatchRequest(UnsubscribeRequest(removed))
        }
    }

    /**
     * Watches for network changes while the app is in the foreground and drains the queue when
     * connectivity returns. The registered flag keeps register and unregister from repeating the
     * system call.
     */
    inner class NetworkMonitor(context: Context) {
        private val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        private var registered = false
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // If the app is no longer started, the callback removes itself. Otherwise, when the
            // client is disconnected, the queue is not empty and the active network reports as
            // connected, processQueue is posted to the main handler.
            override fun onAvailable(network: Network) {
                if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    unregister()
                    return
                }
                if (isConnected() || requestQueue.isEmpty()) return
                connectivityManager?.let { cm ->
                    val netInfo = cm.activeNetworkInfo
                    if (netInfo != null && netInfo.isAvailable && netInfo.isConnected) {
                        handler.post { processQueue() }
                    }
                }
            }

            // Registers again right away while the app is still started, so later network changes
            // are still observed.
            override fun onUnavailable() {
                unregister()
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) register()
            }
        }

        fun register() {
            if (!registered) {
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                try {
                    connectivityManager?.unregisterNetworkCallback(
                        networkCallback
                    )
                } catch (ex: Exception) {
                    callback?.onLogError(
                        "ZMQTT",
                        ex.message.toString(),
                        null
                    )
                } finally {
                    // The flag is cleared even when unregistering throws, so a later register call
                    // is not skipped.
                    registered = false
                }
            }
        }
    }
}
