package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.MessageListCurator
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayDeque

class ChatSDKMainActivityVM :
    ViewModel(),
    CoroutineScope,
    MediaCallbacks,
    MessagePoller.MessageCommunicator,
    VideoPlaybackRecoverable {
    var mqttSubscriptionSource: MqttSubscriptionSource? = null
    var isConnected: Boolean = false
    var disconnectJob: Job? = null
    var connectedCheckJob: Job? = null
    var sessionId: String? = null
    var flowRequestCount: Int = 0
    val errorStateBanner: ErrorStateBannerVMImpl = ErrorStateBannerVMImpl()
    val downloadVM: DownloadVMImpl
    val repo: ChatSDKMainActivityRepo
    val listCurator: MessageListCurator
    val mqttListener: MqttListener
    val conversation: ConversationResponse?
    val sendMessageResponseLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>>
    val completeUploadLiveData: MutableLiveData<CompleteUploadResponse>
    val messageQueue: ArrayDeque<SendMessageQueueData>

    /**
     * Records what started the current subscription; MESSAGES_CALL makes the reconnection flow
     * skip its own messages fetch.
     */
    enum class MqttSubscriptionSource {
        NEW_SESSION,
        MESSAGES_CALL,
        MQTT_RECONNECTION_FLOW
    }

    val actionsLiveData: MutableLiveData<List<ChatBaseAction>>

    val integerLiveData: MutableLiveData<Int>

    val connectionStateLiveData: MutableLiveData<Boolean>

    val childVisibilityLiveData: MutableLiveData<Pair<String, ZiaChildVisibility>>

    val messageListLiveData: MutableLiveData<Pair<Boolean, List<UniversalRvData>>>

    val loadingLiveData: MutableLiveData<Boolean>

    val initData: ChatSDKMainActivityInitData?

    fun initiateStartUpFlow(
        payloadArgs: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        userMqttConfig: MqttTopicConfig?
    ) {
        // Only non-null arguments overwrite init data, so a restart with nulls keeps the values
        // from the previous start.
        payloadArgs?.let { initData?.payloadArgs = it }
        conversationId?.let { initData?.conversationId = it }
        conversationContext?.let { initData?.conversationContext = it }
        mqttAuthData?.let { initData?.mqttAuthData = it }
        userMqttConfig?.let { initData?.userMqttConfig = it }
        // Counts every start-up request, including retries of this flow.
        flowRequestCount++
        val startUpStartTime = System.currentTimeMillis()
        val startUpStartTimeStamp = startUpStartTime.toString()
        ChatEventTracker.trackCustomEvent(
            "LOADER_VISIBLE",
            hashMapOf("current_time" to startUpStartTimeStamp)
        )
        // Start-up failures go to StartupErrorHandler instead of crashing the scope; the start
        // time is passed through so the whole start-up can be measured from the loader event.
        viewModelScope.launch(StartupErrorHandler(this@ChatSDKMainActivityVM)) {
            initiateStartUpFlow(payloadArgs, startUpStartTime, this)
        }
    }

    /**
     * Initial processing counts as done only once the connection state has been set to true; null
     * or false both mean not done.
     */
    fun isInitialProcessingDone() = connectionStateLiveData.value == true

    fun sendZiaMessage(
        text: String?,
        isClick: Boolean,
        zomUid: String,
        parentTemporaryId: String,
        ziaData: BotAnswerBluePrint,
        messageTime: Long,
        optionsList: List<OptionsItemSelectionV2>?
    ) {
        // A null text is queued as an empty string, but the bubble below still gets the original
        // nullable text.
        val safeContent = text.orEmpty()
        val messageParams =
            ZiaMessageQueueData(
                content = safeContent,
                ziaData = ziaData,
                isClick = isClick,
                parentTemporaryId = parentTemporaryId,
                messageTime = messageTime,
                optionsList = optionsList
            )
        val entry =
            SendMessageQueueData(
                messageParams,
                zomUid,
                null,
                1,
                "zia_message"
            )

        // The message is queued before anything is shown, so it is kept even if sending fails.
        messageQueue.add(entry)

        // While not connected, the next queued item is sent right away; when connected, the queue
        // is left for the connection flow to drain.
        if (!isConnected) {
            sendNextQueuedMessage(null)
        }
        val timestamp = System.currentTimeMillis()
        val textData =
            TextData(
                text,
                MessageColorUtils.getOutgoingTextColor(),
                null, null, null, null, null, null, null, null, null, null, null,
                1,
                2
            )
        val attributesColor = MessageColorUtils.getOutgoingLinkAttributesColor()
        val ownerData =
            OwnerData(
                type = OwnerType.ZIA_SENDER,
                senderId = BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                userId = ChatSdkState.getUserId()
            )
        // The bubble starts as SENDING; its status icon color comes from that state.
        val deliveryStatus = DeliveryStatus.SENDING
        val iconData = MessageColorUtils.getStatusIconColor(deliveryStatus)
        val timeText = ChatUiDataMapper.buildOutgoingTimeText(timestamp)
        val metaData =
            ZiaBaseMetaData(
                messageTimestamp = messageTime,
                parentMessageId = parentTemporaryId,
                isClicked = isClick,
                ziaData = ziaData
            )
        val bgColor = MessageColorUtils.getOutgoingBgColor()
        val borderColor = MessageColorUtils.getOutgoingBorderColor()

        val bubbleData =
            TextBubbleData(
                textData = textData,
                attributesColorData = attributesColor,
                isOutgoing = true,
                uid = zomUid,
                orderId = null,
                timeText = timeText,
                timeStamp = timestamp,
                ownerData = ownerData,
                deliveryStatus = deliveryStatus,
                statusIconData = iconData,
                metaData = metaData,
                bgColor = bgColor,
                borderColor = borderColor
            )

        val sectionItems =
            listCurator.getCuratedItems(
                MessageSectionItem(bubbleData)
            )
        // The true flag goes with the curated list to the observer, which adds this outgoing
        // bubble.
        messageListLiveData.value = Pair(true, sectionItems)
        // Hides the Zia options under the parent message once one has been answered, so it cannot
        // be answered twice.
        childVisibilityLiveData.value = Pair(parentTemporaryId, ZiaChildVisibility.GONE)
    }

    fun mqttReconnectionFlow(shouldCallSessionAPI: Boolean) {
        viewModelScope.launch(Dispatchers.IO + MqttReconnectErrorHandler(this)) {
            // Clears the MQTT error banner up front; each failure path below sets it again.
            updateErrorState(ERROR_TYPE_MQTT, false)
            // The session API is called only when the caller asks for it and pubsub info is
            // missing; otherwise the flow goes straight to refreshing messages.
            if (shouldCallSessionAPI && hasMissingPubsubInfo()) {
                val sessionResponse =
                    repo.startSession(sessionId, initData?.conversationContext) ?: return@launch
                when (sessionResponse.status) {
                    ChatCoreApiStatus.SUCCESS -> {
                        sessionResponse.body
                            ?.session
                            ?.let { processSession(it) }
                        sessionResponse.body?.actions?.let {
                            actionsLiveData.postValue(it)
                        }
                    }

                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        // Emits 1 to signal a logout to observers; the rest of the flow is
                        // abandoned.
                        integerLiveData.postValue(1)
                        return@launch
                    }

                    ChatCoreApiStatus.ERROR -> {
                        updateErrorState(ERROR_TYPE_MQTT, true)
                        return@launch
                    }
                    else -> return@launch
                }
            }
            // Without a conversation id there is nothing to fetch, so reconnection ends here.
            val conversationId = initData?.conversationId ?: return@launch
            // When the subscription came from the messages call, that call already fetched
            // messages, so fetching again here is skipped.
            if (mqttSubscriptionSource == MqttSubscriptionSource.MESSAGES_CALL) {
                return@launch
            }
            val sdkInit = ChatSdkState.getSdkInit().getClientId()
            val paginationId = repo.paginationMessageId
            val messageApiResponse =
                repo.getMessages(sdkInit, conversationId, false, paginationId)
            // Only an ERROR status re-raises the banner; other non-success statuses leave it
            // cleared.
            if (messageApiResponse.status == ChatCoreApiStatus.ERROR) {
                updateErrorState(ERROR_TYPE_MQTT, true)
            }
        }
    }

    val lazyValue: Lazy<*>

    @Throws(ChatSdkInitializationException::class)
    override suspend fun callGetMessageForPolling(): ApiResponse<*>? {
        // A missing conversation id makes the poll return null after logging the state that led to
        // it, instead of calling the API.
        val conversationId = initData?.conversationId
        if (conversationId == null) {
            val logParams =
                hashMapOf<String, String?>(
                    "conversationId" to initData?.conversationId.toString(),
                    "newMessagePaginationInternalMessageId" to repo.paginationMessageId.toString(),
                    "isInitialProcessingDone" to isInitialProcessingDone().toString(),
                    "internetStatus" to ResourceUtils2.isNetworkConnected().toString()
                )
            ChatEventTracker.trackCustomEvent(NEW_MESSAGES_POLLER_NULL_PARAMS_RECEIVED, logParams)
            return null
        }
        // Polling resumes from the repository's pagination message id, so only messages after it
        // are requested.
        val sdkInit = ChatSdkState.getSdkInit().getClientId()
        val paginationId = repo.paginationMessageId
        val messageApiResponse =
            repo.getMessagesForPolling(sdkInit, conversationId, paginationId)
        if (messageApiResponse.status == ChatCoreApiStatus.SUCCESS) {
            onMessagingConnected()
            return messageApiResponse
        }
        // While online, an error with code -1 does not count as a disconnect
        val error = messageApiResponse.error
        // A failed poll counts as a disconnect whenever the device is offline; while online it
        // counts only when the error code is something other than -1, so a -1 error online leaves
        // the connection state untouched.
        if (!ResourceUtils2.isNetworkConnected() ||
            (ResourceUtils2.isNetworkConnected() && error?.code != -1)
        ) {
            onMessagingDisconnected()
        }
        return messageApiResponse
    }

    fun onMessagingConnected() {
        // Cancels any pending disconnect handling so a successful poll does not leave the view in
        // the disconnected state.
        disconnectJob?.cancel()
        connectedCheckJob =
            viewModelScope.launch {
                delay(ChatSdkSettings.mqttConnectedBannerTimeout)
                // The banner is hidden only if this job was not cancelled or replaced during the
                // delay, so a later connect or disconnect wins over this stale timer.
                if (connectedCheckJob?.isActive == true) {
                    loadingLiveData.postValue(false)
                }
            }
    }

    companion object {
        /**
         * Error type id used for the MQTT banner in updateErrorState.
         */
        const val ERROR_TYPE_MQTT = 200
        const val NEW_MESSAGES_POLLER_NULL_PARAMS_RECEIVED = "GET_MESSAGE_POLLER_NULL_PARAMS_RECEIVED"
    }
}
