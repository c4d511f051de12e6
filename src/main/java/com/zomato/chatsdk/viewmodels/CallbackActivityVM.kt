/*
 * Runs a callback-request screen in two startup steps. The first fetches an access token and a
 * payload token in parallel, and the second fetches the pub/sub config and the callback session in
 * parallel. It then subscribes to the MQTT topics and sets isReady. Cancel, call-again and restart
 * each post an empty ApiResponse first, then run their repository call on IO, apply any returned
 * session through handleCallbackSession, and post the response. Connection status reaches the
 * class through an EventBus observer that is registered in init and removed in onCleared. initData
 * is the shared state that the startup and reconnection paths both write and read.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.activities.ChatLiveDataObserver
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventTracker.MqttEventKey
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.helpers.formatMillisClock
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.repositories.data.CallbackActivityInitData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.evaluateStepZeroResults
import com.zomato.chatsdk.utils.helpers.fetchAccessToken
import com.zomato.chatsdk.utils.helpers.isSubscribedToAllTopics
import com.zomato.chatsdk.utils.helpers.logTopLevelException
import com.zomato.chatsdk.utils.helpers.parseMqttConfig
import com.zomato.chatsdk.utils.helpers.subscribeToTopics
import com.zomato.chatsdk.utils.helpers.toMqttTopicConfig
import com.zomato.commons.events.EventBus
import com.zomato.mqtt.MqttListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * CallbackActivityVMFactory builds this class with its repo and listener, and every topic
 * subscription and subscription check here goes through subscriber.
 */
