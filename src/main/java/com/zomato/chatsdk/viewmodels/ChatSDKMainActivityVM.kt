/*
 * Backs the chat window. It holds the screen's init data and runs the startup flow. Each outgoing
 * text, media, location, journey or bot reply becomes a bubble shown at once plus an entry in
 * messageQueue. It also keeps MQTT and message polling in step with the connection. Sending is
 * serial: send methods add to messageQueue and call sendNextQueuedMessage only while isConnected
 * is false, and that method takes one entry, sets isConnected and hands it to the repository.
 * Results come back through the repository LiveData wired in init, and nearly every request reads
 * the conversation id from initData, which only setupInitData creates here.
 */
package com.zomato.chatsdk.viewmodels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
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
import kotlinx.coroutines.CoroutineScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.VideoCompressionData
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.curator.SendMessageCurator
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import kotlin.Lazy
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.utils.helpers.isChatEnabledInConfig
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.utils.MessageColorUtils.getOutgoingBgColor
import com.zomato.chatsdk.utils.MessageColorUtils.getOutgoingBorderColor
import com.zomato.chatsdk.utils.MessageColorUtils.getOutgoingLinkAttributesColor
import com.zomato.chatsdk.utils.MessageColorUtils.getOutgoingTextColor
import com.zomato.chatsdk.utils.MessageColorUtils.getOutgoingUsernameColor
import com.zomato.chatsdk.utils.MessageColorUtils.getStatusIconColor
import com.zomato.chatsdk.utils.MessageColorUtils.getOutgoingControlsColor
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.mqtt.MqttCore
import com.zomato.chatsdk.chatcorekit.mqtt.MqttCore.Companion.ALL_TOPICS
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.ExpectedMessages
import com.zomato.chatsdk.chatcorekit.network.request.Options
import com.zomato.chatsdk.chatcorekit.network.request.ZiaOptionInputRequestAction
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRadioRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaTextBoxRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.BotOptionPayload
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.curator.ZiaOptionMapper
import com.zomato.chatsdk.chatcorekit.network.response.DataMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.DisableSendMessageBannerData
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.InteractiveJourneyMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.curator.ErrorBannerFactory
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.data.IconData
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.curator.SnippetCurator
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.util.HashMap
import kotlin.Pair
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.isEmptyOrSupport
import com.zomato.chatsdk.utils.helpers.parseMqttConfig
import com.zomato.chatsdk.utils.helpers.subscribeToTopics

/**
 * The repo makes the network and database calls and owns several LiveData exposed here as they
 * are. The curator maps bubbles into section items for the list. The subscriber is the MQTT
 * listener. When a conversation is given, it can supply pub-sub topic configs.
 */
