package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchAccessAndPayloadTokensData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.SwitchParticipantsData
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.helpers.toMqttTopicConfig
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.lifecycle.observeWithoutOwner
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ChatSDKMainActivityVM(
    val repo: ChatSDKMainActivityRepo,
    val curator: ChatMessageMapper,
    val subscriber: MqttListener,
    val conversation: ConversationResponse?
) : ViewModel(), MessagePoller.MessageCommunicator, CoroutineScope, MediaCallbacks, VideoPlaybackRecoverable {

    // ─── Enums & Inner Types ────────────────────────────────────────────────

    enum class MqttSubscriptionSource {
        NEW_SESSION,
        MESSAGES_CALL,
        MQTT_RECONNECTION_FLOW,
    }

    // ─── Downloader ────────────────────────────────────────────────────────

    val downloadVM = DownloadVMImpl(repo)

    val errorStateBanner = ErrorStateBannerVMImpl()

    val sessionStatus = MutableLiveData<ApiResponse<StartSessionResponse>>()
    val sendMessageResult = MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>>()
    /**
     * Shares the repository's LiveData object, so values posted by the repository reach observers
     * of this field directly.
     */
    val messagesLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>> =
        repo.multiMessageResponseLiveData
    val getMessageLiveData = MutableLiveData<ApiResponse<GetMessageResponse>>()
    val mediaUrlLiveData = MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>>()
    val requestActionLiveData = MutableLiveData<RequestAction>()
    val ziaSubmitLiveData = MutableLiveData<Pair<String, ApiResponse<ZiaSubmitResponse>>>()
    val mediaLiveData = MutableLiveData<Pair<String, MediaMetaData>>()
    /**
     * Same LiveData instance as the repository's, not a copy.
     */
    val csatLiveData: MutableLiveData<ApiResponse<SubmitCSATResponse>> = repo.submitCsatLiveData
    val completeUploadLiveData: MutableLiveData<CompleteUploadResponse> = repo.completeUploadLiveData
    val channelLiveData = MutableLiveData<ChatSessionPubSubChannel>()
    val actionsLiveData = MutableLiveData<List<ChatBaseAction>>()
    val integerLiveData = MutableLiveData<Int>()
    val typingStateLiveData = MutableLiveData<Int>()
    val connectionStateLiveData = MutableLiveData<Boolean>()
    /**
     * Ids in this set mark sends that were cancelled.
     */
    val cancelledMessageIds: HashSet<String> = hashSetOf()
    /**
     * Messages waiting to be sent, in FIFO order; peek reads the head without removing it.
     */
    val messageQueue: ArrayDeque<SendMessageQueueData> = ArrayDeque()
    /**
     * Computed once from the head of the queue on first access; later queue changes do not update
     * it, and it stays null if the queue was empty at that moment.
     */
    val sendingClientData by lazy {
        val queueData = messageQueue.peek()
        queueData?.apiReq?.clientData.serialize<SendingMessageClientData>()
    }

    val childVisibilityLiveData = MutableLiveData<Pair<String, ZiaChildVisibility>>()

    // ─── Remaining UI LiveData (messages list) ────────────────────────────

    val rvDataLiveData = MutableLiveData<Pair<Int, List<UniversalRvData>>>()

    val paginatedRvDataLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()

    val scrollPositionLiveData = MutableLiveData<Int>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val inputEnabledLiveData = MutableLiveData<Boolean>()

    var isRefreshing: Boolean = false

    var pendingMessageId: String? = null

    var pendingInt: Int = 0
    var hasPendingFlag: Boolean = false

    var currentBubbleData: ZiaBaseChatBubbleDataInterface? = null

    /**
     * Records which flow started the current Mqtt subscription: a new session, a messages call, or
     * reconnection.
     */
    var mqttSubscriptionSource: MqttSubscriptionSource? = null

    val eventBuffer: ArrayList<Any> = arrayListOf()

    var reconnectAttempts = 0

    var eventBufferJob: Job? = null

    var sessionId: String? = null

    var flowRequestCount: Int = 0

    var startSessionJob: Job? = null

    var getMessagesJob: Job? = null

    var typingEventJob: Job? = null

    var isSessionStarted: Boolean = false

    var isMqttSubscribed: Boolean = false

    var isMediaCompressionRunning: Boolean = false

    var mediaTransformer: com.linkedin.android.litr.b_2? = null

    var sendingMessageClientData: SendingMessageClientData? = null

    val eventListener: SwitchingLiveDataObserver = SwitchingLiveDataObserver {

    }

    /**
     * Starts as an empty list rather than null, so readers get a list before anything is posted.
     */
    val localMediaLiveData: MutableLiveData<List<BaseLocalMediaData>> =
        MutableLiveData<List<BaseLocalMediaData>>(arrayListOf())

    /**
     * Keeps insertion order, so iterating it gives requests in the order they were added.
     */
    val requestMap: LinkedHashMap<Any, Any> = LinkedHashMap()

    val sendQueueLiveData = MutableLiveData<Pair<SendMessageQueueData, ApiResponse<ApiCallActionResponse>>>()

    val customReplyBoxLiveData = MutableLiveData<CustomReplyBoxData>()
    var participantsData: SwitchParticipantsData? = null
    val initData: ChatSDKMainActivityInitData? = ChatSDKMainActivityInitData()

    val appConfigsLiveData = MutableLiveData<AppConfigs>()
    var messagePoller: MessagePoller? = null
    var messagePollingJob: Job? = null

    /**
     * Each pub/sub config is converted separately and only written when conversion gives a
     * non-null result, so a missing config keeps the init data default.
     */
    init {
        if (conversation != null) {
            conversation.conversationUserPubsubInfo.toMqttTopicConfig()
                ?.let { initData?.conversationUserMqttConfig = it }
            conversation.conversationPubsubConfig.toMqttTopicConfig()
                ?.let { initData?.conversationMqttConfig = it }
            conversation.typingEventsPubsubInfo.toMqttTopicConfig()?.let {
                initData?.typingMqttConfig = it
            }
        }

        // The scope is handed over before any observer below is attached, so repository work
        // started from those callbacks runs in the ViewModel scope and ends when it is cleared.
        repo.setCoroutineScope(viewModelScope)
        // These observers are attached without a lifecycle owner, so they stay active for as long
        // as the repository LiveData holds them.
        repo.snackBarEventLiveData.observeWithoutOwner(Observer { handleSnackBarEvent(it) })
        repo.networkConnectionLiveData.observeWithoutOwner(Observer { handleNetworkConnectionChange(it) })
        repo.videoPlaybackProgressChangedLiveData.observeWithoutOwner(Observer { handleVideoPlaybackProgressChanged(it) })
        repo.videoPlayStartedLiveData.observeWithoutOwner(Observer { handleVideoPlayStarted(it) })
        // Mqtt tracker events reach this ViewModel through eventListener.
        EventBus.subscribe(MqttEventTracker.Key, eventListener)
        repo.retryEventLiveData.observeWithoutOwner(Observer { handleRetryEvent(it) })
    }

    /**
     * Uncaught exceptions in coroutines launched on this scope are logged as handled instead of
     * crashing, and the jobs are cancelled with viewModelScope.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            ChatSdkManager.getSupportUtils().logHandledException(throwable)
        }

    /**
     * Returns null without querying when there is no conversation id. The failed messages from the
     * DAO are mapped into the list before the count is returned, so the list shows them even when
     * the DAO is null and the count is null.
     */
    suspend fun getLocallyFailedMessageCount(): Int? {
        val conversationIndex = this.initData?.conversationId ?: return null
        val messageList = repo.messageDao?.getFailedMessages(
            ChatSdkState.getSdkInit().getUserId(),
            conversationIndex,
            ChatSdkState.getSdkInit().getUserType()
        )
        rvDataLiveData.value = curator.mapFailedMessages(messageList)
        return messageList?.size
    }

    suspend fun fetchAccessAndPayloadTokens(): Pair<Boolean, Int> {
        ChatSdkManager.getSupportUtils()
        return ChatSdkFetchAccessAndPayloadTokensData().let {
            val userAuthData = it.userAuthData
            val accessToken = userAuthData?.accessToken
            val payloadToken = it.payloadToken
            // A missing HTTP code is reported as -1.
            val httpCode = it.httpCode ?: -1

            // A missing access token is stored as an empty string, so the stored preference never
            // keeps a token from an earlier fetch.
            BasePreferencesManager.putString(
                "chat_sdk_access_token",
                accessToken ?: ""
            )
            ChatSdkState.setPayloadToken(payloadToken)
            // Auth data is saved only when present, so a null result leaves previously saved auth
            // data untouched.
            it.userAuthData?.let { ChatSdkState.saveUserAuthData(it) }
            // Both tokens must be non-null and non-empty for success; the HTTP code is returned
            // either way, as -1 when none was reported.
            val isSuccess = !accessToken.isNullOrEmpty() && !payloadToken.isNullOrEmpty()
            Pair(isSuccess, httpCode)
        }
    }

    suspend fun fetchPayloadToken(): Pair<Boolean, Int> {
        var payloadHttpCode = -1
        // A payload token is only fetched once, and only when there is no conversation yet.
        if (sessionId == null && initData?.payloadArgs != null && initData?.conversationId == null) {
            payloadHttpCode = ChatSdkManager.getSupportUtils().fetchPayloadToken(initData?.payloadArgs).let {
                // The payload token is kept in sessionId, which makes the guard above false next
                // time while it is non-null, so the fetch is not repeated.
                sessionId = it.payloadToken
                it.httpCode
            }
        }
        // This runs even when no fetch happened, so the stored payload token is always overwritten
        // with sessionId, which may be null.
        ChatSdkState.setPayloadToken(sessionId)
        // Success needs either a non-empty token in sessionId or an existing conversation id, so a
        // failed fetch still counts as success when a conversation is already known; the code is
        // -1 whenever no fetch was made.
        val isSuccess = !sessionId.isNullOrEmpty() || initData?.conversationId != null
        return Pair(isSuccess, payloadHttpCode)
    }

    companion object {
        const val ZERO = 0
    }
}