class CallbackActivityVM(
    private val repo: CallbackActivityRepo,
    private val subscriber: MqttListener,
) : ViewModel() {
    /**
     * The token is kept across calls, so a later fetchPayloadTokenApiJob skips the network once a
     * non-empty token is held; step 1 of startup reads it after step 0 finishes.
     */
    private var payloadToken: String? = null
    /**
     * Within this class the only writer is startMqttReconnection, which resets it to 0.
     */
    var retryCount = 0
    /**
     * Set after the first connect that passes the topic check and never reset here, so the
     * conversation refetch in onMessagingConnected can run only on that first pass.
     */
    var hasSubscribed: Boolean = false
    val errorBanner = ErrorStateBannerVMImpl()
    /**
     * Receives the second element of a failed startup step's result, which can be -1 when no error
     * code was available.
     */
    val errorCode = MutableLiveData<Int?>()

    // live data state
    val isReady = MutableLiveData<Boolean>()
    /**
     * Posted as 1 whenever the session or pub/sub config call returns LOGOUT_USER_ERROR; nothing
     * here resets it.
     */
    val logoutState = MutableLiveData<Int?>()

    val callbackSession = MutableLiveData<CallbackSession?>()
    val startSessionResponse = MutableLiveData<ApiResponse<StartCallbackSessionResponse>>()
    val restartResponse =
        MutableLiveData<Pair<ApiResponse<StartCallbackSessionResponse>?, RestartCallbackType>>()
    /**
     * Incremented on each initialStartupFlow call and sent with the load event, so it counts the
     * startups made during this ViewModel's lifetime.
     */
    private var loaderShowCount: Int = 0
    val requestCallAgainResponse = MutableLiveData<ApiResponse<StartCallbackSessionResponse>>()

    // live data notifier
    private val mqttEventObserver = ChatLiveDataObserver(this, 29)

    // connectivity state
    val isReconnecting = MutableLiveData<Boolean>()

    /**
     * disconnectedJob and connectedJob debounce isReconnecting: each callback cancels the other's
     * pending job, so quick flaps do not toggle the flag.
     */
    private var disconnectedJob: Job? = null
    private var connectedJob: Job? = null
    /**
     * When true, onMessagingDisconnected ignores disconnects; nothing in this class sets it.
     */
    var isStopped: Boolean = false

    val initData = CallbackActivityInitData()

    init {
        // Must stay paired with the unsubscribe in onCleared, or status events would keep reaching
        // a cleared ViewModel.
        EventBus.subscribe(MqttEventKey.ConnectionStatus, mqttEventObserver)
    }

    /**
     * Returns a pair of success and HTTP code. For example, with conversationId "abc" and no
     * token, no fetch runs and the result is (true, -1). With no conversationId and a fetch that
     * returns an empty token with code 500, the result is (false, 500).
     */
    private suspend fun fetchPayloadTokenApiJob(): Pair<Boolean, Int> {
        var httpCode = -1
        // The payload token is fetched until a non-empty one is kept, and only when args exist and
        // no conversation id was given, since a known conversation id makes the token unnecessary.
        if (payloadToken.isNullOrEmpty() && initData.payloadArgs != null && initData.conversationId == null) {
            val result = ChatSdkManager.getSupportUtils().fetchPayloadToken(initData.payloadArgs)
            payloadToken = result.payloadToken
            httpCode = result.httpCode
        }
        // This runs on every call, so a null token is saved too.
        ChatSdkState.saveUserAuthPayload(payloadToken)
        return Pair((payloadToken.isNullOrEmpty() && initData.conversationId == null).not(), httpCode)
    }

    fun cancelCallbackRequest() {
        // The empty response goes out before the network call, so observers can show progress at
        // once.
        startSessionResponse.postValue(ApiResponse.empty())
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> logTopLevelException(ChatEndpoints.buildUrl("user/users/callback/closeRequest", ChatEndpoints.conversationType), "cancel_callback_request", ex) }) {
            val response = repo.callCancelCallbackRequest()
            response.data?.session?.let { session -> handleCallbackSession(session) }
            startSessionResponse.postValue(response)
        }
    }

    /**
     * Returns success together with the API error code, or -1 when the response or its error is
     * null. The reconnection flow passes a null payload token.
     */
    suspend fun getCallbackConversation(payloadToken: String?): Pair<Boolean, Int> {
        val response = repo.callGetOrCreateCallbackSession(payloadToken, null)

        if (response?.status == ChatCoreApiStatus.SUCCESS) {
            response.data?.session?.let { session -> handleCallbackSession(session) }
        } else if (response?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR) {
            logoutState.postValue(1)
        }

        return Pair(response?.status == ChatCoreApiStatus.SUCCESS, response?.error?.code ?: -1)
    }

    /**
     * A null argument keeps the value already in initData, and campaignId is stored as the
     * conversation id.
     */
    fun initialStartupFlow(payloadArgs: Serializable?, campaignId: String?) {
        initData.apply {
            if (payloadArgs != null) this.payloadArgs = payloadArgs
            if (campaignId != null) this.conversationId = campaignId
        }

        // This single timestamp is the start of step 0 and of the whole flow in the tracked
        // timings.
        val now = System.currentTimeMillis()
        ChatEventTracker.trackCustomEvent("LOADER_VISIBLE", hashMapOf("current_time" to "$now"))
        loaderShowCount++

        viewModelScope.launch(CoroutineExceptionHandler { _, ex -> logTopLevelException(type = "callback_initial_startup_flow", ex = ex) }) {
            // step 0: access token and payload token
            val step0 = awaitAll(
                async(Dispatchers.IO) { fetchAccessToken() },
                async(Dispatchers.IO) { fetchPayloadTokenApiJob() }
            ).evaluateStepZeroResults()

            // The combined result's first element decides whether startup continues, and its
            // second element becomes the error code.
            val step0Event = if (step0.first) "STEP_0_DONE" else "STEP_0_FAILED"
            // The returned time is the start of step 1, so step 1's time_taken excludes step 0.
            val step0Time = trackCustomEvent(step0Event, now, now)
            // Returning here leaves isReady unset, so isMessagingConnected stays false.
            if (step0Event == "STEP_0_FAILED") {
                errorCode.postValue(step0.second)
                return@launch
            }

            // step 1: pubsub config and callback conversation
            val step1 = awaitAll(
                async(Dispatchers.IO) { getPubSubConfig() },
                async(Dispatchers.IO) { getCallbackConversation(payloadToken) }
            ).evaluateStepZeroResults()

            // Step 1 reads the payloadToken field that step 0 filled, and its two calls write
            // separate fields of initData.
            val step1Event = if (step1.first) "STEP_1_DONE" else "STEP_1_FAILED"
            trackCustomEvent(step1Event, step0Time, now)
            if (step1Event == "STEP_1_FAILED") {
                errorCode.postValue(step1.second)
                return@launch
            }

            // This runs only after step 1, so initData holds the auth data and configs that
            // getPubSubConfig and handleCallbackSession wrote.
            subscriber.subscribeToTopics(initData.mqttAuthData, initData.mqttTopicList())
            isReady.postValue(true)
            val timeTaken = System.currentTimeMillis() - now
            ChatEventTracker.trackEventWithTags(
                "CALLBACK_WINDOW_LOADED",
                timeTaken.formatMillisClock(),
                loaderShowCount.toString()
            )
        }
    }

    // tracks a startup step and returns the time at which it was tracked
    private fun trackCustomEvent(step: String, stepStartTime: Long, flowStartTime: Long): Long {
        // Worked example with a flow start at 1000: step 0 tracked at 1300 gives time_taken 300
        // and total 300. Step 1 tracked at 1800 with a step start of 1300 gives time_taken 500 and
        // total 800.
        val currentTime = System.currentTimeMillis()
        ChatEventTracker.trackCustomEvent(
            step, hashMapOf(
                "current_time" to "$currentTime",
                "time_taken" to "${currentTime - stepStartTime}",
                "total_time_since_start" to "${currentTime - flowStartTime}"
            )
        )
        return currentTime
    }

    fun isMessagingConnected(): Boolean {
        // This reflects only whether startup completed, not the live MQTT state, because nothing
        // here sets isReady back to false.
        return isReady.value == true
    }

    /**
     * The banner is added with false before the session refetch, and with true when the refetch
     * fails or throws.
     */
    fun mqttReconnectionFlow() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex ->
            errorBanner.addBanner(200, true)
            logTopLevelException(type = "mqtt_reconnection_flow", ex = ex)
        }) {
            errorBanner.addBanner(200, false)

            val callbackSuccess = getCallbackConversation(payloadToken = null).first
            if (!callbackSuccess) errorBanner.addBanner(200, true)
        }
    }

    /**
     * Retry from the error banners: reconnects messaging when it is down (a live connection is
     * kept) and refetches the callback session, which clears or re-raises the error banner.
     */
    fun handleRetryRequestFlow() {
        // startMqttReconnection returns at once when MQTT is already connected, so only the
        // session refetch then takes effect.
        startMqttReconnection()
        mqttReconnectionFlow()
    }

    fun onMessagingDisconnected() {
        // Once the delay ends without a connect cancelling this job, isReconnecting turns true.
        if (isStopped) return
        // cancel pending connected job on fast connect -> disconnect cycles
        connectedJob?.cancel()
        disconnectedJob = viewModelScope.launch {
            delay(ChatSdkSettings.mqttDisconnectedBannerTimeout)
            if (disconnectedJob?.isActive == true) isReconnecting.postValue(true)
        }
    }

    fun onMessagingConnected(topic: Array<String>) {
        // Connect events are ignored until the listener holds every topic in initData's list.
        if (!subscriber.isSubscribedToAllTopics(initData.mqttTopicList())) return
        // cancel pending disconnected job on fast disconnect -> connect cycles
        disconnectedJob?.cancel()
        connectedJob = viewModelScope.launch {
            delay(ChatSdkSettings.mqttConnectedBannerTimeout)
            if (connectedJob?.isActive == true) isReconnecting.postValue(false)
        }
        // The conversation is refetched only when startup has finished, this is the first
        // qualifying connect and a conversation id is known.
        if (isMessagingConnected() && !hasSubscribed && initData.conversationId != null) mqttReconnectionFlow()
        hasSubscribed = true
    }

    /**
     * Null session fields leave the existing values in place. A missing user pub/sub config is
     * tracked as an event and keeps the previous config.
     */
    fun handleCallbackSession(session: CallbackSession) {
        session.conversationId?.let {
            ChatSdkState.setConversationId(it)
            initData.conversationId = it
        }
        session.sessionId?.let { ChatSdkState.chatCoreData?.sessionId = it }
        session.conversationUserPubsubInfo.toMqttTopicConfig()?.let { initData.conversationUserMqttConfig = it } ?: run { ChatEventTracker.trackCustomEvent("MISSING_ESSENTIAL_DATA", hashMapOf("type" to "session_conversation_user_config")) }
        callbackSession.postValue(session)
    }

    fun requestCallAgain() {
        // This follows the same pattern as the cancel request: an empty response first, then the
        // session is applied before the real response is posted.
        requestCallAgainResponse.postValue(ApiResponse.empty())
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> logTopLevelException(ChatEndpoints.buildUrl("user/users/callback/requestCallAgain", ChatEndpoints.conversationType), "retry_callback_request", ex) }) {
            val response = repo.requestCallAgain()
            response.data?.session?.let { session -> handleCallbackSession(session) }
            requestCallAgainResponse.postValue(response)
        }
    }

    /**
     * The type is echoed in both posts so observers can tell which action produced a response. The
     * call uses the restart action and a null payload token.
     */
    fun retryCallbackRequest(restartCallbackType: RestartCallbackType) {
        restartResponse.postValue(Pair(ApiResponse.empty(), restartCallbackType))
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> logTopLevelException(ChatEndpoints.buildUrl("user/users/callback/closeRequest", ChatEndpoints.conversationType), "retry_callback_request", ex) }) {
            val response = repo.callGetOrCreateCallbackSession(null, SupportedActionTypes.restart)
            response?.data?.session?.let { session -> handleCallbackSession(session) }
            restartResponse.postValue(Pair(response, restartCallbackType))
        }
    }

    /**
     * The observer is removed first so no status event arrives after the repository is cleared.
     */
    override fun onCleared() {
        EventBus.unsubscribe(MqttEventKey.ConnectionStatus, mqttEventObserver)
        repo.clear()
        super.onCleared()
    }

    /**
     * Auth data and user config are cleared before the disconnect, so a failed config fetch leaves
     * them null instead of stale.
     */
    fun startMqttReconnection() {
        if (ChatSdkState.isMqttConnected()) return
        retryCount = 0
        initData.mqttAuthData = null
        initData.userMqttConfig = null
        MqttClientHolder.disconnect()

        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, ex -> logTopLevelException(ChatEndpoints.buildUrl("user/pubsubconfig", ChatEndpoints.conversationType), "mqtt_reconnection_flow", ex) }) {
            val response = repo.callGetPubSubConfig()

            if (response?.status == ChatCoreApiStatus.SUCCESS) {
                // When parsing yields null, the fields stay null and the subscription below still
                // runs with that null auth data.
                response.data.parseMqttConfig()?.let { config ->
                    initData.mqttAuthData = config.first
                    initData.userMqttConfig = config.second
                }
                // The subscription runs on the main dispatcher, inside the IO coroutine, after the
                // config is stored.
                launch(Dispatchers.Main) { subscriber.subscribeToTopics(initData.mqttAuthData, initData.mqttTopicList()) }
            } else if (response?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR) {
                logoutState.postValue(1)
            }
        }
    }

    /**
     * This fetches the same config as startMqttReconnection but only stores it, returning success
     * and the error code (or -1) for step 1.
     */
    private suspend fun getPubSubConfig(): Pair<Boolean, Int> {
        val response = repo.callGetPubSubConfig()

        if (response?.status == ChatCoreApiStatus.SUCCESS) {
            response.data.parseMqttConfig()?.let { config ->
                initData.mqttAuthData = config.first
                initData.userMqttConfig = config.second
            }
        } else if (response?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR) {
            logoutState.postValue(1)
        }
        return Pair(response?.status == ChatCoreApiStatus.SUCCESS, response?.error?.code ?: -1)
    }

    /**
     * Carried through restartResponse so the observer knows which action started the restart.
     */
    enum class RestartCallbackType { RETRY, RESOLVED }

    class CallbackActivityVMFactory(private val repo: CallbackActivityRepo, private val subscriber: MqttListener) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Every create call builds a new CallbackActivityVM from the factory's repo and
            // listener and casts it to the requested type.
            return CallbackActivityVM(
                repo, subscriber
            ) as T
        }
    }
}