class ChatSDKMainActivityVM(
    val repo: ChatSDKMainActivityRepo,
    val curator: ChatMessageMapper,
    val subscriber: MqttListener,
    val conversation: ConversationResponse?
) : ViewModel(), CoroutineScope, MediaCallbacks, MessagePoller.MessageCommunicator, Downloader {
    /**
     * Records which path made the latest MQTT subscription. mqttReconnectionFlow reads it and
     * skips its catch-up messages call when the startup messages call did the subscribing.
     */
    enum class MqttSubscriptionSource {
        SESSION_API,
        MESSAGES_CALL,
        MQTT_RECONNECTION_FLOW,
    }

    /**
     * processSession sets this to SESSION_API, the startup flow sets MESSAGES_CALL and
     * startMqttReconnection sets MQTT_RECONNECTION_FLOW. initiateStartupFlow resets it to null, so
     * each run records its own source.
     */
    var mqttSubscriptionSource: MqttSubscriptionSource? = null
    var remoteConfigsHelper: RemoteConfigsHelper? = null
    val intentParamsLiveData = MutableLiveData<Map<String, Any?>?>()
    /**
     * The repository's API service, handed to actions through
     * ChatSDKMainActivityActionsHelper.storeApi().
     */
    private val storeApi = repo.chatCoreApiService
    /**
     * Conversation id, session id, MQTT auth data and topic configs for this screen. The startup
     * and session steps fill it in. While it is null, every write through initData?. is skipped.
     */
    var initData: ChatSDKMainActivityInitData? = null
    /**
     * Read by checkSessionValidityStatus.
     */
    private var sessionData: SessionApiData? = null
    /**
     * Created at construction with the subscriber as its listener. onCleared unsubscribes every
     * topic and sets this to null, so a later subscribeToTopics call receives null.
     */
    var mqttClient: MqttCore? = MqttCore(subscriber)
    /**
     * The payload the screen was opened with. initiateStartupFlow refuses to run while it is null
     * and passes it to the flow.
     */
    var pArgs: Serializable? = null
    /**
     * Starts at -1, so isSDKLoading is false until a startup flow begins. Each start adds one, so
     * the first start gives 0 and a second gives 1. The value goes out with the CHAT_WINDOW_LOADED
     * event.
     */
    val flowRequestCount = AtomicInteger(-1)
    var collectionViewController: ChatCollectionViewController? = null
    /** Builds the header the screen shows for the conversation it opens. */
    val chatHeaderHelper = ChatHeaderHelper()
    /**
     * The pending delayed retry of failed messages. Each new request cancels it, so only the
     * latest set of ids is retried.
     */
    private var messageResendingJob: Job? = null
    /**
     * Held through a WeakReference, so this view model does not keep a finished activity in
     * memory.
     */
    val activity: MutableLiveData<WeakReference<Activity?>> = MutableLiveData<WeakReference<Activity?>>()
    /**
     * Builds the screen's init data from the arguments it was opened with: the payload (also the
     * startup flow's payload), the conversation and its context, and the MQTT auth data and user
     * topic config; the conversation's own topic configs are applied to it as at creation.
     */
    fun setupInitData(
        payloadArgs: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        userMqttConfig: MqttTopicConfig?
    ) {
        // pArgs is what initiateStartupFlow checks and forwards, so it is set next to the same
        // payload in initData.
        pArgs = payloadArgs
        initData = ChatSDKMainActivityInitData(
            payloadArgs = payloadArgs,
            conversationId = conversationId,
            conversationContext = conversationContext,
            mqttAuthData = mqttAuthData,
            userMqttConfig = userMqttConfig
        )
        // A conversation opened with its topic configs fills them in here. hasMissingPubsubInfo
        // can then be false, and getConversationConfig skips the session call.
        if (conversation != null) {
            conversation.conversationUserPubsubInfo.toMqttTopicConfig()
                ?.let { initData?.conversationUserMqttConfig = it }
            conversation.conversationPubsubConfig.toMqttTopicConfig()
                ?.let { initData?.conversationMqttConfig = it }
            conversation.typingEventsPubsubInfo.toMqttTopicConfig()?.let {
                initData?.typingMqttConfig = it
            }
        }
    }

    /**
     * enqueueFailedMessagesResendingJob retries through this controller, so the retry does nothing
     * until this has been called.
     */
    fun setupChatViewController(activity: Activity) {
        collectionViewController = ChatCollectionViewController(activity)
    }

    /**
     * Runs the startup flow on IO. Uncaught exceptions go to InitExceptionHandler, which logs them
     * instead of crashing. bootTime is the moment each step's total_time_since_start is measured
     * from.
     */
    fun initiateStartupFlow(bootTime: Long) {
        viewModelScope.launch(Dispatchers.IO + InitExceptionHandler(CoroutineExceptionHandler.Key)) {
            // Counted before the payload check, so a start that fails for lack of a payload still
            // makes isSDKLoading true.
            flowRequestCount.incrementAndGet()
            mqttSubscriptionSource = null

            // Without a payload, no API is called. NO_PAYLOAD_ERROR is posted as the startup error
            // code, the same way a failing stage reports.
            pArgs ?: let {
                failWithError(NO_PAYLOAD_ERROR)
                return@launch
            }

            // Exceptions thrown inside the startup flow reach the outer launch, whose
            // InitExceptionHandler logs them.
            val initExceptionHandler = InitExceptionHandler(CoroutineExceptionHandler.Key)

            // The flow runs as a child coroutine of this launch, so its parallel async steps share
            // this scope and its exception handling. pArgs was checked just above.
            launch(initExceptionHandler){
                initiateStartUpFlow(
                    this@ChatSDKMainActivityVM,
                    pArgs!!,
                    bootTime
                )
            }
        }
    }

    /**
     * Reports a startup failure the way a failing startup stage does: its error code goes to
     * typingStateLiveData.
     */
    private fun failWithError(errorCode: Int) {
        typingStateLiveData.postValue(errorCode)
    }

    /**
     * True only when session data exists, its session id is not empty, validTill parses to a
     * future date and the stored access token equals accessTkn. A null or past validTill fails the
     * check.
     */
    fun checkSessionValidityStatus(accessTkn: String): Boolean {
        return sessionData != null && sessionData!!.sessionId?.isEmpty() != true && sessionData!!.validTill?.let {
            DateUtils_DateFormatter.isFutureDate(it, false)
        } == true && sessionData!!.accessToken == accessTkn
    }


    /**
     * Debounces retries. Each call cancels a pending retry and waits 5000 ms before asking the
     * collection view controller to resend messageList. Three failures within 5 seconds give one
     * retry, with the last list passed.
     */
    fun enqueueFailedMessagesResendingJob(messageList: MutableSet<Long>) {
        this.messageResendingJob?.takeIf { it.isActive }?.cancel()
        this.messageResendingJob = viewModelScope.launch(Dispatchers.IO) {
            delay(5000L)
            collectionViewController?.retrySendingFailedMessages(messageList)
        }
    }

    /**
     * Drops every MQTT subscription and the client reference before the view model goes away. It
     * also posts null to intentParamsLiveData, so observers see the params cleared.
     */
    override fun onCleared() {
        mqttClient?.unSubscribeTopic(ALL_TOPICS)
        mqttClient = null
        intentParamsLiveData.postValue(null)
        super.onCleared()
    }

    /**
     * Lets actions reach the repository's API service without holding the repository.
     */
    inner class ChatSDKMainActivityActionsHelper : ActionsHelper() {
        fun storeApi() = storeApi
    }
    /**
     * Logs uncaught exceptions of the startup coroutines as top-level errors of this component. As
     * a CoroutineExceptionHandler it takes them over, so they do not reach the thread's default
     * handler.
     */
    class InitExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(
                null, component = "ChatSDKMainActivityVM", exception = exception
            )
        }
    }

    /**
     * Logs uncaught exceptions of the MQTT reconnection work against the user/pubsubconfig
     * endpoint, built for the current conversation type and tagged mqtt_reconnection_flow.
     */
    class MqttReconnectExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelException(
                endpoint = ChatEndpoints.buildUrl(
                    "user/pubsubconfig",
                    ChatEndpoints.conversationType
                ), type = "mqtt_reconnection_flow", throwable = exception
            )
        }
    }

    // ─── Downloader ────────────────────────────────────────────────────────

    val downloadVM = DownloadVMImpl(repo)

    /**
     * Holds the chat's error banners. Both showErrorBanner overloads add and remove banners here,
     * and updateErrorState updates them by error code. setDisableSendBanner uses the separate
     * errorStateBannerVM.
     */
    val errorStateBanner = ErrorStateBannerVMImpl()

    /**
     * restartIssue posts a loading value here and then the restart response.
     */
    val sessionStatus = MutableLiveData<ApiResponse<StartSessionResponse>>()

    /**
     * Results keyed by message id. Media sends that cannot go on post an Internal Error here, from
     * the compression path or onPathSelected.
     */
    val sendMessageResult = MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>>()

    /**
     * This is the repository's multi-message LiveData itself, the same object as
     * sendMessageResponseLiveData.
     */
    val messagesLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>> =
        repo.multiMessageLiveData

    val getMessageLiveData = MutableLiveData<ApiResponse<GetMessageResponse>>()

    val mediaUrlLiveData = MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>>()

    val requestActionLiveData = MutableLiveData<RequestAction>()

    val ziaSubmitLiveData = MutableLiveData<Pair<String, ApiResponse<ZiaSubmitResponse>>>()

    /**
     * queueMediaMessage posts each processed media item here with its message id, before it tries
     * to queue the message.
     */
    val mediaLiveData = MutableLiveData<Pair<String, MediaMetaData>>()

    val csatLiveData: MutableLiveData<ApiResponse<SubmitCSATResponse>> = repo.csatLiveData

    val completeUploadLiveData: MutableLiveData<CompleteUploadResponse> = repo.completeUploadLiveData

    /**
     * processSession posts the session channel here. queueMediaMessage reads its status and
     * session type for the builder body. pubSubChannelLiveData is the same object.
     */
    val channelLiveData = MutableLiveData<ChatSessionPubSubChannel>()

    /**
     * Actions that come with a session from the conversation config call or the reconnection flow.
     */
    val actionsLiveData = MutableLiveData<List<ChatBaseAction>>()

    /**
     * Gets 1 when the app config, session or pub-sub call returns ERROR, and when reconnection
     * finds the user must be logged out.
     */
    val integerLiveData = MutableLiveData<Int>()

    /**
     * Startup failures post their error code here, -1 when the failing step has none.
     */
    val typingStateLiveData = MutableLiveData<Int>()

    /**
     * Set to true only at the end of a complete startup flow. isInitialProcessingDone reads it,
     * and polling and foreground handling do nothing until then.
     */
    val connectionStateLiveData = MutableLiveData<Boolean>()

    /**
     * Ids of queued messages that must not go out. sendNextQueuedMessage drops such an entry when
     * it reaches the head of the queue and forgets the id.
     */
    val cancelledMessageIds: HashSet<String> = hashSetOf()

    /**
     * Outgoing messages in send order. Send methods append, and sendNextQueuedMessage removes them
     * one at a time from the head. The head also gives sendingClientData its fallback.
     */
    val messageQueue: ArrayDeque<SendMessageQueueData> = ArrayDeque()

    /**
     * Read on every access: the client data set on this view model, else that of the head of the
     * queue.
     */
    val sendingClientData: SendingMessageClientData?
        get() = sendingMessageClientData ?: messageQueue.peek()?.sendingMessageClientInfo

    /**
     * Posts a parent message id with GONE so that bubble's interactive children are hidden once
     * the user has answered.
     */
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
     * Read-receipt keys waiting to be sent together by flushEventBuffer.
     */
    val eventBuffer: ArrayList<MessageKey> = arrayListOf()

    /**
     * startMqttReconnection resets this to 0 before it starts a fresh reconnection.
     */
    var reconnectAttempts = 0

    /**
     * The flush timer started by the first key of a batch. flushEventBuffer cancels it, so a batch
     * flushed for being full does not flush again when the timer fires.
     */
    var eventBufferJob: Job? = null

    /**
     * Holds the payload token fetched by fetchPayloadToken. The same value is passed as the
     * session id to the get-or-create issue calls in getConversationConfig, mqttReconnectionFlow
     * and restartIssue.
     */
    var sessionId: String? = null

    var startSessionJob: Job? = null

    var getMessagesJob: Job? = null

    var typingEventJob: Job? = null

    var isSessionStarted: Boolean = false

    var isMqttSubscribed: Boolean = false

    var isMediaCompressionRunning: Boolean = false

    var mediaTransformer: com.linkedin.android.litr.MediaTransformer? = null

    /**
     * Takes precedence over the client data of the queue head in sendingClientData.
     */
    var sendingMessageClientData: SendingMessageClientData? = null

    /**
     * Wraps this view model. init subscribes it to MqttEventTracker events on the EventBus.
     */
    val eventListener: SwitchingLiveDataObserver = SwitchingLiveDataObserver(this, 3)

    /**
     * Consecutive MQTT connect failures since the last successful connect; past
     * ChatSdkSettings.mqttMaxConnectFailures the chat falls back to polling.
     */
    var mqttConnectFailureCount: Int = 0

    /**
     * Emits when MQTT can't be used and the chat window has to poll for messages instead; the
     * window starts polling on its own lifecycle.
     */
    val mqttFallbackLiveData = MutableLiveData<Boolean>()

    /**
     * Asks the chat window to fall back from MQTT to message polling. Posted, since MQTT events
     * may come on a background thread.
     */
    fun switchToPolling() {
        mqttFallbackLiveData.postValue(true)
    }

    /**
     * Starts as an empty list rather than null, so readers get a list before anything is picked.
     */
    val localMediaLiveData: MutableLiveData<List<BaseLocalMediaData>> =
        MutableLiveData<List<BaseLocalMediaData>>(arrayListOf())

    val requestMap: LinkedHashMap<Any, Any> = LinkedHashMap()

    val sendQueueLiveData = MutableLiveData<Pair<SendMessageQueueData, ApiResponse<ApiCallActionResponse>>>()

    val customReplyBoxLiveData = MutableLiveData<CustomReplyBoxData>()

    var participantsData: SwitchParticipantsData? = null

    /**
     * getAppConfig posts the app configs here after it has applied them to ChatSdkSettings.
     */
    val appConfigsLiveData = MutableLiveData<AppConfigs>()

    /**
     * Non-null while polling runs. enableMessagePolling creates it and stopMessagePolling clears
     * it. A non-null value keeps a second poller from starting.
     */
    var messagePoller: MessagePoller? = null

    /**
     * The pending delayed stop from stopPollingForExit. enableMessagePolling cancels it, so
     * polling keeps running if the screen comes back within the delay.
     */
    var messagePollingJob: Job? = null

    /**
     * Wires the repository's result streams and the MQTT event bus into this view model when it is
     * created.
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

        repo.addCloseable(viewModelScope)
        // These observers are attached without a lifecycle owner, so they stay active for as long
        // as the repository LiveData holds them.
        // Each repository result stream is routed through its MainActivityResultHandler kind into
        // the view model's own LiveData.
        repo.mediaUrlLiveData.observeWithoutOwner(SwitchingLiveDataObserver(MainActivityResultHandler(this, 0), 1))
        repo.ziaSubmitLiveData.observeWithoutOwner(SwitchingLiveDataObserver(MainActivityResultHandler(this, 1), 2))
        repo.sendMessageLiveData.observeWithoutOwner(SwitchingLiveDataObserver(MainActivityResultHandler(this, 2), 4))
        repo.apiCallActionLiveData.observeWithoutOwner(SwitchingLiveDataObserver(MainActivityResultHandler(this, 3), 5))
        // MQTT tracker events come through the EventBus, not a LiveData, so they reach the view
        // model even while no screen observes it.
        EventBus.subscribe(MqttEventTracker.Key, eventListener)
        repo.getMessagesLiveData.observeWithoutOwner(SwitchingLiveDataObserver(MainActivityResultHandler(this, 4), 6))
    }

    /**
     * Makes the view model a CoroutineScope on viewModelScope's context, so its own launches are
     * cancelled when viewModelScope is. Uncaught exceptions are logged as handled instead of
     * reaching the default handler.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            ChatSdkManager.getSupportUtils().logHandledException(throwable)
        }

    /**
     * Loads the messages stored as failed for this user, conversation and client id, which is -1
     * when the preference is unset. It shows them and returns their count. It returns null without
     * a conversation id, or when the DAO gives no list.
     */
    suspend fun getLocallyFailedMessageCount(): Int? {
        val conversationIndex = this.initData?.conversationId ?: return null
        val messageList = repo.messageDao?.getFailedMessages(
            ChatSdkState.getSdkInit().userId,
            conversationIndex,
            BasePreferencesManager.getInt("chat_sdk_client_id", -1)
        )
        // The query runs on the startup flow's IO thread; the list is mapped and set on the main
        // thread, after the fetched messages already posted there.
        withContext(Dispatchers.Main) { rvDataLiveData.value = curator.mapFailedMessages(messageList) }
        return messageList?.size
    }

    /**
     * Fetches the access token and payload token in one call. It saves both, plus any user auth
     * data, in ChatSdkState and preferences. It returns success only when both tokens are
     * non-empty, together with the HTTP code, which is -1 when none came back.
     */
    suspend fun fetchAccessAndPayloadTokens(): Pair<Boolean, Int> {
        ChatSdkManager.getSupportUtils()
        return ChatSdkFetchAccessAndPayloadTokensData().let {
            val userAuthData = it.userAuthData
            val accessToken = userAuthData?.accessToken
            val payloadToken = it.payloadToken
            val httpCode = it.httpCode ?: -1

            // A missing access token is stored as an empty string, replacing any token saved
            // earlier.
            BasePreferencesManager.putString2(
                "chat_sdk_access_token",
                accessToken ?: ""
            )
            ChatSdkState.setPayloadToken(payloadToken)
            // Auth data is saved only when present, so a value saved earlier stays when the
            // response has none.
            it.userAuthData?.let { ChatSdkState.saveUserAuthData(it) }
            val isSuccess = !accessToken.isNullOrEmpty() && !payloadToken.isNullOrEmpty()
            Pair(isSuccess, httpCode)
        }
    }

    /**
     * Gets the payload token for a screen with no conversation yet. Success needs either a
     * non-empty token or a conversation id, so a screen opened on a conversation succeeds without
     * a fetch. In that case payloadHttpCode stays -1.
     */
    suspend fun fetchPayloadToken(): Pair<Boolean, Int> {
        var payloadHttpCode = -1
        // A payload token is fetched until a non-empty one is kept, and only when there is no
        // conversation yet.
        if (sessionId.isNullOrEmpty() && initData?.payloadArgs != null && initData?.conversationId == null) {
            payloadHttpCode = ChatSdkManager.getSupportUtils().fetchPayloadToken(initData?.payloadArgs).let {
                // The payload token is kept in sessionId, which makes the guard above false next
                // time while it is non-empty, so the fetch is not repeated.
                sessionId = it.payloadToken
                it.httpCode
            }
        }
        // Written to ChatSdkState on every call, also when no fetch ran, so the state matches
        // sessionId, null included.
        ChatSdkState.setPayloadToken(sessionId)
        val isSuccess = !sessionId.isNullOrEmpty() || initData?.conversationId != null
        return Pair(isSuccess, payloadHttpCode)
    }

    companion object {
        const val ZERO = 0

        /**
         * Key of the retry banner that showErrorBanner(Boolean) adds and removes.
         */
        private const val ERROR_BANNER_ID = 500

        /**
         * Error code that mqttReconnectionFlow passes to updateErrorState, first with false when
         * it starts and then with true when a call fails.
         */
        const val ERROR_TYPE_MQTT = 200

        /**
         * Error code of a startup with no payload; like a failing stage without an error code of
         * its own, it reports -1.
         */
        const val NO_PAYLOAD_ERROR = -1

        /**
         * Custom event tracked when a poll finds no conversation id to ask for.
         */
        const val NEW_MESSAGES_POLLER_NULL_PARAMS_RECEIVED = "GET_MESSAGE_POLLER_NULL_PARAMS_RECEIVED"

        const val TAG = "ChatSDKMainActivityVM"
    }

    /**
     * The compression queue of unprocessed videos, built on first use with this view model as its
     * callback.
     */
    val lazyValue: Lazy<VideoCompressionHelper> = lazy { VideoCompressionHelper(this) }

    /**
     * Fetches the first page of messages and returns the response for the caller to check. On
     * success the first message's internal id becomes repo.lastInternalMessageId. Polling and the
     * reconnection catch-up fetch messages from that id. Without a conversation id it returns
     * null.
     */
    internal suspend fun getAllMessages(): Any? {
        val conversationId = initData?.conversationId ?: return null

        return repo
            .callGetMessages(
                ChatSdkState.getSdkInit().clientId,
                conversationId,
                false,
                null
            )
            .apply {
                if (status == ChatCoreApiStatus.SUCCESS) {
                    data?.messages?.firstOrNull()?.internalMessageId?.let { it ->
                        repo.lastInternalMessageId = it
                    }
                }
            }
    }

    /**
     * On success the app configs are applied to ChatSdkSettings before they are posted, so
     * settings readers see them first. ERROR posts 1 to integerLiveData, and any other status
     * changes nothing. The response is returned for the startup flow's step-one check.
     */
    internal suspend fun getAppConfig(): Any? {
        val chatSdkInitResponse = repo.callGetAppConfig()

        with(chatSdkInitResponse) {
            when (this?.status) {
                ChatCoreApiStatus.SUCCESS -> {
                    ChatSdkSettings.applyConfigs(this?.data?.appConfigs)
                    appConfigsLiveData.postValue(this?.data?.appConfigs)
                }

                ChatCoreApiStatus.ERROR -> {
                    integerLiveData.postValue(1)
                }

                else -> {}
            }
        }

        return chatSdkInitResponse
    }

    /**
     * Whether the conversation's pub-sub topics are still unknown: the conversation, the
     * conversation-user or the typing topic config is missing, as only a started session or the
     * launching conversation supplies them.
     */
    fun hasMissingPubsubInfo(): Boolean =
        initData?.conversationMqttConfig == null ||
            initData?.conversationUserMqttConfig == null ||
            initData?.typingMqttConfig == null

    /**
     * Asks for the session only while some pub-sub topic config is missing; otherwise it returns
     * null. On success processSession stores the ids and topic configs, and may subscribe to MQTT,
     * and any actions are posted. ERROR posts 1 to integerLiveData.
     */
    internal suspend fun getConversationConfig(): Any? {
        if (hasMissingPubsubInfo().not()) return null
        val chatSdkInitResponse = repo.getSessionFromGetOrCreateIssue(sessionId, initData?.conversationContext)

        with(chatSdkInitResponse) {
            when (this?.status) {
                ChatCoreApiStatus.SUCCESS -> {
                    with(this?.data?.session) {
                        this?.let { processSession(it) }
                    }

                    with(this?.data?.actions) { this?.let { actionsLiveData.postValue(it) } }
                }

                ChatCoreApiStatus.ERROR -> {
                    integerLiveData.postValue(1)
                }

                else -> {}
            }
        }

        return chatSdkInitResponse
    }

    /**
     * On success the MQTT auth data and user topic config go into initData through
     * applyPubSubConfig. ERROR posts 1 to integerLiveData. The response is returned so the startup
     * flow can check it.
     */
    internal suspend fun getPubSubConfig(): Any? {
        val pubSubResponse = repo.callGetPubSubConfig()

        with(pubSubResponse) {
            when (this?.status) {
                ChatCoreApiStatus.SUCCESS -> applyPubSubConfig(pubSubResponse?.data)

                ChatCoreApiStatus.ERROR -> integerLiveData.postValue(1)

                else -> {}
            }
        }

        return pubSubResponse
    }

    /**
     * Turns picked local media into upload metadata, in the input's order: one entry per image,
     * video, PDF or audio item. An entry is null when the metadata helper returns none. Videos are
     * marked unprocessed, which makes sendMediaMessage route them to compression before anything
     * is queued.
     */
    fun toMediaMetaDataList(list: List<BaseLocalMediaData>?): ArrayList<MediaMetaData?> {
        val mediaPayload = arrayListOf<MediaMetaData?>()

        list?.forEachIndexed { index, data ->
            when (data.mediaType) {
                LocalMediaType.IMAGE ->
                    ChatMediaUtils
                        .processImageMetaData(croppedImageUri = data.uri ?: "")
                        .apply {
                            this?.mediaType = LocalMediaType.IMAGE
                            mediaPayload.add(this)
                        }

                LocalMediaType.VIDEO ->
                    ChatMediaUtils
                        .createVideoMetaData(
                            duration = data.duration,
                            videoFileUri = data.uri ?: ""
                        )
                        .apply {
                            this?.mediaType = LocalMediaType.VIDEO
                            this?.processed = false
                            this?.duration = data.duration.toInt()
                            mediaPayload.add(this)
                        }

                LocalMediaType.PDF ->
                    ChatMediaUtils
                        .createPdfMetaData(documentUri = data.uri)
                        .apply {
                            this?.mediaType = LocalMediaType.PDF
                            this?.mediaKey = data.fileId
                            this?.display_name = data.fileName?.text
                            mediaPayload.add(this)
                        }

                LocalMediaType.AUDIO ->
                    ChatMediaUtils
                        .createAudioMetaData(
                            duration = data.duration,
                            audioFileUri = data.uri
                        )
                        .apply {
                            this?.mediaType = LocalMediaType.AUDIO
                            mediaPayload.add(this)
                        }

                else -> Unit
            }

            // Every entry also gets the picked item's file id as its media key and its file name
            // text as display name, after the type-specific fields.
            mediaPayload.getListItemOrNull(index)?.mediaKey = data.fileId
            mediaPayload.getListItemOrNull(index)?.display_name = data.fileName?.text
            // Falls back to the local uri when the item has no image path yet
            mediaPayload.getListItemOrNull(index)?.image_path =
                mediaPayload.getListItemOrNull(index)?.image_path ?: data.uri
        }

        return mediaPayload
    }

    /**
     * Busy flag of the send queue. It becomes true when sendNextQueuedMessage hands a message to
     * the repository, and false when it finds the queue empty or no conversation id. Send methods
     * start draining the queue only while it is false.
     */
    var isConnected = false

    /**
     * Read by setForegroundState. Going to the background while this is false can lead to the
     * disconnected state.
     */
    var isActive = false

    val chatConfigLiveData = MutableLiveData<ApiResponse<SubmitCSATResponse>>()

    /**
     * Send methods post or set the pill count they were given here.
     */
    val unreadCount = MutableLiveData<Int>()

    /**
     * Shows an audio bubble in the SENDING state and queues the recording as a media message with
     * AUDIO content type. The bubble and the queue entry share one generated message id. Both the
     * bubble and the count are posted, so this can run off the main thread.
     */
    fun sendAudioMessage(
        data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData,
        messageText: String?,
        replyMessageData: ReplyData?,
        newUnreadCount: Int?,
    ) {
        val messageId = ChatMediaUtils.generateUniqueId()
        val parentMessageId = data.parentMessageId
        val messageSendingAtTime = System.currentTimeMillis()
        val windowConfig = ChatSdkSettings.chatWindowConfig
        // Blue ticks and timestamps show unless the window config turns them off explicitly. With
        // no config, both stay on.
        val blueTickEnabled = windowConfig?.blueTickDisplayEnabled != false
        val timestampEnabled = windowConfig?.timestampDisplayEnabled != false
        // A parent message id marks the audio as an answer to a bot message. The id goes into
        // ZiaBaseMetaData, and the owner type becomes ZIA_SENDER.
        val ziaMetaData = if (parentMessageId != null) {
            ZiaBaseMetaData(0L, parentMessageId, false, "")
        } else {
            null
        }
        val sendingOwnerName = sendingClientData?.ownerName
        val ownerDisplayNameData = if (!sendingOwnerName.isNullOrBlank()) {
            TextData().apply {
                text = sendingClientData?.ownerName
                color = MessageColorUtils.getOutgoingUsernameColor()
            }
        } else {
            null
        }
        // The chat_v2 template shows a header with the user id and the SDK owner subtitle, and
        // hides the timestamp. Other templates put the sending owner's name in the subtitle.
        val isChatV2 = windowConfig?.templateType == "chat_v2"
        val ownerId = if (isChatV2) {
            ChatSdkState.getSdkInit().userId
        } else {
            null
        }

        // A caption of up to 512 characters starts expanded. A null caption counts as empty, so it
        // starts expanded too.
        val audioBubbleData = AudioBubbleData(
            audioMetaData = data.metaData,
            path = data.mediaUri,
            text = TextData(
                text = messageText,
                color = MessageColorUtils.getOutgoingTextColor(),
                minLines = 1,
                maxLines = 2
            ),
            linkColor = MessageColorUtils.getOutgoingLinkAttributesColor(),
            isExpanded = ((messageText ?: "").length <= 512),
            replyData = replyMessageData,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
            hasPrimaryUserRead = false,
            ziaBaseMetaData = ziaMetaData,
            messageId = messageId,
            internalMessageId = null,
            owner = OwnerData(
                type = if (parentMessageId.isNullOrEmpty().not()) OwnerType.ZIA_SENDER else OwnerType.SENDER,
                userId = ownerId,
                ownerId = ChatSdkState.getSdkInit().ownerId,
                image = ChatSdkState.getSdkInit().ownerImage?.let { ImageData(it) },
                nameTextData = ownerDisplayNameData
            ),
            subtitle = if (isChatV2) {
                TextData(ChatSdkState.getSdkInit().ownerSubtitle)
            } else {
                ownerDisplayNameData
            },
            timeData = ChatUiDataMapper.buildOutgoingTimeText(
                messageSendingAtTime
            ),
            timestamp = messageSendingAtTime,
            bubbleColor = MessageColorUtils.getOutgoingBgColor(),
            strokeColor = MessageColorUtils.getOutgoingBorderColor(),
            controlsColorData = MessageColorUtils.getOutgoingControlsColor(),
            shouldShowTimestamp = timestampEnabled && !isChatV2,
            shouldShowReadStatus = blueTickEnabled,
            shouldShowHeader = isChatV2
        )

        // Show the outgoing bubble right away, then queue the upload
        messageListLiveData.postValue(
            Pair(
                true,
                curator.buildSectionItems(MessageSectionItem(audioBubbleData))
            )
        )
        newUnreadCount?.let { unreadCount.postValue(it) }
        // The upload key is the conversation id, a slash and the message id with .aac appended.
        // For example, conversation c1 and message m7 give c1/m7.aac.
        messageQueue.add(
            SendMessageQueueData(
                message = MediaMessageQueueData(
                    mediaUri = data.mediaUri,
                    caption = messageText,
                    key = "${initData?.conversationId}/$messageId.aac",
                    contentType = SupportedContentTypes.AUDIO.value,
                    metadata = data.metaData,
                    associatedParentMessageId = data.parentMessageId
                ),
                messageId = messageId,
                replyMessage = if (replyMessageData != null) {
                    ChatMessageMapper.toReplyMessageData(replyMessageData)
                } else {
                    null
                },
                version = 1,
                message_type = "media_message",
                pillId = newUnreadCount,
                sendingMessageClientInfo = sendingClientData,
            )
        )

        // While a send is in flight, the new entry waits in the queue and this call sends nothing.
        if (!isConnected) {
            sendNextQueuedMessage(null)
        }
    }

    var chatSessionId: String? = null

    var lastZiaMessage: ZiaBaseChatBubbleDataInterface? = null

    val csatSubmitResult: MutableLiveData<ApiResponse<SubmitCSATResponse>> = MutableLiveData()

    val chatSessionChannel: MutableLiveData<ChatSessionPubSubChannel> = MutableLiveData()

    val messageListLiveData: MutableLiveData<Pair<Boolean, List<UniversalRvData>>> = MutableLiveData()

    val customReplyBoxData: MutableLiveData<CustomReplyBoxData>? = MutableLiveData()

    /**
     * Shows an attachment bubble for the picked media, then either hands unprocessed videos to
     * compression or queues the message for upload. It sets LiveData values directly, so it must
     * run on the main thread, as both sendMultiple request methods ensure.
     */
    fun sendMediaMessage(
        mediaMetaDataList: ArrayList<MediaMetaData?>?,
        imageCaption: String,
        messageId: String,
        replyData: ReplyData?,
        sessionID: String?,
        lastMessageTimeStamp: Int?
    ) {
        val timestamp = System.currentTimeMillis()
        val settings = ChatSdkSettings.chatWindowConfig
        val blueTickEnabled = (settings?.blueTickDisplayEnabled != false)
        val timestampDisabled = (settings?.timestampDisplayEnabled == false)
        val legacyUsername: String? = sendingClientData?.ownerName
        val legacyMediaUsername: TextData? = if (!legacyUsername.isNullOrBlank()) {
            TextData(sendingClientData?.ownerName, MessageColorUtils.getOutgoingUsernameColor())
        } else null
        // chat_v2 shows the SDK owner's image and name. Other templates show the sending client's
        // owner name when it is not blank, and no image.
        val isChatV2 = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
        val resolvedAvatar: String? = if (isChatV2) {
            ChatSdkState.getSdkInit().ownerImage
        } else null
        val chatMediaItems = buildMediaItems(mediaMetaDataList)
        val captionText = TextData(
            imageCaption, MessageColorUtils.getOutgoingTextColor(),
            minLines = 1, maxLines = 2
        )
        val isCaptionWithinLimit = imageCaption.length <= 512
        // A session id given by the caller marks a reply to the bot. It makes the owner ZIA_SENDER
        // and is also kept in ZiaBaseMetaData.
        val ownerType = if (!sessionID.isNullOrEmpty()) OwnerType.ZIA_SENDER else OwnerType.SENDER
        val userId = ChatSdkState.getSdkInit().userId
        val userName = ChatSdkState.getSdkInit().userName
        val ownerName: TextData? = if (isChatV2) {
            TextData(ChatSdkState.getSdkInit().ownerName)
        } else legacyMediaUsername
        val ownerImage = resolvedAvatar?.let { ImageData(it) }
        val ownerData = OwnerData(type = ownerType, userId = userId, image = ownerImage, nameTextData = ownerName)
        val deliveryStatus = DeliveryStatus.SENDING
        val deliveryStatusColor = MessageColorUtils.getStatusIconColor(deliveryStatus)
        val timestampText = ChatUiDataMapper.buildOutgoingTimeText(timestamp)
        val ziaMetaData = sessionID?.let { ZiaBaseMetaData(0L, it, false, "") }
        val bubbleBgColor = MessageColorUtils.getOutgoingBgColor()
        val attachmentBubble = AttachmentBubbleData(
            replyData = replyData,
            deliveryStatus = deliveryStatus,
            isExpired = null,
            ziaBaseMetaData = ziaMetaData,
            strokeColor = null,
            bubbleColor = bubbleBgColor,
            deliveryStatusColor = deliveryStatusColor,
            messageId = messageId,
            internalMessageId = null,
            owner = ownerData,
            timeData = timestampText,
            timestamp = timestamp,
            bottomContainerData = null,
            mediaList = chatMediaItems,
            text = captionText,
            isExpanded = isCaptionWithinLimit,
            linkColor = MessageColorUtils.getOutgoingLinkAttributesColor(),
            shouldShowTimestamp = !timestampDisabled && !isChatV2,
            shouldShowReadStatus = blueTickEnabled,
            shouldShowHeader = isChatV2,
            bubbleLeftIconPopUp = null,
            hasPrimaryUserRead = false
        )
        messageListLiveData.setValue(
            Pair(true, curator.buildSectionItems(MessageSectionItem(attachmentBubble)))
        )
        lastMessageTimeStamp?.let { unreadCount.setValue(it) }
        // When a video still needs compression, the bubble stays in SENDING and nothing is queued
        // here. queueMediaMessage queues the message later, once no video in it is unprocessed.
        if (triggerVideoCompressionIfNeeded(attachmentBubble, mediaMetaDataList, messageId)) return
        val replyMsg = replyData?.let { ChatMessageMapper.toReplyMessageData(it) }
        val sessionChannel = chatSessionChannel
        // A new bot session means channel status bot and session type NEW. Any other status counts
        // as not new.
        val isNewBotSession = if (sessionChannel.value?.status == CreateIssueStatusType.bot) {
            sessionChannel.value?.sessionType == ChatSessionPubSubChannel.SessionType.NEW.type
        } else false
        // Journey, journey variable and page ids come from the repository's current dynamic node
        // content, and are null when it has none.
        val journeyId = repo.findNodeContent(null)?.second?.journeyId
        val journeyVariableId = repo.findNodeContent(null)?.second?.journeyVariableId
        val pageId = repo.findNodeContent(null)?.second?.pageId
        val componentId = customReplyBoxData?.value?.customReplyBoxContent?.componentId
        val internalMessageId = lastZiaMessage?.internalMessageId
        val builderBodyData = BuilderBodyData(
            isNewBotSession, pageId, journeyId, journeyVariableId, componentId, internalMessageId
        )
        // The entry is built by SendMessageCurator from the metadata list, caption, reply and
        // builder body. Unlike the bubble, it is not built here.
        messageQueue.add(
            SendMessageCurator.buildEmailMessageQueueData(
                mediaMetaDataList, imageCaption, messageId, sessionID, replyMsg, lastMessageTimeStamp,
                sendingClientData, builderBodyData
            )
        )
        if (!isConnected) sendNextQueuedMessage(null)
    }

    /**
     * Makes one display item per metadata entry, null entries included, with the list index as its
     * id. IMAGE, VIDEO and PDF keep their type. Anything else, audio and null included, shows as
     * DOCUMENT. The path prefers the output image path, then the image path, then an empty string.
     */
    private fun buildMediaItems(mediaMetaDataList: ArrayList<MediaMetaData?>?): ArrayList<ChatGenericMediaData> {
        val items = ArrayList<ChatGenericMediaData>()
        mediaMetaDataList?.forEachIndexed { index, metaData ->
            val displayName = metaData?.display_name ?: ""
            val mediaType = when (metaData?.mediaType) {
                LocalMediaType.IMAGE -> MediaType.IMAGE
                LocalMediaType.VIDEO -> MediaType.VIDEO
                LocalMediaType.PDF -> MediaType.PDF
                else -> MediaType.DOCUMENT
            }
            val mediaKey = metaData?.mediaKey
            val localPath = metaData?.output_image_path ?: metaData?.image_path ?: ""
            val isProcessed = metaData != null && metaData.processed
            val bubbleImage = ChatSdkSettings.pdfAttachmentConfig.bubbleImage
            items.add(
                ChatGenericMediaData(
                    index.toString(), mediaType, bubbleImage, displayName, false,
                    path = localPath,
                    key = mediaKey,
                    mediaMetaData = metaData,
                    isProcessed = isProcessed
                )
            )
        }
        return items
    }

    // Videos that still need compression are handed to the compression helper instead of being queued for sending.
    private fun triggerVideoCompressionIfNeeded(
        attachmentBubble: AttachmentBubbleData,
        mediaMetaDataList: ArrayList<MediaMetaData?>?,
        messageId: String
    ): Boolean {
        var isVideo = false
        if (mediaMetaDataList != null) {
            for (rawMeta in mediaMetaDataList) {
                if (rawMeta?.let { it.mediaType == LocalMediaType.VIDEO && !it.processed } == true) {
                    isVideo = true
                    break
                }
            }
        }
        // Returns false when no video is unprocessed, and the caller then queues the message.
        // Returns true when the caller must stop: either the videos went to compression, or the
        // bubble had no media list and an Internal Error result was posted.
        if (!isVideo) return false
        val mediaList = attachmentBubble.mediaList
        if (mediaList == null) {
            sendMessageResult.postValue(Pair(messageId, ApiResponse.ApiResponseFactory.error("Internal Error")))
            return true
        }
        // Only video items with both a key and metadata go to compression. The first such item
        // creates the helper through lazyValue.
        for (media in mediaList) {
            val key = media.key ?: continue
            val metaData = media.mediaMetaData ?: continue
            if (media.mediaType == MediaType.VIDEO) {
                lazyValue.value.addForCompression(
                    VideoCompressionData(key, metaData, messageId)
                )
            }
        }
        return true
    }

    /**
     * Reports the message as failed with an Internal Error result, so the bubble can show the
     * failure.
     */
    override fun onPathSelected(messageId: String) {
        sendMessageResult.postValue(Pair(messageId, ApiResponse.ApiResponseFactory.error("Internal Error")))
    }

    /**
     * Shows a location message in the SENDING state and queues it for sending.
     */
    fun sendLocationMessage(
        locationData: SendLocationData,
        caption: String,
        replyData: ReplyData?,
        unreadCount: Int?,
    ) {
        // The bubble and the queue entry share this id. The owner is always SENDER, so a location
        // never counts as a bot reply here.
        val messageId = ChatMediaUtils.generateUniqueId()
        val ownerData = sendingClientData
        val currentTime = System.currentTimeMillis()
        val chatConfig = ChatSdkSettings.chatWindowConfig
        val showBlueTicks = chatConfig?.blueTickDisplayEnabled != false
        val showTimestamp = chatConfig?.timestampDisplayEnabled != false
        val ownerNameData =
            if (!ownerData?.ownerName.isNullOrBlank()) {
                TextData(
                    text = ownerData?.ownerName,
                    colorData = MessageColorUtils.getOutgoingUsernameColor(),
                )
            } else {
                null
            }

        val isChatV2 = chatConfig?.templateType == "chat_v2"
        val userId = if (isChatV2) ChatSdkState.getSdkInit().userId else null

        val localData =
            ImageBubbleData(
                image = ImageData(locationData.locationImage),
                imageNetworkState = ImageNetworkState.LOCATION,
                textData =
                    TextData(
                        text = caption,
                        colorData = MessageColorUtils.getOutgoingTextColor(),
                        maxLines = 2,
                        minLines = 1,
                    ),
                linkColor = MessageColorUtils.getOutgoingLinkAttributesColor(),
                isExpanded = caption.length <= 512,
                messageId = messageId,
                timeData = ChatUiDataMapper.buildOutgoingTimeText(currentTime),
                timestamp = currentTime,
                owner =
                    OwnerData(
                        type = OwnerType.SENDER,
                        clientId = ownerData?.clientId,
                        userId = userId,
                        image = if (isChatV2) ChatSdkState.getSdkInit().ownerImage?.let { ImageData(it) } else null,
                        nameTextData = if (isChatV2) TextData(text = ChatSdkState.getSdkInit().userName) else ownerNameData,
                    ),
                replyData = replyData,
                deliveryStatus = DeliveryStatus.SENDING,
                deliveryStatusColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
                locationLatitude = locationData.latitude,
                locationLongitude = locationData.longitude,
                bubbleColor = MessageColorUtils.getOutgoingBgColor(),
                localMediaType = LocalMediaType.IMAGE,
                strokeColor = MessageColorUtils.getOutgoingBorderColor(),
                shouldShowTimestamp = showTimestamp && !isChatV2,
                shouldShowReadStatus = showBlueTicks,
                shouldShowHeader = isChatV2,
            )

        // Set directly rather than posted, so this method must be called on the main thread.
        messageListLiveData.value = Pair(true, curator.buildSectionItems(MessageSectionItem(chatCollectionData = localData)))
        // The parameter named unreadCount hides the property, so this. is needed to reach the
        // LiveData.
        unreadCount?.let { this.unreadCount.value = it }

        // Queue the location message for sending
        messageQueue.add(
            SendMessageQueueData(
                message =
                    LocationMessageQueueData(
                        imageUrl = locationData.locationImage,
                        latitude = locationData.latitude,
                        longitude = locationData.longitude,
                        caption = caption,
                        associatedParentMessageId = null,
                    ),
                messageId = messageId,
                replyMessage = replyData?.let { ChatMessageMapper.toReplyMessageData(it) },
                version = 1,
                message_type = "location",
                pillId = unreadCount,
                sendingMessageClientInfo = sendingClientData,
            ),
        )
        if (!isConnected) sendNextQueuedMessage(null)
    }

    /**
     * Shows and sends the optional [SendMessageData], then passes [messagesBundle] together with
     * the sent bubble to the repository.
     */
    fun sendTextMessage(
        messagesBundle: List<TextBubbleData>,
        message: SendMessageData?,
    ) {
        // Nothing happens when chat is disabled in config or the bundle is empty, even if a
        // message is given.
        if (!isChatEnabledInConfig()) return
        if (messagesBundle.isEmpty()) return

        var sentMessage: TextBubbleData? = null
        if (message != null) {
            val uuid = message.messageId
            val replyMessage = message.replyMessage
            val ownerData = sendingClientData
            val messageItem =
                ChatMessageMapper.buildTextBubble(
                    message = message.message,
                    messageId = uuid,
                    replyData = replyMessage,
                    sendingClientData = ownerData,
                )
            // Only this one bubble is shown here and handed to the repository as the sent message;
            // the rest of the bundle is only passed on.
            sentMessage = messageItem
            messageListLiveData.value = Pair(true, curator.buildSectionItems(MessageSectionItem(chatCollectionData = messageItem)))
            message.pillId?.let { this.unreadCount.value = it }
            val data =
                SendMessageQueueData(
                    message =
                        TextMessageQueueData(
                            text = message.message,
                            associatedParentMessageId = message.associatedParentMessageId,
                        ),
                    messageId = uuid,
                    replyMessage = replyMessage?.let { ChatMessageMapper.toReplyMessageData(it) },
                    version = 1,
                    message_type = "text_message",
                    pillId = message.pillId,
                    metadata = message.metadata,
                )
            // The message is stored through saveFailedMessage under the client id, -1 if unset,
            // and the conversation id, empty if unknown, plus both user ids. The name is the user
            // name on chat_v2 and the sending owner name otherwise. It is not added to
            // messageQueue; sendMultiMessage carries it.
            repo.saveFailedMessage(
                data,
                BasePreferencesManager.getInt(
                    "chat_sdk_client_id",
                    -1,
                ),
                initData?.conversationId ?: "",
                ChatSdkState.getUserId(),
                ChatSdkState.getSdkInit().userId,
                if (ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2") {
                    ChatSdkState.getSdkInit().userName
                } else {
                    sendingClientData?.ownerName
                },
            )
        }
        // Without a conversation id the bundle is not sent, though the bubble is already shown.
        initData?.conversationId?.let { conversationId ->
            repo.sendMultiMessage(
                messagesBundle.toMutableList(),
                conversationId,
                sentMessage,
            )
        }
    }

    /**
     * Sends one text message on its own: its bubble is shown at once and the message goes into the
     * send queue, which is drained right away while no send is in flight.
     */
    fun sendTextMessage(
        message: String?,
        internalId: String,
        reply: ReplyData?,
        pastMessageIndex: Int?,
        thirdPartyInfo: String?,
        params: HashMap<String, Any>?,
    ) {
        if (!isChatEnabledInConfig()) return
        // A null message is shown and sent as empty text, keeping the bubble and the queue entry
        // the same.
        val text = message.orEmpty()
        val messageItem =
            ChatMessageMapper.buildTextBubble(
                message = text,
                messageId = internalId,
                replyData = reply,
                sendingClientData = sendingClientData,
            )
        messageListLiveData.value = Pair(true, curator.buildSectionItems(MessageSectionItem(chatCollectionData = messageItem)))
        pastMessageIndex?.let { this.unreadCount.value = it }
        messageQueue.add(
            SendMessageQueueData(
                message =
                    TextMessageQueueData(
                        text = text,
                        associatedParentMessageId = thirdPartyInfo,
                    ),
                messageId = internalId,
                replyMessage = reply?.let { ChatMessageMapper.toReplyMessageData(it) },
                version = 1,
                message_type = "text_message",
                pillId = pastMessageIndex,
                metadata = params,
                sendingMessageClientInfo = sendingClientData,
            )
        )
        if (!isConnected) sendNextQueuedMessage(null)
    }

    var mediaTranscoder: com.linkedin.android.litr.MediaTransformer? = null

    fun sendMultipleEmailMessageRequest(
        mediaList: List<BaseLocalMediaData>, imageCaption: String, replyData: ReplyData? = null, associatedParentMessageId: String? = null,
        pillId: Int? = null
    ) {
        // Runs on Main because sendMediaMessage sets LiveData values. The empty handler swallows
        // any exception, so a failure here shows nothing.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
            val manifestMediaDataList = toMediaMetaDataList(mediaList)
            val referenceId = ChatMediaUtils.generateUniqueId()
            sendMediaMessage(
                manifestMediaDataList, imageCaption, referenceId, replyData,
                associatedParentMessageId, pillId
            )
        }
    }

    fun sendMultipleImageMessageRequest(
        imageList: List<BaseLocalMediaData>,
        imageCaption: String,
        replyData: ReplyData? = null,
        associatedParentMessageId: String? = null,
        pillId: Int? = null
    ) {
        // Same path as sendMultipleEmailMessageRequest, but without the empty exception handler,
        // so an exception is not swallowed here.
        viewModelScope.launch(Dispatchers.Main) {
            val mediaMetaDataList = toMediaMetaDataList(imageList)
            sendMediaMessage(
                mediaMetaDataList, imageCaption, ChatMediaUtils.generateUniqueId(), replyData,
                associatedParentMessageId, pillId
            )
        }
    }

    /**
     * Shows a document bubble and queues the PDF as a media message with PDF content type. Its key
     * comes from buildPdfPath with the generated id and the conversation id, and the queue entry
     * calls buildPdfPath again with the same arguments. Bubble, pill count and list are set
     * directly, so this runs on the main thread.
     */
    fun sendPdfMessage(
        pdfSelectData: PDFSelectData,
        caption: String?,
        aiAgentId: String? = null,
        replyData: ReplyData? = null,
        pillId: Int? = null
    ) {
        val referenceId = ChatMediaUtils.generateUniqueId()
        val outgoingPdfPath = ChatMediaUtils.buildPdfPath(referenceId, initData?.conversationId)
        val options = sendingClientData
        val ts = System.currentTimeMillis()
        val blueTick = ChatSdkSettings.chatWindowConfig?.blueTickDisplayEnabled != false
        val showTime = ChatSdkSettings.chatWindowConfig?.timestampDisplayEnabled != false

        val senderNameText = options?.let {
            if (!it.ownerName.isNullOrBlank()) TextData(
                it.ownerName,
                color = getOutgoingUsernameColor()
            ) else null
        }

        // On chat_v2 the owner shows the SDK owner image and ownerText. Otherwise it shows the
        // sending owner's name when not blank.
        val isContentOnly = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
        val accountId = if (isContentOnly) ChatSdkState.getSdkInit().userId else null

        val bubbleTextData = TextData(
            text = caption,
            color = getOutgoingTextColor(),
            minLines = 1,
            maxLines = 2
        )

        val bgColor = getOutgoingBgColor()
        // A null caption counts as empty, so it starts expanded.
        val isCompress = (caption ?: "").length <= 512

        val bubble = DocBubbleData(
            path = pdfSelectData.mediaUri ?: "",
            text = bubbleTextData,
            bubbleColor = bgColor,
            isExpanded = isCompress,
            replyData = replyData,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = getStatusIconColor(DeliveryStatus.SENDING),
            owner = OwnerData(
                type = if (!aiAgentId.isNullOrEmpty()) OwnerType.ZIA_SENDER else OwnerType.SENDER,
                userId = accountId,
                ownerId = ChatSdkState.getSdkInit().ownerId,
                image = if (isContentOnly) ChatSdkState.getSdkInit().ownerImage?.let { ImageData(it) } else null,
                nameTextData = if (isContentOnly) TextData(ChatSdkState.getSdkInit().ownerText) else senderNameText,
            ),
            ziaBaseMetaData = aiAgentId?.let { ZiaBaseMetaData(0L, it, false, "") },
            messageId = referenceId,
            internalMessageId = null,
            hasPrimaryUserRead = false,
            timeData = ChatUiDataMapper.buildOutgoingTimeText(ts),
            timestamp = ts,
            linkColor = getOutgoingLinkAttributesColor(),
            key = outgoingPdfPath,
            displayFileName = pdfSelectData.fileName,
            icon = ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
            docMediaData = pdfSelectData.metaData,
            progressColorData = getOutgoingControlsColor(),
            strokeColor = getOutgoingBorderColor(),
            shouldShowTimestamp = showTime && !isContentOnly,
            shouldShowReadStatus = blueTick,
            shouldShowHeader = isContentOnly
        )

        messageListLiveData.value = true to curator.buildSectionItems(
            MessageSectionItem(chatCollectionData = bubble)
        )

        pillId?.let { unreadCount.value = it }

        val replyNetMeta = replyData?.let { ChatMessageMapper.toReplyMessageData(it) }

        messageQueue.add(
            SendMessageQueueData(
                message = MediaMessageQueueData(
                    mediaUri = pdfSelectData.mediaUri,
                    caption = caption,
                    key = ChatMediaUtils.buildPdfPath(referenceId, initData?.conversationId),
                    contentType = SupportedContentTypes.PDF.value,
                    metadata = pdfSelectData.metaData,
                    associatedParentMessageId = null
                ),
                pillId = pillId,
                sendingMessageClientInfo = sendingClientData,
                messageId = referenceId,
                replyMessage = replyNetMeta,
                version = 1,
                message_type = "media_message"
            )
        )

        if (!isConnected) sendNextQueuedMessage(null)

    }

    /**
     * Keeps the transformer that the compression step hands back.
     */
    override fun onTransformed(transformResult: com.linkedin.android.litr.MediaTransformer?) {
        mediaTranscoder = transformResult
    }

    /**
     * Adds or removes the retry banner keyed ERROR_BANNER_ID. Title, button and background colours
     * come from the bot error banner config. The fallbacks are yellow shades and the UI kit accent
     * colour.
     */
    @Suppress("LongMethod")
    fun showErrorBanner(value: Boolean) {
        if (value) {
            val title = TextData(
                text = ResourceUtils.getString3(R.string.chat_sdk_retry_toast),
                color = ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.titleColor
                    ?: ColorData(color = "yellow", shade = "900"),
                textSize = TextSizeData("medium", "300")
            )
            val buttonData =
                ButtonData().apply {
                    type = "outline"
                    text =
                        ResourceUtils.getString3(R.string.chat_sdk_try_again)
                    color =
                        ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.buttonColor
                            ?: ChatUiKit.getAccentColor()
                    bgColor =
                        ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.bgColor
                            ?: ColorData(color = "yellow", shade = "100")
                    borderColor =
                        ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.buttonColor
                            ?: ChatUiKit.getAccentColor()
                    size = "medium"
                }
            errorStateBanner.addBanner(
                ErrorStateBannerData(
                    ERROR_BANNER_ID,
                    title,
                    null,
                    buttonData,
                    ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.bgColor
                        ?: ColorData(color = "yellow", shade = "100")
                )
            )
        } else {
            errorStateBanner.removeBanner(ERROR_BANNER_ID)
        }
    }

    /**
     * Forwards the error code and the flag to the banner holder. mqttReconnectionFlow calls it
     * with ERROR_TYPE_MQTT, false at start and true on failure.
     */
    fun updateErrorState(code: Int, openApiError: Boolean) {
        errorStateBanner.updateBanner(code, openApiError)
    }

    /**
     * The foreground flag set by setForegroundState. onMessagingDisconnected does nothing while it
     * is true.
     */
    private var isConnected2: Boolean = false

    /**
     * The pending poller start in enableMessagePolling. While it is active, another start request
     * is ignored, and stopPollingForExit cancels it.
     */
    private var messagesJob: Job? = null

    /**
     * A banner holder separate from errorStateBanner. setDisableSendBanner puts its banner here,
     * so that banner is not in errorStateBanner.
     */
    val errorStateBannerVM = ErrorStateBannerVMImpl()

    private val mqttSubscriber: MqttListener = subscriber

    val pubSubChannelLiveData: MutableLiveData<ChatSessionPubSubChannel> = channelLiveData

    // Shows the "send message disabled" banner, or removes it when [show] is false
    fun setDisableSendBanner(show: Boolean) {
        if (show) {
            // Uses key 600. Title, icon and background come from the window config's disabled-send
            // banner data, with grey 900 as the background fallback.
            errorStateBannerVM.addBanner(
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
            errorStateBannerVM.removeBanner(600)
        }
    }

    /**
     * Checks the conversation passed at construction, not initData, so topic configs learned later
     * from a session do not change the answer.
     */
    fun isMqttTopicConfigMissing(): Boolean {
        return conversation?.conversationUserPubsubInfo.toMqttTopicConfig() == null ||
            conversation?.conversationPubsubConfig.toMqttTopicConfig() == null ||
            conversation?.typingEventsPubsubInfo.toMqttTopicConfig() == null
    }

    /**
     * Restarts MQTT from scratch. It clears the stored auth data and user topic config,
     * disconnects the shared client, fetches a fresh pub-sub config on IO and subscribes on the
     * main thread. Only SUCCESS subscribes. LOGOUT_USER_ERROR posts 1 to integerLiveData, and any
     * other result leaves MQTT disconnected.
     */
    fun startMqttReconnection() {
        val data = initData

        if (ChatSdkState.isMqttConnected()) {
            return // MQTT is already connected, no need to reconnect
        }

        reconnectAttempts = 0 // reset before fresh start
        // After a failed fetch, both stay null until a later pub-sub config call succeeds.
        data?.mqttAuthData = null
        data?.userMqttConfig = null
        MqttClientHolder.disconnect()

        // The empty handler drops any exception from this flow without logging it.
        val mqttReconnectExceptionHandler = CoroutineExceptionHandler { _, _ -> }
        viewModelScope.launch(Dispatchers.IO + mqttReconnectExceptionHandler) {
            val response = repo.callGetPubSubConfig()
            if (response?.status == ChatCoreApiStatus.SUCCESS) {
                applyPubSubConfig(response?.data)
                mqttSubscriptionSource = MqttSubscriptionSource.MQTT_RECONNECTION_FLOW
                launch(Dispatchers.Main) {
                    subscribeToTopics(mqttClient, initData?.mqttAuthData, initData?.mqttTopicList())
                }
            } else if (response?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR) {
                integerLiveData.postValue(1)
            }
        }
    }

    /**
     * Stops the poller and forgets it, so enableMessagePolling can create a new one, and tracks
     * the reason given.
     */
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

        // A poller start that is still waiting out its delay is cancelled here, whichever way
        // polling is then stopped.
        messagesJob?.cancel()

        val isPollingActive = messagePollingJob?.isActive ?: false
        val isAlreadyStopped = (isPollingActive || messagePoller == null)
        if (isAlreadyStopped) return

        if (isExit) {
            stopMessagePolling("chatExit")
        } else {
            // The delayed stop runs in its own Main scope, not viewModelScope, so clearing the
            // view model does not cancel it. enableMessagePolling cancels it through
            // messagePollingJob.
            messagePollingJob = CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                stopMessagePolling("background")
            }
        }
    }

    /**
     * Records foreground state for onMessagingDisconnected. After startup, going to the background
     * while isActive is false leads to the disconnected state, but only if the network is down or
     * messaging is turned off.
     */
    fun setForegroundState(isForeground: Boolean) {
        isConnected2 = isForeground
        if (!isInitialProcessingDone()) return

        if (!isForeground && !isActive) {
            if (!ResourceUtils2.isNetworkConnected() || !ChatSdkSettings.messageFeatureEnabled) {
                onMessagingDisconnected()
            }
        }
    }

    /**
     * Polling is not needed when MQTT is connected and this listener is subscribed to at least one
     * of initData's topics. With MQTT down or no topic list it returns false, so polling may
     * start.
     */
    override fun isPollingStopped(): Boolean {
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

    override fun download(path: String, key: String?, internalMessageId: String?,
                          showProgress: Boolean, openOnFinish: Boolean, forceDownload: Boolean) {
        downloadVM.download(path, key, internalMessageId, showProgress, openOnFinish, forceDownload)
    }

    /**
     * Downloads the media at [url] into the cache under [messageHash] for the bubble [requestTag]
     * names; the bubble is updated when it finishes, and [autoDownload] is passed on as the
     * download's force flag.
     */
    fun downloadMedia(url: String, messageHash: String?, requestTag: String?, autoDownload: Boolean) {
        // Progress is shown and the file is not opened when done.
        download(url, messageHash, requestTag, true, false, autoDownload)
    }

    /**
     * Called for each processed media item. It posts the item and, for the first section that
     * holds the message, tries to queue the bubble. An image bubble is queued as a single
     * video-typed media message once it is processed. An attachment bubble waits until no video in
     * it is unprocessed, then queues all its items in one message.
     */
    fun queueMediaMessage(mediaClientId: String, mediaLocalMetaData: MediaMetaData) {
        mediaLiveData.postValue(Pair(mediaClientId, mediaLocalMetaData))
        // Only the first section holding the message is handled
        for (sectionData in repo.getAllViewModels()) {
            val bubbleData = sectionData.findByMessageId(mediaClientId)
            val collectionData = bubbleData?.chatCollectionData ?: continue
            (collectionData as? ImageBubbleDataInterface)?.takeIf { it.processed }?.let { data ->
                messageQueue.add(SendMessageCurator.buildMediaMessageQueueData(
                        metadata = MediaMetaData(
                                url = data.image.url,
                                width = data.image.width,
                                height = data.image.height,
                                duration = data.imageBubbleMetaData?.duration,
                                mediaType = LocalMediaType.VIDEO,
                                created_at = data.imageBubbleMetaData?.created_at,
                                modified_at = data.imageBubbleMetaData?.modified_at
                        ),
                        caption = data.text.text ?: "",
                        messageId = mediaClientId,
                        replyMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId,
                        replyMessageData = data.replyData?.let { ChatMessageMapper.toReplyMessageData(it) },
                        message = initData?.conversationId,
                        retryCount = null,
                        mediaType = LocalMediaType.VIDEO,
                        isCaptionEdited = false,
                        clientData = sendingClientData
                ))
                if (!isConnected) {
                    sendNextQueuedMessage(null)
                }
            }
            (collectionData as? AttachmentBubbleDataInterface)?.let { data ->
                // Wait until every video in the bubble has been processed
                if(data.mediaList?.any { (it.mediaType == MediaType.VIDEO && !it.isProcessed) } == true){
                    // Returns from the whole method. For example, with two videos the first
                    // processed one returns here and the second queues the message.
                    return
                }
                val list = arrayListOf<MediaMetaData?>()
                data.mediaList?.forEach {
                    // Videos are rebuilt from the bubble item: its key becomes path, its path
                    // becomes url, its icon gives width and height, and it is marked local. Other
                    // items keep their metadata as is.
                    if (it.mediaType == MediaType.VIDEO) {
                        list.add(MediaMetaData(
                                path = it.key,
                                url = it.path,
                                created_at = it.mediaMetaData?.created_at,
                                modified_at = it.mediaMetaData?.modified_at,
                                width = it.icon?.width,
                                height = it.icon?.height,
                                duration = it.mediaMetaData?.duration,
                                mediaType = LocalMediaType.VIDEO,
                                isLocal = true
                        ))
                    } else {
                        it.mediaMetaData?.let { mediaMetaData ->
                            list.add(mediaMetaData)
                        }
                    }
                }
                messageQueue.add(SendMessageCurator.buildEmailMessageQueueData(
                        media = list,
                        imageCaption = data.text?.text ?: "",
                        messageId = mediaClientId,
                        replyMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId,
                        replyMessageData = data.replyData?.let { ChatMessageMapper.toReplyMessageData(it) },
                        retryCount = null,
                        clientData = sendingClientData,
                        builderBodyData = BuilderBodyData(
                                isNewBotFlow = (channelLiveData.value?.status == CreateIssueStatusType.bot) &&
                                        (channelLiveData.value?.sessionType == ChatSessionPubSubChannel.SessionType.NEW.type),
                                pageId = repo.findNodeContent(null)?.second?.pageId,
                                journeyId = repo.findNodeContent(null)?.second?.journeyId,
                                journeyVariableId = repo.findNodeContent(null)?.second?.journeyVariableId,
                                replyBoxComponentId = customReplyBoxLiveData.value?.customReplyBoxContent?.componentId,
                                selectedDynamicNodeInternalMessageId = currentBubbleData?.internalMessageId
                        )
                ))
                if (!isConnected) {
                    sendNextQueuedMessage(null)
                }
            }
            break
        }
    }

    /**
     * Turns the user's answer to a bot message into a blueprint of expected messages and options,
     * and sends it with sendZiaMessage. A custom blueprint is sent as is. Otherwise a single
     * tapped child is translated, or else the whole bubble's stepper and radio children. With
     * neither, inputText goes without a blueprint.
     */
    fun queueInteractiveChildMessage(
            interactiveChildData: ZiaInteractiveChildData?,
            bubbleData: ZiaBaseChatBubbleDataInterface?,
            messageId: String,
            parentDataInternalMessageId: String,
            inputTextClientData: Long,
            shouldExpectReply: Boolean,
            customPrint: BotAnswerBluePrint?,
            inputText: String?
    ) {
        if (customPrint != null) {
            sendZiaMessage(
                    text = inputText,
                    isClick = shouldExpectReply,
                    zomUid = messageId,
                    parentTemporaryId = parentDataInternalMessageId,
                    ziaData = customPrint,
                    messageTime = inputTextClientData,
                    optionsList = null
            )
        } else {
            when {
                interactiveChildData != null -> {
                    when (interactiveChildData.type) {
                        is ZiaNormalInteractiveType -> {
                            // The reply text is the child's first label, or empty when it has
                            // none.
                            val contentText = getListItemOrNull(0, interactiveChildData.content.labels)?.let {
                                "${it.textData.text}"
                            } ?: ""
                            val expectedMessages = arrayListOf<ExpectedMessages>()
                            val options = arrayListOf<Options>()
                            expectedMessages.add(ExpectedMessages(0, "text_message"))
                            interactiveChildData.action?.let {
                                val actionType = (it as? ChatBaseAction)?.type
                                // normal, call and deeplink actions expect only the text message
                                // at index 0. Other action types add one at index 1, with text and
                                // item_selection_v2 mapped to text_message. A text action
                                // therefore expects text_message at 0 and 1. An action that is not
                                // a ChatBaseAction adds nothing.
                                if (actionType != "normal" &&
                                        actionType != "call" &&
                                        actionType != "deeplink"
                                ) {
                                    val messageType = when (actionType) {
                                        "text" -> {
                                            "text_message"
                                        }
                                        "item_selection_v2" -> {
                                            "text_message"
                                        }
                                        else -> { actionType }
                                    }
                                    if (messageType != null) {
                                        expectedMessages.add(ExpectedMessages(1, messageType))
                                    }
                                }
                                // Call and deeplink children become mapped options. Any other
                                // child, including one with a null action type, becomes a normal
                                // option carrying its action. A child without an action gets no
                                // option.
                                when (actionType) {
                                    "call" -> {
                                        options.add(ZiaOptionMapper.toZiaOptions(interactiveChildData, actionType))
                                    }
                                    "deeplink" -> {
                                        options.add(ZiaOptionMapper.toZiaOptions(interactiveChildData, actionType))
                                    }
                                    else -> {
                                        options.add(Options(
                                                action = interactiveChildData.action,
                                                id = interactiveChildData.id,
                                                type = "normal",
                                                valueId = interactiveChildData.valueId
                                        ))
                                    }
                                }
                            }
                            sendZiaMessage(
                                    text = contentText,
                                    isClick = shouldExpectReply,
                                    zomUid = messageId,
                                    parentTemporaryId = parentDataInternalMessageId,
                                    ziaData = BotAnswerBluePrint(
                                            expectedMessages = expectedMessages,
                                            options = options
                                    ),
                                    messageTime = inputTextClientData,
                                    optionsList = null
                            )
                        }
                        is ZiaTextBoxInteractiveType -> {
                            // A text box answer is sent only when inputText is given. It goes as a
                            // text action carrying that input.
                            inputText?.let { inputText ->
                                val actionData = ZiaOptionInputRequestAction(
                                        type = "text",
                                        actionContent = ZiaTextBoxRequestActionContent(
                                                inputText = inputText
                                        )
                                )
                                sendZiaMessage(
                                        text = inputText,
                                        isClick = shouldExpectReply,
                                        zomUid = messageId,
                                        parentTemporaryId = parentDataInternalMessageId,
                                        ziaData = BotAnswerBluePrint(
                                                expectedMessages = listOf(
                                                        ExpectedMessages(
                                                                0,
                                                                "text_message"
                                                        )
                                                ),
                                                options = listOf(
                                                        Options(
                                                                action = actionData,
                                                                id = interactiveChildData.id,
                                                                type = Options.TYPE_NORMAL,
                                                                valueId = interactiveChildData.valueId
                                                        )
                                                )
                                        ),
                                        messageTime = inputTextClientData,
                                        optionsList = null
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }
                bubbleData != null -> {
                    val actionNames = arrayListOf<String>()
                    val options = arrayListOf<Options>()
                    val expectedMessages = arrayListOf<ExpectedMessages>()
                    // In the bubble case, a text reply is expected at index 1 only when a reply is
                    // expected, and nothing is expected at index 0.
                    if (shouldExpectReply){
                        expectedMessages.add(ExpectedMessages(1, "text_message"))
                    }
                    bubbleData.interactiveChildOptions?.children?.forEach {
                        when (it.type) {
                            is ZiaStepperInteractiveType -> {
                                // A stepper whose minimum value is 0, or missing, is skipped.
                                // Otherwise it adds an entry such as 2 x Tea, from the minimum and
                                // its first label, and a stepper option carrying that value.
                                val minValue = (it.type as? ZiaStepperInteractiveType)?.minValue ?: 0
                                if (minValue != 0) {
                                    actionNames.add("$minValue x ${getListItemOrNull(0, it.content.labels)?.textData?.text ?: ""}")
                                    val actionData = ZiaOptionInputRequestAction(
                                            type = "stepper",
                                            actionContent = ZiaStepperRequestActionContent(
                                                    value = minValue
                                            )
                                    )
                                    options.add(Options(
                                            action = actionData,
                                            id = it.id,
                                            type = "stepper",
                                            valueId = it.valueId
                                    ))
                                }
                            }
                            is ZiaRadioInteractiveChildType -> {
                                // A radio child adds its payload's message text as an entry when
                                // present, and always adds a radio option with the payload
                                // metadata.
                                val actionData = (it.optionPayLoad?.actionData as? BotOptionPayload)
                                actionData?.message?.text?.let { actionName ->
                                    actionNames.add(actionName)
                                }
                                val actionContent = ZiaOptionInputRequestAction(
                                        type = "radio",
                                        actionContent = ZiaRadioRequestActionContent(
                                                metadata = actionData?.metadata
                                        )
                                )
                                options.add(Options(
                                        action = actionContent,
                                        id = it.id,
                                        type = "radio",
                                        valueId = it.valueId
                                ))
                            }
                            else -> {

                            }
                        }
                    }
                    val customPrintData = BotAnswerBluePrint(
                            expectedMessages = expectedMessages,
                            options = options
                    )
                    // Nothing is sent when no child produced an option. The text joins the entries
                    // with a comma and a space, for example 2 x Tea, Yes.
                    if (options.size > 0) {
                        sendZiaMessage(
                                text = actionNames.joinToString(),
                                isClick = shouldExpectReply,
                                zomUid = messageId,
                                parentTemporaryId = parentDataInternalMessageId,
                                ziaData = customPrintData,
                                messageTime = inputTextClientData,
                                optionsList = null
                        )
                    }
                }
                else -> {
                    // Neither a child nor a bubble was given. inputText is sent with customPrint,
                    // which is null on this path.
                    sendZiaMessage(
                            text = inputText,
                            isClick = shouldExpectReply,
                            zomUid = messageId,
                            parentTemporaryId = parentDataInternalMessageId,
                            ziaData = customPrint,
                            messageTime = inputTextClientData,
                            optionsList = null
                    )
                }
            }
        }
    }

    /**
     * Handles the compression result for one media item. It updates the first bubble found with
     * that message id, using the new metadata and keeping old values where the new ones are
     * missing. It then marks the bubble or item processed and calls queueMediaMessage, which
     * queues only once nothing is left to process.
     */
    override fun onMediaSelected(msgID: String, key: String, newMetadata: MediaMetaData) {
        for(section in repo.getAllViewModels()){
            val item = section.findByMessageId(msgID)
            if(item != null){
                // Items without chat data are skipped; the search goes on with the next section
                val collectionData = item.chatCollectionData ?: continue
                if(collectionData is ImageBubbleDataInterface){
                    collectionData.image = ImageData(
                        url = newMetadata.image_path ?: collectionData.image.url,
                        width = newMetadata.width ?: collectionData.image.width,
                        height = newMetadata.height ?: collectionData.image.height
                    )
                    collectionData.processed = true
                    queueMediaMessage(msgID,newMetadata)
                }
                if(collectionData is AttachmentBubbleDataInterface){
                    collectionData.mediaList?.find { it.key == key }?.apply {
                        // Only the item whose key matches is updated. Its preview prefers the new
                        // image path, then the old output path, then empty. Its path prefers the
                        // new output path, then the new image path, then the old path.
                        icon = ImageData(url = newMetadata.image_path
                                ?: mediaMetaData?.output_image_path ?: "",
                            width = newMetadata.width ?: mediaMetaData?.width,
                            height = newMetadata.height ?: mediaMetaData?.height)
                        path = newMetadata.output_image_path ?: newMetadata.image_path?: path
                        isProcessed = true
                    }
                    queueMediaMessage(msgID,newMetadata)
                }
                break
            }
        }
    }

    /**
     * With banner data, the banner is keyed by its priority, or 50 if it has none. Without data, a
     * failed-message banner keyed 50 is built from the window config, with retry defaults. Removal
     * uses the priority of the data passed, so a banner added with a priority is removed only by
     * passing data with that priority.
     */
    fun showErrorBanner(it: Boolean, bannerData: DisableSendMessageBannerData?=null) {
        if(it){
            if(bannerData != null){
                errorStateBanner.addBanner(ErrorStateBannerData(
                        key = bannerData.priority
                                ?: 50,
                        bannerText = bannerData.title,
                        leftIconData = bannerData.leftIcon,
                        rightButtonData = bannerData.rightButton,
                        backgroundColor = bannerData.bgColor
                ))
            }
            else{
                errorStateBanner.addBanner(ErrorStateBannerData(
                        key = 50,
                        rightButtonData = ChatSdkSettings.chatWindowConfig
                                ?.failedMessageBannerData?.rightButton
                                ?: ErrorBannerFactory.buildRetryButton(ResourceUtils.getString(R.string.chat_sdk_retry_small)),
                        bannerText = ChatSdkSettings.chatWindowConfig
                                ?.failedMessageBannerData?.title
                                ?: TextData(ResourceUtils.getString(R.string.chat_sdk_retry_failed_message), MessageColorUtils.getErrorBannerTitleColor()),
                        leftIconData = ChatSdkSettings.chatWindowConfig
                                ?.failedMessageBannerData?.leftIcon
                                ?: IconData(_code = "e82c", color = MessageColorUtils.getErrorBannerTitleColor()),
                        backgroundColor = ChatSdkSettings.chatWindowConfig
                                ?.failedMessageBannerData?.bgColor
                    ))
            }
        }
        else{
            errorStateBanner.removeBanner(bannerData?.priority ?: 50)
        }
    }

    /**
     * Shows an incoming journey message and records its node. The old node content is read first,
     * so the tracked event names both the previous node and the new one. Journey messages store
     * their dynamic node content under the internal message id. Data messages store builder ids
     * only, with the first two fields null. Other content is only shown.
     */
    fun trackJourneyMessage(messageBody: MessageBody) {
        val oldJourneyData = repo.findNodeContent(null)
        curator.toSectionItem(messageBody)?.let {
            messageListLiveData.value= Pair(false,curator.buildSectionItems(it))
        }
        // The loading state is hidden whenever such a message arrives, even if it maps to no
        // section item.
        loadingLiveData.value = false
        when(val data=messageBody.content?.data){
            is InteractiveJourneyMessageResponse ->{
                val dynamicNodeContent = data.dynamicNodeContent
                val chatTracker = ChatEventTracker.createOneSupportEventsTable().apply {
                    eventName = "JOURNEY_MESSAGE_DECODED"
                    messageId = messageBody.messageId
                    internalMessageId = messageBody.internalMessageId
                    pageId = dynamicNodeContent?.pageId
                    journeyId = dynamicNodeContent?.journeyId
                    journeyVariableId = dynamicNodeContent?.journeyVariableId
                    previousInternalMessageId = oldJourneyData?.first
                    previousPageId = oldJourneyData?.second?.pageId
                    previousJourneyVariableId = oldJourneyData?.second?.journeyVariableId
                    chatSessionId = messageBody.chatSessionId
                        ?: ChatSdkState.chatCoreData?.sessionId ?: ""
                }
                ChatEventTracker.uploadTable(tableName = "one_support_events", builder = chatTracker)
                messageBody.internalMessageId?.let {
                    repo.setDynamicNodeContent(it, dynamicNodeContent)
                }
            }
            is DataMessageResponse -> {
                val builderData = data.builderData
                messageBody.internalMessageId?.let {
                    repo.setDynamicNodeContent(it, DynamicNodeContent(
                        null,
                        null,
                        builderData?.journeyId,
                        builderData?.journeyVariableId,
                        builderData?.pageId
                    ))
                }
            }
            else -> {}
        }
    }

    /**
     * Buffers a read receipt for batched sending. The size check runs after the add and uses
     * equality. With maxEventBufferSize 10, the tenth key flushes the batch without waiting for
     * the timer.
     */
    fun enqueueMessage(internalMessageId: String){
        val messageKey= MessageKey.ReadMessageKey(internalMessageId)
        // The first buffered key starts the flush timer; a full buffer is flushed at once
        if(eventBuffer.isEmpty()){
            eventBufferJob=viewModelScope.launch {
                resetFlushTimer(this@ChatSDKMainActivityVM)
            }
        }
        eventBuffer.add(messageKey)
        if(eventBuffer.size==ChatSdkSettings.maxEventBufferSize){
            flushEventBuffer()
        }
    }

    /**
     * Posts a loading RequestAction at once, then the same action carrying the API response, from
     * IO. If the repository returns no response, null is posted. Exceptions go to
     * RequestErrorHandler together with the loading action.
     */
    fun callDynamicChatRequest(requestActionContent: RequestActionContent, actionOrigin: ActionOrigin) {
        run {
            val response = RequestAction(actionContent = requestActionContent, actionResponse = ApiResponse.loading(), actionOrigin = actionOrigin)
            requestActionLiveData.postValue(response)
            viewModelScope.launch(Dispatchers.IO + RequestErrorHandler(this@ChatSDKMainActivityVM, response)) {
                requestActionLiveData.postValue(repo.apiSource.callDynamicRequest(requestActionContent)?.second?.let { response.copy(actionResponse = it) })
            }
        }
    }

    fun enableMessagePolling(pollingReason: String, lifecycleOwner: LifecycleOwner) {
        if (isInitialProcessingDone()) {
            if (ChatSdkSettings.messageFeatureEnabled) {
                messagePollingJob?.cancel()
                // A pending start or a running poller makes this call a no-op, so repeated calls
                // never stack pollers.
                if (messagesJob?.isActive == true || messagePoller != null) return
                messagesJob = viewModelScope.launch {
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
                        initialLastMessageId = repo.lastInternalMessageId,
                        firstPollDelay = (0L..ChatSdkSettings.messageSendTimeout).random()
                    )
                }
            }
        }
    }

    /**
     * Loads an older page of history. It does nothing while getMessageLiveData shows a load in
     * progress or there is no conversation id. API errors go to ApiErrorHandler.
     */
    fun getUserOldMessagesRequest() {
        if (getMessageLiveData.value?.status != ChatCoreApiStatus.LOADING) {
            initData?.conversationId?.let { conversationId ->
                viewModelScope.launch(Dispatchers.IO + ApiErrorHandler(this@ChatSDKMainActivityVM)) {
                    // The history call takes the client id, as every messages request does; the
                    // page starts before the repository's older-messages cursor.
                    repo.callGetMessages(
                        ChatSdkState.getSdkInit().clientId,
                        conversationId,
                        true,
                        repo.olderMessagesState.second
                    )
                }
            }
        }
    }

    val mqttLifeCycleObserverLD by lazy { MqttLifeCycleObserverLD() }

    val mqttListener: MqttListener = subscriber

    val conversationResponse: ConversationResponse? = conversation

    /**
     * Shows the user's answer to a journey form as a bubble in SENDING state, with curated
     * snippets. It hides the parent's interactive children and queues the form as a
     * journey_response_message. Unlike the other sends, it passes its context to
     * sendNextQueuedMessage. Values are set directly, so it runs on the main thread.
     */
    fun addJourneyResponseMessage(
        context: Context?,
        messageId: String,
        ziaChildId: String? = null,
        journeyData: ChatSnippetResponseData,
        noMessageActionData: ApiCallActionData?,
        params: HashMap<String, String>?
    ) {
        val senderClientData = sendingClientData
        val currentTime = System.currentTimeMillis()
        val config = ChatSdkSettings.chatWindowConfig
        val showBlueTick = !(config?.blueTickDisplayEnabled == false)
        val isTimestampHidden = config?.timestampDisplayEnabled == false
        val senderNamePill = senderClientData?.ownerName
            .takeUnless { it.isNullOrBlank() }
            ?.let { TextData(it, MessageColorUtils.getOutgoingUsernameColor()) }
        val isChatV2Template = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
        val senderImageData = if (isChatV2Template) {
            ChatSdkState.getSdkInit().ownerImage
        } else {
            null
        }
        val finalNamePill = if (isChatV2Template) {
            TextData(ChatSdkState.getSdkInit().ownerName)
        } else {
            senderNamePill
        }
        val finalMessageItem = JourneyResponseMessageBubbleData(
            shouldShowReadStatus = showBlueTick,
            shouldShowHeader = isChatV2Template,
            messageId = messageId,
            owner = OwnerData(
                type = if (!ziaChildId.isNullOrEmpty()) OwnerType.ZIA_SENDER else OwnerType.SENDER,
                userId = ChatSdkState.getSdkInit().userId,
                ownerId = ChatSdkState.getSdkInit().ownerId,
                nameTextData = finalNamePill,
                image = senderImageData?.let { ImageData(it) },
            ),
            timeData = ChatUiDataMapper.buildOutgoingTimeText(currentTime),
            shouldShowTimestamp = isTimestampHidden.not() && isChatV2Template.not(),
            timestamp = currentTime,
            ziaBaseMetaData = ZiaBaseMetaData(0L, ziaChildId, false, ""),
            curatedSnippets = SnippetCurator.curateItems(listOf(journeyData), ziaChildId).filterIsInstance<UniversalRvData>(),
            formData = journeyData,
            apiCallActionData = noMessageActionData,
            payloadArgs = params,
            baseChatSnippetBubbleConfig = BaseChatSnippetBubbleConfig(
                spacingConfigData = journeyData.bubbleConfig?.spacingConfig,
                border = journeyData.bubbleConfig?.border
            ),
            deliveryStatusColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
            deliveryStatus = DeliveryStatus.SENDING,
            hasPrimaryUserRead = false
        )

        val messages = curator.buildSectionItems(
            MessageSectionItem(chatCollectionData = finalMessageItem)
        )

        messageListLiveData.value = Pair(true, messages)

        ziaChildId?.let {
            childVisibilityLiveData.value = Pair(it, ZiaChildVisibility.GONE)
        }

        val journeyResponseMessageQueueData = JourneyResponseMessageQueueData(
            formData = journeyData,
            associatedParentMessageId = ziaChildId,
            apiCallActionData = noMessageActionData,
            payloadArgs = params
        )
        val returnValue = SendMessageQueueData(
            message = journeyResponseMessageQueueData,
            messageId = messageId,
            null,
            1,
            message_type = "journey_response_message",
            null,
            null,
            null,
            sendingMessageClientInfo = senderClientData,
            ownerImage = ChatSdkState.getSdkInit().ownerImage
        )
        messageQueue.add(returnValue)

        if (isConnected.not()) {
            sendNextQueuedMessage(context)
        }
    }

    fun updateMessageStatus(messageId: String, send: Boolean) {
        repo.updateMessageStatus(messageId, send)
        // Only a bubble marked as sending again rebuilds the list; other status changes update the
        // repo alone.
        if (send) {
            rvDataLiveData.value = Pair(0, curator.collectChatItems())
        }
    }

    /**
     * Sends the buffered read receipts grouped by key. Each key maps to the internal ids of all
     * events with that key, so three receipts with the same key become one entry with three ids.
     * The buffer is cleared afterwards, even when there is no conversation id and nothing was
     * sent.
     */
    fun flushEventBuffer() {
        eventBufferJob?.cancel()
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
            repo.sendEventsToServer(conversationId, conversationMessageIdMapData)
        }
        eventBuffer.clear()
    }

    /**
     * The pending step of onMessagingDisconnected that shows loading. onMessagingConnected cancels
     * it.
     */
    var disconnectJob: Job? = null

    /**
     * The pending step of onMessagingConnected that hides loading. onMessagingDisconnected cancels
     * it.
     */
    var connectedCheckJob: Job? = null

    /**
     * The same repository LiveData object as messagesLiveData.
     */
    val sendMessageResponseLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>> =
        repo.multiMessageLiveData

    /**
     * Restarts the startup flow with new arguments. Non-null arguments overwrite initData fields
     * and null ones keep what is there; nothing is stored if initData was never created. The start
     * time is taken here, so step timings count from this call. Failures go to
     * StartupErrorHandler.
     */
    fun initiateStartUpFlow(
        payloadArgs: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        userMqttConfig: MqttTopicConfig?
    ) {
        payloadArgs?.let { initData?.payloadArgs = it }
        conversationId?.let { initData?.conversationId = it }
        conversationContext?.let { initData?.conversationContext = it }
        mqttAuthData?.let { initData?.mqttAuthData = it }
        userMqttConfig?.let { initData?.userMqttConfig = it }
        // Counted before the launch, so isSDKLoading is true even if the flow then fails.
        flowRequestCount.incrementAndGet()
        val startUpStartTime = System.currentTimeMillis()
        val startUpStartTimeStamp = startUpStartTime.toString()
        ChatEventTracker.trackCustomEvent(
            "LOADER_VISIBLE",
            hashMapOf("current_time" to startUpStartTimeStamp)
        )
        viewModelScope.launch(StartupErrorHandler(this@ChatSDKMainActivityVM)) {
            initiateStartUpFlow(this@ChatSDKMainActivityVM, payloadArgs, startUpStartTime)
        }
    }

    /**
     * True only after a startup flow has reached its end. Polling, foreground and exit handling do
     * nothing before that.
     */
    fun isInitialProcessingDone() = connectionStateLiveData.value == true

    /**
     * True once the startup flow has been started for this view model, while it runs and after.
     */
    fun isSDKLoading(): Boolean = flowRequestCount.get() >= 0

    /**
     * Queues an answer to a bot message before showing it. The entry goes into messageQueue and
     * the queue drains if idle. Then a ZIA_SENDER text bubble appears and the parent's interactive
     * children are hidden. The blueprint and the primary flag are kept both in the entry and in
     * the bubble metadata, with messageTime as the ttl.
     */
    fun sendZiaMessage(
        text: String?,
        isClick: Boolean,
        zomUid: String,
        parentTemporaryId: String,
        ziaData: BotAnswerBluePrint?,
        messageTime: Long,
        optionsList: List<OptionsItemSelectionV2>?
    ) {
        val safeContent = text.orEmpty()
        val messageParams =
            ZiaMessageQueueData(
                text = safeContent,
                ziaOptionData = ziaData,
                isPrimaryMessage = isClick,
                associatedParentMessageId = parentTemporaryId,
                ttl = messageTime,
                itemSelectionV2Input = optionsList
            )
        val entry =
            SendMessageQueueData(
                messageParams,
                zomUid,
                null,
                1,
                "zia_message"
            )

        messageQueue.add(entry)

        if (!isConnected) {
            sendNextQueuedMessage(null)
        }
        val timestamp = System.currentTimeMillis()
        // The bubble gets text as passed, null included, while the queue entry gets it as empty
        // text. A text of up to 512 characters starts expanded.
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
                clientId = BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                userId = ChatSdkState.getUserId()
            )
        val deliveryStatus = DeliveryStatus.SENDING
        val iconData = MessageColorUtils.getStatusIconColor(deliveryStatus)
        val timeText = ChatUiDataMapper.buildOutgoingTimeText(timestamp)
        val metaData =
            ZiaBaseMetaData(
                ttl = messageTime,
                associatedParentInternalMessageId = parentTemporaryId,
                isPrimaryZiaMessage = isClick,
                ziaOptionData = ziaData
            )
        val bgColor = MessageColorUtils.getOutgoingBgColor()
        val borderColor = MessageColorUtils.getOutgoingBorderColor()

        val bubbleData =
            TextBubbleData(
                text = textData,
                linkColor = attributesColor,
                isExpanded = safeContent.length <= 512,
                messageId = zomUid,
                internalMessageId = null,
                timeData = timeText,
                timestamp = timestamp,
                owner = ownerData,
                replyData = null,
                deliveryStatus = deliveryStatus,
                deliveryStatusColor = iconData,
                hasPrimaryUserRead = false,
                ziaBaseMetaData = metaData,
                bubbleColor = bgColor,
                strokeColor = borderColor
            )

        val sectionItems =
            curator.buildSectionItems(
                MessageSectionItem(bubbleData)
            )
        // Set directly, so this method must be called on the main thread.
        messageListLiveData.value = Pair(true, sectionItems)
        childVisibilityLiveData.value = Pair(parentTemporaryId, ZiaChildVisibility.GONE)
    }

    /**
     * Recovers after an MQTT reconnect. It clears the MQTT error state and, if asked and topic
     * info is missing, fetches the session again. It then fetches messages newer than
     * lastInternalMessageId, unless the startup messages call made the subscription.
     * LOGOUT_USER_ERROR posts 1 to integerLiveData, and an ERROR from either call sets the MQTT
     * error state.
     */
    fun mqttReconnectionFlow(shouldCallSessionAPI: Boolean) {
        viewModelScope.launch(Dispatchers.IO + MqttReconnectErrorHandler(this)) {
            updateErrorState(ERROR_TYPE_MQTT, false)
            if (shouldCallSessionAPI && hasMissingPubsubInfo()) {
                // A null session response ends the flow, leaving the error state cleared.
                val sessionResponse =
                    repo.getSessionFromGetOrCreateIssue(sessionId, initData?.conversationContext) ?: return@launch
                when (sessionResponse.status) {
                    ChatCoreApiStatus.SUCCESS -> {
                        sessionResponse.data
                            ?.session
                            ?.let { processSession(it) }
                        sessionResponse.data?.actions?.let {
                            actionsLiveData.postValue(it)
                        }
                    }

                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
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
            val conversationId = initData?.conversationId ?: return@launch
            if (mqttSubscriptionSource == MqttSubscriptionSource.MESSAGES_CALL) {
                return@launch
            }
            val sdkInit = ChatSdkState.getSdkInit().clientId
            val paginationId = repo.lastInternalMessageId
            val messageApiResponse =
                repo.callGetMessages(sdkInit, conversationId, false, paginationId)
            if (messageApiResponse.status == ChatCoreApiStatus.ERROR) {
                updateErrorState(ERROR_TYPE_MQTT, true)
            }
        }
    }

    /**
     * Runs one poll for MessagePoller. It fetches messages after lastInternalMessageId and updates
     * the connected or disconnected state. Without a conversation id it tracks the missing
     * parameters and returns null.
     */
    @Throws(ChatSdkInitializationException::class)
    override suspend fun callGetMessageForPolling(): ApiResponse<*>? {
        val conversationId = initData?.conversationId
        if (conversationId == null) {
            val logParams =
                hashMapOf<String, String?>(
                    "conversationId" to initData?.conversationId.toString(),
                    "newMessagePaginationInternalMessageId" to repo.lastInternalMessageId.toString(),
                    "isInitialProcessingDone" to isInitialProcessingDone().toString(),
                    "internetStatus" to ResourceUtils2.isNetworkConnected().toString()
                )
            ChatEventTracker.trackCustomEvent(NEW_MESSAGES_POLLER_NULL_PARAMS_RECEIVED, logParams)
            return null
        }
        val sdkInit = ChatSdkState.getSdkInit().clientId
        val paginationId = repo.lastInternalMessageId
        val messageApiResponse =
            repo.callGetPollMessages(sdkInit, conversationId, paginationId)
        if (messageApiResponse.status == ChatCoreApiStatus.SUCCESS) {
            onMessagingConnected()
            return messageApiResponse
        }
        // While online, an error with code -1 does not count as a disconnect
        val error = messageApiResponse.error
        // Being offline always counts as a disconnect. Online, an error with code 500 would count.
        if (!ResourceUtils2.isNetworkConnected() ||
            (ResourceUtils2.isNetworkConnected() && error?.code != -1)
        ) {
            onMessagingDisconnected()
        }
        return messageApiResponse
    }

    /**
     * Cancels any pending disconnected state. After mqttConnectedBannerTimeout it hides loading,
     * unless a disconnect cancelled this first.
     */
    fun onMessagingConnected() {
        disconnectJob?.cancel()
        connectedCheckJob =
            viewModelScope.launch {
                delay(ChatSdkSettings.mqttConnectedBannerTimeout)
                if (connectedCheckJob?.isActive == true) {
                    loadingLiveData.postValue(false)
                }
            }
    }

    /**
     * Does nothing while the screen is in the foreground. Otherwise it cancels a pending connected
     * step and shows loading after mqttDisconnectedBannerTimeout, unless a connect cancels that
     * first.
     */
    fun onMessagingDisconnected() {
        if (isConnected2) {
            return
        }
        connectedCheckJob?.cancel()

        disconnectJob = viewModelScope.launch {
            delay(ChatSdkSettings.mqttDisconnectedBannerTimeout)
            if (disconnectJob?.isActive == true) {
                this@ChatSDKMainActivityVM.loadingLiveData.postValue(true)
            }
        }
    }

    /**
     * Sends the head of the queue and marks the queue busy. An empty queue clears the busy flag. A
     * cancelled entry is dropped and the next one tried in the same call, so with A cancelled and
     * B next, A is removed and B is sent.
     */
    fun sendNextQueuedMessage(context: Context?) {
        if (messageQueue.isEmpty()) {
            isConnected = false
            return
        } else {
            // Without a conversation id nothing is dequeued; the busy flag is cleared so a later
            // call can send the queued items.
            val conversationId = initData?.conversationId ?: run {
                isConnected = false
                return
            }
            val sendMessageQueueData = messageQueue.remove()
            isConnected = true
            if (cancelledMessageIds.contains(sendMessageQueueData.messageId)) {
                cancelledMessageIds.remove(sendMessageQueueData.messageId)
                sendNextQueuedMessage(null)
                return
            }
            // Only the first entry tried gets the caller's context; the recursive call after a
            // cancelled entry passes null.
            repo.sendUserMessageRequest(context, conversationId, sendMessageQueueData)
        }


    }

    /**
     * Stores what a session carries: the conversation id in ChatSdkState and initData, the session
     * id in ChatSdkState's core data and initData, and each pub-sub topic config in initData. Each
     * missing value is tracked. Once the conversation, user and typing configs are all known, it
     * subscribes on the main thread with SESSION_API as source, then posts the channel.
     */
    fun processSession(channel: ChatSessionPubSubChannel) {
        val displayData = initData


        val conversationId = channel.conversationId
        if (conversationId != null) {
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
            // Core data is created on first use, so the session id has somewhere to go.
            if (ChatSdkState.chatCoreData == null) {
                ChatSdkState.chatCoreData = ChatCoreData()
            }
            ChatSdkState.chatCoreData?.sessionId = sessionId
            displayData?.sessionId = sessionId
        } else {
            // A missing session id or user channel config is tracked only for empty or support
            // conversation types; a missing partner client config only for messaging.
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
            if (ChatEndpoints.conversationType == "messaging") {
                ChatEventTracker.instance.trackCustomEvent(
                    "MISSING_ESSENTIAL_DATA",
                    mapOf("type" to "session_partner_client_config")
                )
            }
        }
        if (!hasMissingPubsubInfo()) {
            mqttSubscriptionSource = MqttSubscriptionSource.SESSION_API
            viewModelScope.launch(Dispatchers.Main) {
                subscribeToTopics(mqttClient, initData?.mqttAuthData, initData?.mqttTopicList())
            }
        }

        channelLiveData.postValue(channel)

    }

    /**
     * Asks the server to restart the issue for the current session and context. sessionStatus
     * shows loading, then the response. An exception is tracked as RESTART_FAILED, and nothing is
     * posted after the loading value.
     */
    fun restartIssue() {
        sessionStatus.postValue(ApiResponse.ApiResponseFactory.loading())
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            ChatEventTracker.instance.trackCustomEvent(
                "RESTART_FAILED",
                hashMapOf("exception_message" to "Exception while sending restart request")
            )
        }) {
            val response = repo.callGetOrCreateIssue(this@ChatSDKMainActivityVM.sessionId, IssueMetaData(initData?.conversationContext), SupportedActionTypes.restart)
            sessionStatus.postValue(response)
        }
    }

    /**
     * Stores the parsed MQTT auth data and user topic config in initData. A config that parses to
     * null leaves both unchanged.
     */
    private fun applyPubSubConfig(pubSubConfigResponse: PubSubConfigResponse?) {
        val pair = parseMqttConfig(pubSubConfigResponse)
        pair?.let {
            initData?.run {
                mqttAuthData = pair.first
                userMqttConfig = pair.second
            }
        }
    }

    /**
     * Builds this view model with the given dependencies for whatever class is requested. The cast
     * to T is unchecked.
     */
    class Factory(
        private val repo: ChatSDKMainActivityRepo,
        private val curator: ChatMessageMapper,
        private val subscriber: MqttListener,
        private val conversation: ConversationResponse?,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatSDKMainActivityVM(repo, curator, subscriber, conversation) as T
        }
    }
}
