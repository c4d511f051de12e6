package com.zomato.chatsdk.viewmodels

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.curator.ChatDataCurator
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.SnippetCurator
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.commons.events.EventBus
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatSDKMainActivityVM :
    ViewModel(),
    CoroutineScope,
    ErrorStateBannerVM,
    MessagePoller.MessageCommunicator,
    DownloadVM {

    fun enableMessagePolling(pollingReason: String, lifecycleOwner: LifecycleOwner) {
        if (isInitialProcessingDone()) {
            if (ChatSdkSettings.messageFeatureEnabled) {
                // Any earlier polling job is cancelled first, so a repeated call never leaves two
                // schedules running.
                messagePollingJob?.cancel()
                // A pending start job or an existing poller means polling is already set up;
                // returning here keeps only one poller alive.
                if (messagesJob?.isActive == true || messagePoller != null) return
                messagesJob = viewModelScope.launch {
                    // Polling starts only after messageReadTimeout and is skipped if polling was
                    // stopped meanwhile, so a quick reconnect or screen exit never starts a
                    // poller.
                    delay(ChatSdkSettings.messageReadTimeout)
                    if (isPollingStopped()) return@launch
                    ChatEventTracker.trackCustomEvent(
                        eventName = "GET_MESSAGE_POLLING_STARTED",
                        customTags = mapOf(
                            "startPollingReason" to pollingReason,
                            "internetStatus" to ResourceUtils.isNetworkConnected().toString(),
                        )
                    )
                    messagePoller = MessagePoller(
                        messageCommunicator = this@ChatSDKMainActivityVM,
                        delayInMillis = ChatSdkSettings.messageRetryTimeout,
                        maxCount = ChatSdkSettings.messageMaxCount
                    )
                    messagePoller?.explicitStart(
                        lifecycleOwner = lifecycleOwner,
                        initialLastMessageId = SnippetCurator.getLastHistoricalMessageId(),
                        firstPollDelay = (0L..ChatSdkSettings.messageSendTimeout).random()
                    )
                }
            }
        }
    }

    fun getUserOldMessagesRequest() {
        // A request already in LOADING state blocks a second one, preventing duplicate history
        // pages.
        if (getMessageLiveData.value?.status != ChatCoreApiStatus.LOADING) {
            // Without a conversation id no history can be fetched, so the call does nothing.
            initData?.conversationId?.let { conversationId ->
                viewModelScope.launch(Dispatchers.IO + ApiErrorHandler(CoroutineExceptionHandler.Key, this)) {
                    repo.getUserOldMessagesRequest(
                        ownerId = ChatSdkState.sdkInit.interfaceOwnerId(),
                        conversationId = conversationId,
                        loadingLiveData = true,
                        lastMessageId = repo.getMessageHistoryEntry.second
                    )
                }
            }
        }
    }

    override fun onCleared() {
        // Unsubscribing here stops MQTT events from reaching a cleared ViewModel.
        EventBus.unsubscribe(MqttEventTracker.MqttEventKey, eventListener)
        repo.resetChatBubblesListTimer()
        super.onCleared()
    }

    var isActive = false

    val downloadVM = DownloadVMImpl(onVideoStateChanged = this)
    val errorStateBanner = ErrorStateBannerVMImpl()

    val eventBuffer = ArrayList<MessageKey>()

    var eventBufferJob: Job? = null

    val childVisibilityLiveData = MutableLiveData<Pair<String, ZiaChildVisibility>>()
    val rvDataLiveData = MutableLiveData<Pair<Int, List<UniversalRvData>>>()
    val initData: ChatSDKMainActivityInitData?
    val messageListLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()
    val csatLiveData = MutableLiveData<ApiResponse<SubmitCSATResponse>>()
    val getMessageLiveData = MutableLiveData<ApiResponse<GetMessageResponse>>()
    val mqttLifeCycleObserverLD by lazy { MqttLifeCycleObserverLD() }
    var messagesJob: Job? = null
    var messagePoller: MessagePoller? = null
    var isConnected: Boolean = false
    var messagePollingJob: Job? = null
    val messageQueue = ArrayDeque<SendMessageQueueData>()
    val cancelledMessageIds = HashSet<String>()
    var sendingClientData: SendingMessageClientData? = null
    val repo: ChatSDKMainActivityRepo
    val curator: ChatDataCurator
    val mqttListener: MqttListener
    val conversationResponse: ConversationResponse?
    val eventListener: MqttEventListener

    fun addJourneyResponseMessage(
        context: Context,
        messageId: String,
        ziaChildId: String? = null,
        journeyData: ChatSnippetResponseData,
        noMessageActionData: ApiCallActionData?,
        params: HashMap<String, String>?
    ) {
        val senderClientData = sendingClientData
        val currentTime = System.currentTimeMillis()
        val config = ChatSdkSettings.chatWindowConfig
        // The blue tick is shown unless the config explicitly disables it; a missing config counts
        // as enabled.
        val showBlueTick = !(config?.blueTickDisplayEnabled == false)
        val isTimestampHidden = config?.timestampDisplayEnabled == false
        val senderNamePill = senderClientData?.ownerName
            .takeUnless { it.isNullOrBlank() }
            ?.let { TextData(it, MessageColorUtils.getOutgoingUsernameColor()) }
        val isChatV2Template = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
        val senderImageData = if (isChatV2Template) {
            ChatSdkState.sdkInit.interfaceUserImageUrl()
        } else {
            null
        }
        // The chat_v2 template always shows the interface full name and user image, ignoring the
        // sender client name pill.
        val finalNamePill = if (isChatV2Template) {
            TextData(ChatSdkState.sdkInit.interfaceFullName())
        } else {
            senderNamePill
        }
        val finalMessageItem = JourneyResponseMessageBubbleData(
            showBlueTick = showBlueTick,
            isChatV2Template = isChatV2Template,
            messageStatusLiveData = null,
            id = messageId,
            ownerData = OwnerData(
                type = if (!ziaChildId.isNullOrEmpty()) OwnerType.ZIA_SENDER else OwnerType.SENDER,
                id = ChatSdkState.sdkInit.interfaceOwnerId(),
                name = ChatSdkState.sdkInit.interfaceName(),
                topPillData = finalNamePill,
                userImageData = senderImageData?.let { ImageData(it) },
            ),
            timeStampText = ChatUiDataMapper.buildOutgoingTimeText(currentTime),
            displayTimestamp = isTimestampHidden.not() && isChatV2Template.not(),
            timeStamp = currentTime,
            ziaBaseMetaData = ZiaBaseMetaData(0L, ziaChildId, false, ""),
            chatSnippetsSectionItems = SnippetCurator.curateItems(journeyData?.let { listOf(it) }, ziaChildId),
            chatSnippetData = journeyData,
            noMessageActionData = noMessageActionData,
            extraParams = params,
            itemSpacingConfig = BaseChatSnippetBubbleConfig(
                spacingConfig = journeyData?.bubbleConfig?.spacingConfig,
                border = journeyData?.bubbleConfig?.border
            ),
            messageStatusIconColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
            textData = null,
            deliveryStatus = DeliveryStatus.SENDING
        )

        val messages = curator.buildSectionItems(
            MessageSectionItem(message = finalMessageItem)
        )

        messageListLiveData.value = Pair(true, messages)

        // Hides the Zia child that produced this response so it cannot be answered twice.
        ziaChildId?.let {
            childVisibilityLiveData.value = Pair(it, ZiaChildVisibility.GONE)
        }

        val journeyResponseMessageQueueData = JourneyResponseMessageQueueData(
            journeyData = journeyData,
            ziaChildId = ziaChildId,
            clickAction = noMessageActionData,
            params = params
        )
        val returnValue = SendMessageQueueData(
            queueData = journeyResponseMessageQueueData,
            messageId = messageId,
            null,
            1,
            messageType = "journey_response_message",
            null,
            null,
            null,
            sendingMessageClientData = senderClientData,
            interfaceUserId = ChatSdkState.sdkInit.interfaceUserImageUrl()
        )
        // The message is shown in the list before it is queued, so the bubble appears with SENDING
        // status before any network work.
        messageQueue.add(returnValue)

        // The queue is drained straight away only while isConnected is false; otherwise the
        // message waits in the queue.
        if (isConnected.not()) {
            sendNextQueuedMessage(context)
        }
    }

    fun updateMessageStatus(messageId: String, isRead: Boolean) {
        repo.updateMessageStatus(messageId, isRead)
        // Only read updates rebuild the list; other status changes update the repo alone.
        if (isRead) {
            rvDataLiveData.value = Pair(0, curator.collectChatItems())
        }
    }
    fun flushEventBuffer() {
        // The pending delayed flush is cancelled so this explicit flush is the only one that sends
        // the current buffer.
        eventBufferJob?.cancel()
        // Groups buffered events by key: each key maps to the internal message ids of every
        // buffered event with that key. With events (A,1), (B,2), (A,3) the map is A to [1,3] and
        // B to [2]. associate keeps the last pair per key, and since every event with a key builds
        // the same list, duplicates collapse harmlessly.
        val conversationMessageIdMapData = eventBuffer.associate { event ->
            val validIds = eventBuffer.filter { filtersEvent ->
                filtersEvent.key == event.key
            }.map {
                when (it) {
                    is MessageKey.ReadMessageKey -> it.internalMessageId
                }
            }
            event.key to validIds
        }
        initData?.conversationId?.let { conversationId ->
            repo.sendMessageStatusToMqtt(conversationId, conversationMessageIdMapData)
        }
        // The buffer is cleared even when there is no conversation id, so those events are dropped
        // rather than sent later.
        eventBuffer.clear()
    }

    companion object

}
