package com.zomato.chatsdk.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatcorekit.utils.isEmptyOrSupport
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.parseMqttConfig
import com.zomato.chatsdk.utils.helpers.subscribeToTopics
import com.zomato.chatsdk.utils.helpers.toMqttTopicConfig
import com.zomato.mqtt.MqttListener
import java.util.ArrayDeque
import java.util.HashSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatSDKMainActivityVM(
    private val repo: ChatSDKMainActivityRepo,
    private val curator: ChatMessageMapper,
    private val mqttClient: MqttListener,
    private val initialConversation: ConversationResponse?,
) : ViewModel(), CoroutineScope, MediaCallbacks, MessagePoller.MessageCommunicator,
    VideoPlaybackRecoverable {
    private val errorStateBanner: ErrorStateBannerVMImpl = ErrorStateBannerVMImpl()
    private var isConnected = false
    private var disconnectJob: Job? = null
    private var connectedCheckJob: Job? = null
    private lateinit var downloadVM: DownloadVMImpl
    private var isConnected2: Boolean = false
    private var mqttSubscriptionSource: MqttSubscriptionSource? = null
    /**
     * An early return while isConnected2 is true means no banner timer starts. Otherwise the
     * pending connected check is cancelled and loading is posted only after
     * mqttDisconnectedBannerTimeout, unless disconnectJob is cancelled before then.
     */
    private fun onMessagingDisconnected() {
        if (isConnected2) {
            return
        }
        connectedCheckJob?.cancel()

        disconnectJob = viewModelScope.launch {
            delay(ChatSdkSettings.mqttDisconnectedBannerTimeout)
            // The launched block itself is disconnectJob, so this check passes while it runs.
            // Cancelling the job during the delay aborts it before this line is reached.
            if (disconnectJob?.isActive == true) {
                this@ChatSDKMainActivityVM.loadingLiveData.postValue(true)
            }
        }
    }

    var sessionId: String? = null

    // LiveData objects
    val sessionStatus: MutableLiveData<ApiResponse<StartSessionResponse>> = MutableLiveData()

    val sendMessageResult: MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>> = MutableLiveData()

    val messagesLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>> = MutableLiveData()

    val getMessageLiveData: MutableLiveData<ApiResponse<GetMessageResponse>> = MutableLiveData()

    val channelLiveData: MutableLiveData<ChatSessionPubSubChannel> = MutableLiveData()

    // message ids which have been cancelled; queued sends with these ids are skipped.
    val cancelledMessageIds: HashSet<String> = HashSet()
    val messageQueue: ArrayDeque<SendMessageQueueData> = ArrayDeque()
    var initData: ChatSDKMainActivityInitData? = null
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Sends queued messages one at a time; a call sends at most one, so the next send has to be
     * triggered again. isConnected is true while a send is in flight and false once the queue
     * drains, so it acts as a busy flag rather than a link state.
     */
    private fun sendNextQueuedMessage(context: Context?) {
        if (messageQueue.isEmpty()) {
            isConnected = false
            return
        } else {
            val sendMessageQueueData = messageQueue.remove()
            isConnected = true
            // A cancelled id is consumed once: it is dropped from cancelledMessageIds and the loop
            // moves on to the next queued item. That recursive call passes a null context.
            if (cancelledMessageIds.contains(sendMessageQueueData.messageId)) {
                cancelledMessageIds.remove(sendMessageQueueData.messageId)
                sendNextQueuedMessage(null)
                return
            }
            // If the conversation id is not known yet, the dequeued item is dropped without being
            // sent and isConnected stays true.
            initData?.conversationId?.let { repo.sendMessage(context, it, sendMessageQueueData) }
        }


    }

    /**
     * Copies session identifiers and MQTT topic configs from the channel into initData and global
     * ChatSdkState. Missing pieces are tracked as MISSING_ESSENTIAL_DATA but do not stop
     * processing. channelLiveData is posted last, so observers see the data already filled in.
     */
    private fun processSession(channel: ChatSessionPubSubChannel) {
        val displayData = initData


        val conversationId = channel.conversationId
        if (conversationId != null) {
            // The conversation id is written to ChatSdkState even when initData is null. Only the
            // displayData copy is skipped in that case.
            ChatSdkState.setConversationId(conversationId)
            ChatSdkManager.getSupportUtils()
            displayData?.conversationId = conversationId
        } else {
            ChatEventTracker.instance.trackCustomEvent(
                "MISSING_ESSENTIAL_DATA",
                mapOf("type" to "session_conversation_id")
            )
        }


        val sessionId: String? = channel.sessionId
        if (sessionId != null) {
            // The global ChatCoreData is created lazily, so the session id has somewhere to be
            // stored.
            if (ChatSdkState.chatCoreData == null) {
                ChatSdkState.chatCoreData = ChatCoreData()
            }
            ChatSdkState.chatCoreData?.sessionId = sessionId
            displayData?.sessionId = sessionId
        } else {
            // A missing session id is only reported for conversation types that pass
            // isEmptyOrSupport.
            if (ChatEndpoints.conversationType.isEmptyOrSupport()) {
                ChatEventTracker.instance.trackCustomEvent(
                    "MISSING_ESSENTIAL_DATA",
                    mapOf("type" to "session_session_id")
                )
            }
        }
        ChatEventTracker.instance.trackEventWithTags("CHAT_INIT_MODE", channel.status.toString())
        channel.conversationPubsubInfo.toMqttTopicConfig()?.let {
            displayData?.conversationMqttConfig = it
        } ?: run {
            ChatEventTracker.instance.trackCustomEvent(
                "MISSING_ESSENTIAL_DATA",
                mapOf("type" to "session_conversation_config")
            )
        }

        channel.conversationUserPubsubInfo.toMqttTopicConfig()?.let {
            displayData?.conversationUserMqttConfig = it
        } ?: run {
            ChatEventTracker.instance.trackCustomEvent(
                "MISSING_ESSENTIAL_DATA",
                mapOf("type" to "session_conversation_user_config")
            )
        }
        channel.typingPubsubInfo.toMqttTopicConfig()?.let {
            displayData?.typingMqttConfig = it
        } ?: run {
            ChatEventTracker.instance.trackCustomEvent(
                "MISSING_ESSENTIAL_DATA",
                mapOf("type" to "session_typing_config")
            )
        }
        channel.userChannelPubSubConfig.toMqttTopicConfig()?.let {
            displayData?.userChannelMqttConfig = it
        } ?: run {
            if (ChatEndpoints.conversationType.isEmptyOrSupport()) {
                ChatEventTracker.instance.trackCustomEvent(
                    "MISSING_ESSENTIAL_DATA",
                    mapOf("type" to "session_channel_config")
                )
            }
        }

        channel.partnerClientPubSubConfig.toMqttTopicConfig()?.let {
            displayData?.partnerClientMqttConfig = it
        } ?: run {
            // A missing partner client config is only reported for the "messaging" conversation
            // type.
            if (ChatEndpoints.conversationType == "messaging") {
                ChatEventTracker.instance.trackCustomEvent(
                    "MISSING_ESSENTIAL_DATA",
                    mapOf("type" to "session_partner_client_config")
                )
            }
        }
        // Subscription reads topics from initData, so it has to run after all the configs above
        // are assigned. The source is recorded before launching so later handling can tell this
        // path apart from the others.
        if (shouldSubscribeToMqtt()) {
            mqttSubscriptionSource = MqttSubscriptionSource.NEW_SESSION
            viewModelScope.launch(Dispatchers.Main) {
                subscribeToTopics(mqttClient, initData?.mqttAuthData, initData?.mqttTopicList())
            }
        }

        channelLiveData.postValue(channel)

    }


    /**
     * Posts loading first, then the restart result. An exception in the request is only tracked,
     * so sessionStatus stays in the loading state.
     */
    private fun restartIssue() {
        sessionStatus.postValue(ApiResponse.ApiResponseFactory.loading())
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            ChatEventTracker.instance.trackCustomEvent(
                "RESTART_FAILED",
                hashMapOf("exception_message" to "Exception while sending restart request")
            )
        }) {
            val response = repo.performIssueAction(this@ChatSDKMainActivityVM.sessionId, IssueMetaData(initData?.conversationContext), SupportedActionTypes.restart)
            sessionStatus.postValue(response)
        }
    }

    /**
     * Leaves initData untouched when the config cannot be parsed or initData is null. The first
     * element of the pair is the auth data and the second is the user topic config.
     */
    private fun applyPubSubConfig(pubSubConfigResponse: PubSubConfigResponse) {
        val pair = pubSubConfigResponse.parseMqttConfig()
        pair?.let {
            initData?.run {
                mqttAuthData = pair.first
                userMqttConfig = pair.second
            }
        }
    }

    /**
     * Records which flow triggered the latest MQTT subscription.
     */
    enum class MqttSubscriptionSource {
        NEW_SESSION,
        MESSAGES_CALL,
        MQTT_RECONNECTION_FLOW
    }

    class Factory(
        private val repo: ChatSDKMainActivityRepo,
        private val curator: ChatMessageMapper,
        private val subscriber: MqttListener,
        private val conversation: ConversationResponse?,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast; this factory only produces ChatSDKMainActivityVM, whatever
            // modelClass is requested.
            return ChatSDKMainActivityVM(repo, curator, subscriber, conversation) as T
        }
    }

    companion object {
        const val TAG = "ChatSDKMainActivityVM"
    }

}
