package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.toMqttTopicConfig
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatSDKMainActivityVM(private val repo: ChatSDKMainActivityRepo) : ViewModel(),
    CoroutineScope, MediaCallbacks, MessagePoller.MessageCommunicator, Downloader {
    var mqttSubscriptionSource: MqttSubscriptionSource? = null
    private var isConnected: Boolean = false
    private var isActive: Boolean = false
    private var reconnectAttempts: Int = 0
    private var isConnected2: Boolean = false

    private var messagePoller: MessagePoller? = null
    private var messagesJob: Job? = null
    private var messagePollingJob: Job? = null

    val errorStateBannerVM = ErrorStateBannerVMImpl()
    val downloadVM: DownloadVMImpl?
    private val mqttSubscriber: MqttListener

    val conversation: ConversationResponse?

    val messagesLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>>
    val pubSubChannelLiveData: MutableLiveData<ChatSessionPubSubChannel>
    val integerLiveData: MutableLiveData<Int>

    val initData: ChatSDKMainActivityInitData?

    companion object {}

    enum class MqttSubscriptionSource {
        NEW_SESSION,
        MESSAGES_CALL,
        MQTT_RECONNECTION_FLOW
    }

    // Shows the "send message disabled" banner, or removes it when [show] is false
    fun showSendMessageDisabledBanner(show: Boolean) {
        if (show) {
            // Banner id 600 is shared with the removal below, so both calls act on the same
            // banner. The background falls back to grey 900 when no colour is configured.
            errorStateBannerVM.addErrorStateBanner(
                ErrorStateBannerData(
                    600,
                    ChatSdkSettings.chatWindowConfig?.disableSendMessageBannerData?.title,
                    ChatSdkSettings.chatWindowConfig?.disableSendMessageBannerData?.leftIcon,
                    null,
                    ChatSdkSettings.chatWindowConfig?.disableSendMessageBannerData?.bgColor
                        ?: ColorData("grey", "900")
                )
            )
        } else {
            errorStateBannerVM.removeErrorStateBanner(600)
        }
    }

    fun isMqttTopicConfigMissing(): Boolean {
        // The config counts as missing when any one of the three pubsub configs, user,
        // conversation or typing, fails to convert.
        return toMqttTopicConfig(conversation?.conversationUserPubsubInfo) == null ||
            toMqttTopicConfig(conversation?.conversationPubsubConfig) == null ||
            toMqttTopicConfig(conversation?.typingEventsPubsubInfo) == null
    }

    fun startMqttReconnection() {
        val data = initData

        // An already-connected client returns early, so the counter and cached config are left
        // untouched.
        if (ChatSdkState.isMqttConnected()) {
            return // MQTT is already connected, no need to reconnect
        }

        // Clearing the cached auth data and user config, then disconnecting the client, makes the
        // fetch below build a fresh connection. Stale credentials are not reused.
        reconnectAttempts = 0 // reset before fresh start
        data?.mqttAuthData = null
        data?.userMqttConfig = null
        MqttClientHolder.disconnect()

        // The handler is empty, so any failure in the fetch or the config step ends the coroutine
        // without being reported or retried.
        val mqttReconnectExceptionHandler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(Dispatchers.IO + mqttReconnectExceptionHandler) {
            val response = repo.fetchPubSubConfig()
            if (response?.status == ChatCoreApiStatus.SUCCESS) {
                applyPubSubConfig(response?.data)
                // The source is set before the channel is observed on Main, so the observer can
                // tell this subscription came from the reconnection flow.
                mqttSubscriptionSource = MqttSubscriptionSource.MQTT_RECONNECTION_FLOW
                launch(Dispatchers.Main) {
                    observeChannelAfterReconnect(this@ChatSDKMainActivityVM)
                }
            } else if (response?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR) {
                // A posted 1 signals a logout error. postValue is used because this runs on the IO
                // dispatcher.
                integerLiveData.postValue(1)
            }
        }
    }

    fun stopMessagePolling(stopReason: String) {
        messagePoller?.stop()
        messagePoller = null
        ChatEventTracker.trackCustomEvent(
            "GET_MESSAGE_POLLING_STOPPED",
            mapOf(
                "stopPollingReason" to stopReason
            )
        )
    }

    /**
     * Stops message polling.
     * - If [isExit] is true, polling is stopped right away.
     * - If [isExit] is false, polling is stopped after a 5-second delay (e.g., app going into background).
     */
    fun stopPollingForExit(isExit: Boolean) {
        if (!isInitialProcessingDone()) return
        if (!ChatSdkSettings.messageFeatureEnabled) return

        // The messages job is cancelled on every call that passes the guards, even when polling is
        // already stopped.
        messagesJob?.cancel()

        val isPollingActive = messagePollingJob?.isActive ?: false
        // Polling counts as already stopped when a delayed-stop job is still running or no poller
        // exists, so the stop never gets scheduled twice.
        val isAlreadyStopped = (isPollingActive || messagePoller == null)
        if (isAlreadyStopped) return

        if (isExit) {
            stopMessagePolling("chatExit")
        } else {
            // This job runs in its own scope instead of viewModelScope, so clearing the ViewModel
            // does not cancel it. It is kept in messagePollingJob so the active-job check above
            // can see it.
            messagePollingJob = CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                stopMessagePolling("background")
            }
        }
    }

    fun setForegroundState(isForeground: Boolean) {
        // The foreground flag is stored before the early return, so it stays current even when
        // initial processing is not done.
        isConnected2 = isForeground
        if (!isInitialProcessingDone()) return

        if (!isForeground && !isActive) {
            // The disconnected state is only entered in the background when there is no network or
            // messaging is disabled.
            if (!ResourceUtils2.isNetworkConnected() || !ChatSdkSettings.messageFeatureEnabled) {
                onMessagingDisconnected()
            }
        }
    }

    override fun isPollingStopped(): Boolean {
        // With MQTT down, this always reports that polling is not stopped, whatever the topic
        // state is.
        if (!ChatSdkState.isMqttConnected()) return false

        val topicConfigList = initData?.mqttTopicList() ?: return false

        // check if any topic is subscribed
        topicConfigList.forEach { config ->
            if (ChatSdkState.isSubscribed(mqttSubscriber, config.topic)) {
                return true
            }
        }
        return false
    }
}
