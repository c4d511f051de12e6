/*
 * Backs the chat screen. Message lookups and edits are forwarded to an injected message store, and
 * chat API calls run on the base class's coroutineScope with the IO dispatcher. Most calls publish
 * a loading state to a MutableLiveData first, then post either the tracked response or an error
 * built from the exception; the suspend fetches also return that response. An outgoing message is
 * saved as a failed record while it is sent, and a successful multi-send deletes the records of
 * the messages it returns. Message fetches advance the shared pagination cursor and
 * lastInternalMessageId, which later fetches resume from.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.request.AudioAttributes
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.PDFAttributes
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.DaySection
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.chatsdk.repositories.dao.FailedMessageDao
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.shared.ChatMessageRepository
import com.zomato.chatsdk.repositories.shared.DynamicRequestExecutor
import com.zomato.chatsdk.repositories.shared.FileDownloadApi
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelperImpl
import com.zomato.chatsdk.repositories.shared.MediaUploadHelperImpl
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ExpandCollapseChatWindowData
import com.zomato.chatsdk.utils.helpers.trackApiResponse
import com.zomato.chatsdk.utils.helpers.whenApiFails
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * The message store receives every ChatMessageRepository call. chatCoreApiService feeds uploads
 * and dynamic requests, and chatNormalClientService feeds uploads and downloads. When messageDao
 * is null, each failed-record save, delete and lookup is skipped.
 */
class ChatSDKMainActivityRepo(
    messageStoreImpl: ChatMessageRepository,
    chatCoreApiService: ChatCoreApiService,
    chatNormalClientService: ChatCoreApiService,
    messageDao: FailedMessageDao?
) : ChatSDKBaseRepo(), ChatMessageRepository, FileDownloadApi {

    /**
     * Holds only the most recently launched send coroutine. Each sendMultiMessage or
     * sendUserMessageRequest call replaces it, so earlier jobs are no longer referenced here.
     */
    var sendJob: Job? = null

    /**
     * Internal id of the newest message fetched; polling and the reconnect fetch resume after it.
     */
    var lastInternalMessageId: String? = null
        /**
         * Changes only after a successful newer-messages fetch whose last message carries an
         * internal id. An empty page or an error keeps the previous value.
         */
        internal set

    /**
     * Uses both services, unlike mediaDownloadHelper, which is built on chatNormalClientService
     * alone.
     */
    internal val remoteDataSource = MediaUploadHelperImpl(chatCoreApiService, chatNormalClientService)
    val apiSource = DynamicRequestExecutor(chatCoreApiService)
    private val mediaDownloadHelper = MediaDownloadHelperImpl(chatNormalClientService)
    private val messageStore = messageStoreImpl
    val chatCoreApiService = chatCoreApiService
    private val chatNormalApiService = chatNormalClientService
    val messageDao = messageDao

    /**
     * The first item is the queue item's message id, so the observer can match each result to its
     * bubble. The loading state is set with value, which must happen on the main thread.
     */
    val sendMessageLiveData: MutableLiveData<Pair<String?, ApiResponse<SendMessageResponse>>> =
        MutableLiveData()
    /**
     * The first item is the whole list that was sent, including any extraMessage appended by
     * sendMultiMessage.
     */
    val multiMessageLiveData: MutableLiveData<Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>> =
        MutableLiveData()
    val ziaSubmitLiveData: MutableLiveData<Pair<String?, ApiResponse<ZiaSubmitResponse>>> =
        MutableLiveData()
    val csatLiveData: MutableLiveData<ApiResponse<SubmitCSATResponse>> =
        MutableLiveData()
    /**
     * The first item is the oldMessages flag of the fetch. For polls it is true only when no
     * offset id was given, while the loading and error states of a poll always carry false.
     */
    internal val getMessagesLiveData: MutableLiveData<Pair<Boolean, ApiResponse<GetMessageResponse>>> =
        MutableLiveData()
    /**
     * Status of the last messages fetch, null before any ran; a reconnection reloads the chat only
     * once a fetch has run.
     */
    val getPendingReloadStatus: ChatCoreApiStatus?
        get() = getMessagesLiveData.value?.second?.status

    /**
     * The first item is the internal message id whose media URL is being refreshed.
     */
    val mediaUrlLiveData: MutableLiveData<Pair<String?, ApiResponse<MediaUrlResponse>>> =
        MutableLiveData()
    val completeUploadLiveData: MutableLiveData<CompleteUploadResponse> =
        MutableLiveData()

    /**
     * The first item says whether older messages remain. The second is the internal id of the
     * first message in the last older page, which serves as the offset for the next older fetch.
     * It starts as (false, null) and is replaced only by updatePaginationCursor.
     */
    private var paginationCursor: Pair<Boolean, String?> = Pair(false, null)

    /**
     * The pagination cursor as the screen reads it: first is whether older messages remain.
     */
    val olderMessagesState: Pair<Boolean, String?>
        get() = paginationCursor

    /**
     * Keyed by snippet id, or by the snippet's list position as a string when it has no id. A
     * later snippet with the same key overwrites the entry, and nothing in this class removes
     * entries.
     */
    val expandCollapseCache: HashMap<String, ExpandCollapseChatWindowData> = HashMap()

    val apiCallActionLiveData: MutableLiveData<Pair<SendMessageQueueData?, ApiResponse<ApiCallActionResponse>>> =
        MutableLiveData()

    companion object {}

    /**
     * This and the overrides below forward unchanged to the message store, so the repo keeps no
     * copy of the messages.
     */
    override fun getAllViewModels(): List<DaySection> = messageStore.getAllViewModels()

    /**
     * The day section whose day holds [item]'s timestamp, or null when no section covers that day;
     * the item is looked up, not added.
     */
    fun findDaySection(item: MessageSectionItem): DaySection? {
        // Matching uses a half-open day window. For a section at 1000 with dayLengthMillis
        // 86,400,000, an item at 1000 matches, but one at 86,401,000 does not and falls to the
        // next section. When windows overlap, the first matching section wins.
        val timestamp = item.chatCollectionData.timestamp
        return getAllViewModels().firstOrNull { section ->
            timestamp >= section.timestamp && timestamp < section.timestamp + section.dayLengthMillis
        }
    }

    override fun getMessageSection(internalMessageId: String): MessageSectionItem? =
        messageStore.getMessageSection(internalMessageId)

    override fun getMessageSectionItem(internalMessageId: String): MessageSectionItem? =
        messageStore.getMessageSectionItem(internalMessageId)

    override fun toViewModel(messageSectionItem: MessageSectionItem): DaySection? =
        messageStore.toViewModel(messageSectionItem)

    override fun toSectionViewModel(messageSectionItem: MessageSectionItem): DaySection? =
        messageStore.toSectionViewModel(messageSectionItem)

    override fun setTextBubbleData(messageId: String, updatedContent: TextBubbleDataInterface) {
        messageStore.setTextBubbleData(messageId, updatedContent)
    }

    override fun getDynamicNodeContent(internalMessageId: String): DynamicNodeContent? =
        messageStore.getDynamicNodeContent(internalMessageId)

    override fun setDynamicNodeContent(internalMessageId: String, content: DynamicNodeContent?) =
        messageStore.setDynamicNodeContent(internalMessageId, content)

    override fun saveUserInput(
        messageId: String,
        internalMessageId: String
    ) = messageStore.saveUserInput(messageId, internalMessageId)

    override fun findNodeContent(internalMessageIds: List<String>?):
            Pair<String, DynamicNodeContent?>? = messageStore.findNodeContent(internalMessageIds)

    override fun deleteMessage(messageId: String) {
        messageStore.deleteMessage(messageId)
    }

    override fun hasMessage(messageId: String): Boolean =
        messageStore.hasMessage(messageId)

    /**
     * Called once the bottom button of the bubble [internalMessageId] was clicked: the stored
     * bubble drops its bottom container, so the button is not offered again when it is rebound.
     */
    fun onBottomButtonClicked(internalMessageId: String) {
        (getMessageSectionItem(internalMessageId)?.chatCollectionData as? BaseBubbleData)
            ?.bottomContainerData = null
    }

    /**
     * The stored item of a fetched [item] (looked up by its internal id) while that bubble stands
     * as failed; null when it is not stored or was delivered.
     */
    fun findFailedMessage(item: MessageSectionItem): MessageSectionItem? =
        findStoredMessage(item)?.takeIf {
            (it.chatCollectionData as? BaseBubbleData)?.deliveryStatus == DeliveryStatus.FAILED
        }

    /**
     * The stored item of a fetched [item] (looked up by its internal id) unless that bubble stands
     * as failed; null when it is not stored.
     */
    fun findSentMessage(item: MessageSectionItem): MessageSectionItem? =
        findStoredMessage(item)?.takeIf {
            (it.chatCollectionData as? BaseBubbleData)?.deliveryStatus != DeliveryStatus.FAILED
        }

    /**
     * An item without an internal id is never looked up and yields null, so findFailedMessage and
     * findSentMessage both return null for it.
     */
    private fun findStoredMessage(item: MessageSectionItem): MessageSectionItem? =
        item.chatCollectionData.internalMessageId?.let { getMessageSectionItem(it) }

    /**
     * Moves the stored bubble of [messageId] on in its delivery: back to SENDING when it is [send]
     * again (its failed mark, the left icon, goes), else one step (SENDING to SENT, SENT to
     * DELIVERED), the way the chat window advances its bubbles. A null id, an unknown id or a
     * bubble in any other state is left as it is.
     */
    fun updateMessageStatus(messageId: String?, send: Boolean) {
        // Only the first section holding the id is changed. Every path inside the loop returns, so
        // later sections are never visited.
        messageId ?: return
        for (section in messageStore.getAllViewModels()) {
            // Sections without the message, or holding an item that is not a BaseBubbleData, are
            // skipped.
            val bubble = section.findByMessageId(messageId)?.chatCollectionData as? BaseBubbleData ?: continue
            // Clearing the icon happens only on a resend, and before the status switch, so a
            // resend always both clears the icon and sets SENDING.
            if (send) bubble.bubbleLeftIcon = null
            // For example, with send false, a SENT bubble becomes DELIVERED, while a DELIVERED or
            // FAILED bubble hits else and returns untouched, colour included.
            val newStatus = when {
                send -> DeliveryStatus.SENDING
                bubble.deliveryStatus == DeliveryStatus.SENDING -> DeliveryStatus.SENT
                bubble.deliveryStatus == DeliveryStatus.SENT -> DeliveryStatus.DELIVERED
                else -> return
            }
            bubble.deliveryStatus = newStatus
            // The colour is recomputed from the new status so that the icon and the state stay in
            // step.
            bubble.deliveryStatusColor = MessageColorUtils.getStatusIconColor(newStatus)
            return
        }
    }

    /**
     * Downloads go through the helper built on the normal client service, not the core one.
     */
    override suspend fun downloadFile(url: String): ApiResponse<ResponseBody>? =
        mediaDownloadHelper.downloadFile(url)

    /**
     * The records are removed before the media sweep, so files referenced only by expired records
     * are no longer protected and get deleted in the same pass.
     */
    fun deleteExpiredFailedMessage(timestamp: Long) {
        coroutineScope.launch(Dispatchers.IO) {
            messageDao?.deleteExpiredMessages(timestamp)
            deleteExpiredMedia()
        }
    }

    private suspend fun deleteExpiredMedia() {
        // Returns with nothing deleted when the temp media directory is missing or cannot be
        // listed.
        val mediaList = ChatMediaUtils.getTempMediaDir()?.listFiles()?.toList()
            ?: return

        // Only media_message and email_message records are consulted. When messageDao is null,
        // messages is null, the any-check falls back to false, and every temp file is deleted.
        val messages =
            messageDao?.getMessagesOfTypes(
                listOf(
                    "media_message",
                    "email_message"
                )
            )

        for (media in mediaList) {
            val path = media.path

            // Files still referenced by a pending failed message are kept
            val shouldDelete = !(messages?.any {
                // A record whose JSON does not parse, or that has no mediaUri, yields a null path
                // and protects no file.
                val data = ChatSdkJsonUtils.fromJsonString(MediaMessageQueueData::class.java, it.message)
                val filePath = data?.mediaUri?.let { Uri.parse(it).path }
                filePath == Uri.parse(path).path
            } ?: false)

            if (shouldDelete) {
                media.delete()
            }
        }
    }

    /**
     * A null id does nothing. The DAO delete is launched on IO, while the local store delete runs
     * at once on the caller's thread, so the bubble disappears before the stored record is gone.
     */
    fun deleteFailedMessage(messageId: String?, deleteMessageFromLocal: Boolean) {
        if(messageId == null) return
        coroutineScope.launch(Dispatchers.IO) {
            messageDao?.deleteMessage(messageId)
        }
        if(deleteMessageFromLocal)
            deleteMessage(messageId)
    }

    /**
     * Needed because a Kotlin property named sendMessageLiveData already produces a JVM getter
     * with this name; without the rename the two declarations would clash.
     */
    @JvmName("getSendMessageLiveDataFun")
    fun getSendMessageLiveData(): MutableLiveData<Pair<String?, ApiResponse<SendMessageResponse>>> =
        sendMessageLiveData

    /**
     * The loading state is set synchronously with value, so this must be called on the main
     * thread. The result is posted from IO.
     */
    fun refreshMediaUrlForMessageId(conversationId: String, internalMessageId: String) {
        mediaUrlLiveData.value =
            Pair(
                internalMessageId,
                ApiResponse.ApiResponseFactory.loading()
            )
        // The catch below handles each Exception, posting an error and logging the endpoint. The
        // handler posts an error for any other throwable that escapes the coroutine, but does not
        // log it.
        coroutineScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, exception ->
                        mediaUrlLiveData.postValue(
                            Pair(
                                internalMessageId,
                                ApiResponse.ApiResponseFactory.fromError(exception.toString())
                            )
                        )
                    }
        ) {
            try {
                val response = executeSafely {
                    refreshMediaUrlResponse(conversationId, internalMessageId)
                }
                // The response is tracked before it is posted, whatever its status.
                trackApiResponse(response)
                mediaUrlLiveData.postValue(Pair(internalMessageId, response))
            } catch (ex: Exception) {
                mediaUrlLiveData.postValue(
                    Pair(
                        internalMessageId,
                        ApiResponse.ApiResponseFactory.fromError(ex.toString())
                    )
                )
                whenApiFails(
                    ChatEndpoints.buildUrl("user/media/getUrl", ChatEndpoints.conversationType),
                    ex
                )
            }
        }
    }

    /**
     * Runs the save on IO and returns at once. receiverUserId is accepted but not forwarded, the
     * owner image is read from the queue data, and the block receives conversationId before
     * clientId.
     */
    fun saveFailedMessage(
        sendMessageQueueData: SendMessageQueueData,
        clientId: Int,
        conversationId: String,
        userId: String,
        receiverUserId: String?,
        ownerName: String?
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            saveFailedMessageBlock(
                sendMessageQueueData,
                conversationId,
                clientId,
                userId,
                sendMessageQueueData.ownerImage,
                ownerName
            )
        }
    }

    fun sendEventsToServer(
        conversationId: String,
        conversationEventMap: Map<String, List<String>>
    ) {
        // Events are wrapped under the conversation id, giving a one-entry map from conversation
        // id to event names.
        val map = HashMap<String, Map<String, List<String>>>().apply {
            put(conversationId, conversationEventMap)
        }

        // Failures are swallowed: no state is posted; sendEventsToServerBlock tracks the answer
        // and logs a failed call itself.
        coroutineScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            sendEventsToServerBlock(map)
        }
    }

    fun sendMultiMessage(
        messages: MutableList<TextBubbleData>,
        conversationId: String,
        extraMessage: TextBubbleData?
    ) {
        // extraMessage is appended to the caller's own mutable list, so the caller's list grows
        // and the posted pairs include it.
        extraMessage?.let {
            messages.add(it)
        }

        val sendMessageRequests = ArrayList<SendMessageRequest>().apply {
            messages.forEach {
                // A bubble with null text is sent as an empty string instead of being dropped.
                val message = it.text.text ?: ""
                val messageId = it.messageId
                val replyData = it.replyData
                // A parent reference is attached only when the reply data has an internal message
                // id; reply data without one sends no parent.
                val parentMessageRequest =
                    replyData?.let { data ->
                        data.internalMessageId?.let { internalMessageId ->
                            ParentMessageRequest(internalMessageId)
                        }
                    }
                add(
                    SendMessageRequest(
                        conversationId,
                        message,
                        messageId,
                        parentMessage = parentMessageRequest
                    )
                )
            }
        }

        // Unlike the other senders, this posts loading with postValue, so it may be called off the
        // main thread but reaches observers later.
        multiMessageLiveData.postValue(
            Pair(
                messages,
                ApiResponse.ApiResponseFactory.loading()
            )
        )

        sendJob = coroutineScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, exception ->
                        multiMessageLiveData.postValue(
                            Pair(
                                messages,
                                ApiResponse.ApiResponseFactory.fromError(exception.toString())
                            )
                        )
                    }
        ) {
            try {
                val response: ApiResponse<MultiMessageResponse> =
                    executeSafely {
                        sendMultiMessageResponseBlock(conversationId, sendMessageRequests)
                    }

                trackApiResponse(response)
                val message = response.data

                multiMessageLiveData.postValue(Pair(messages, response))
                // Only a response flagged as successful clears records. Each returned message id
                // has its failed record deleted while its bubble is kept, since
                // deleteMessageFromLocal is false.
                if (message?.success == true) {
                    // Sent messages no longer need their failed-message records
                    message?.messages?.forEach {
                        deleteFailedMessage(it.messageId, deleteMessageFromLocal = false)
                    }
                }
            } catch (ex: Exception) {
                multiMessageLiveData.postValue(
                    Pair(
                        messages,
                        ApiResponse.ApiResponseFactory.fromError(ex.toString())
                    )
                )
                whenApiFails(
                    ChatEndpoints.buildUrl("user/users/sendMessages", ChatEndpoints.conversationType),
                    ex
                )
            }
        }
    }

    /**
     * Posts loading, then the tracked response or an error, and also returns that same value.
     * Failures are never rethrown, so callers must check the returned status.
     */
    suspend fun callGetMessages(
        fetchCount: Int,
        conversationId: String,
        oldMessages: Boolean,
        offsetMessageId: String?
    ): ApiResponse<GetMessageResponse> {
        getMessagesLiveData.postValue(
            Pair(
                oldMessages,
                ApiResponse.ApiResponseFactory.loading()
            )
        )
        return try {
            // callGetMessagesResponse yields a function that is invoked inside executeSafely, so
            // its errors are caught here.
            val response = executeSafely {
                callGetMessagesResponse(
                    this@ChatSDKMainActivityRepo,
                    fetchCount,
                    oldMessages,
                    offsetMessageId,
                    conversationId
                ).invoke()
            }
            trackApiResponse(response)
            getMessagesLiveData.postValue(Pair(oldMessages, response))
            // The cursor moves only on this path. A failed fetch leaves both the cursor and
            // lastInternalMessageId as they were.
            updatePaginationCursor(response, oldMessages)
            response
        } catch (ex: Exception) {
            val errorResponse = ApiResponse.ApiResponseFactory.fromError<GetMessageResponse>(ex.toString())
            getMessagesLiveData.postValue(Pair(oldMessages, errorResponse))
            whenApiFails(ChatEndpoints.getMessagesUrl(), ex)
            errorResponse
        }
    }

    /**
     * For an older fetch with hasMore true and messages [a, b], the cursor becomes (true, id of
     * a). If hasMore is false or null, it becomes (false, null). A newer fetch instead sets
     * lastInternalMessageId to the id of its last message.
     */
    private fun updatePaginationCursor(
        response: ApiResponse<GetMessageResponse>,
        oldMessages: Boolean
    ) {
        val responseData = response.data
        if (oldMessages) {
            paginationCursor =
                if (responseData?.hasMore == true)
                    Pair(
                        true,
                        responseData?.messages?.let {
                            // With hasMore true but no messages, the cursor is (true, null), so
                            // older messages are still reported but without an offset.
                            getListItemOrNull(0, it)
                        }?.internalMessageId
                    )
                else
                    Pair(false, null)
        } else {
            responseData?.messages?.lastOrNull()?.internalMessageId?.let {
                lastInternalMessageId = it
            }
        }
    }

    /**
     * A null offsetId is treated as an older-messages fetch. It posts true and sets the cursor
     * from hasMore. With an offset, the pair carries false and lastInternalMessageId advances to
     * the last polled message.
     */
    suspend fun callGetPollMessages(
        fetchCount: Int,
        conversationId: String,
        offsetId: String?
    ): ApiResponse<GetMessageResponse> {
        getMessagesLiveData.postValue(Pair(false, ApiResponse.ApiResponseFactory.loading()))
        return try {
            val response = executeSafely {
                callGetPollMessagesResponse(offsetId, fetchCount, conversationId)
            }
            trackApiResponse(response)
            getMessagesLiveData.postValue(Pair(offsetId == null, response))
            updatePaginationCursor(response, offsetId == null)
            response
        } catch (ex: Exception) {
            val errorResponse = ApiResponse.ApiResponseFactory.fromError<GetMessageResponse>(ex.toString())
            getMessagesLiveData.postValue(Pair(false, errorResponse))
            // The endpoint logged on failure depends on the conversation type, with a separate
            // path for "builder".
            whenApiFails(
                if (ChatEndpoints.conversationType == "builder") ChatEndpoints.prefixWithBuilder("user/pollmessages") else ChatEndpoints.buildUrl(
                    "user/users/pollmessages",
                    ChatEndpoints.conversationType
                ),
                ex
            )
            errorResponse
        }
    }

    /**
     * Errors are logged and returned as an error response, never thrown.
     */
    suspend fun callGetPubSubConfig(): ApiResponse<PubSubConfigResponse> =
        try {
            val pubSubConfigResult = executeSafely { callGetPubSubConfigResponse() }
            trackApiResponse(pubSubConfigResult)
            pubSubConfigResult
        } catch (ex: Exception) {
            whenApiFails(
                ChatEndpoints.buildUrl("user/pubsubconfig", ChatEndpoints.conversationType),
                ex
            )
            ApiResponse.ApiResponseFactory.fromError(ex.toString())
        }

    suspend fun callGetAppConfig(): ApiResponse<AppConfigResponse> =
        try {
            val appConfigResult = executeSafely(callGetAppConfigResponse(this))
            trackApiResponse(appConfigResult)
            appConfigResult
        } catch (ex: Exception) {
            whenApiFails(
                ChatEndpoints.buildUrl("user/appConfigV2", ChatEndpoints.conversationType),
                ex
            )
            ApiResponse.ApiResponseFactory.fromError(ex.toString())
        }

    /**
     * First asks for the issue without an action type. Only when that succeeds but carries no
     * session is it called again with the create action. A failed first call is returned as-is,
     * and no creation is attempted.
     */
    suspend fun getSessionFromGetOrCreateIssue(
        userId: String?,
        subjectId: String?
    ): ApiResponse<StartSessionResponse> {
        var sessionResponse = callGetOrCreateIssue(
            userId,
            IssueMetaData(subjectId),
            null
        )
        if (sessionResponse.status != ChatCoreApiStatus.SUCCESS || sessionResponse.data?.session != null) {
            return sessionResponse
        }
        sessionResponse = callGetOrCreateIssue(
            userId,
            IssueMetaData(subjectId),
            SupportedActionTypes.create
        )
        return sessionResponse
    }

    /**
     * Failures become an error response after logging the get-or-create URL, so
     * getSessionFromGetOrCreateIssue sees them as a non-success status.
     */
    suspend fun callGetOrCreateIssue(
        userId: String?,
        issueMetaData: IssueMetaData?,
        actionType: SupportedActionTypes?
    ): ApiResponse<StartSessionResponse> =
        try {
            val nwResponse = executeSafely(
                callGetOrCreateIssueResponse(
                    this,
                    userId,
                    issueMetaData,
                    actionType
                )
            )
            trackApiResponse(nwResponse)
            nwResponse
        } catch (ex: Exception) {
            whenApiFails(ChatEndpoints.getOrCreateConversationUrl(), ex)
            ApiResponse.ApiResponseFactory.fromError(ex.toString())
        }

    suspend fun callGetFeedbackPageConfig(): ApiResponse<DeferredAppConfig> =
        try {
            val response = executeSafely(callGetFeedbackPageConfigResponse(this))
            trackApiResponse(response)
            response
        } catch (ex: Exception) {
            whenApiFails(
                ChatEndpoints.buildUrl("user/users/deferredAppConfig", ChatEndpoints.conversationType),
                ex
            )
            ApiResponse.ApiResponseFactory.fromError(ex.toString())
        }

    /**
     * Sets loading with value, so it must be called on the main thread. The result or error is
     * then posted from IO.
     */
    fun submitCsat(submitCSATResponse: SubmitCSAT) {
        csatLiveData.value = ApiResponse.ApiResponseFactory.loading()
        coroutineScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                csatLiveData.postValue(ApiResponse.ApiResponseFactory.fromError(exception.toString()))
            }
        ) {
            try {
                val response = executeSafely { submitFeedbackResponseCall(submitCSATResponse) }
                trackApiResponse(response)
                csatLiveData.postValue(response)
            } catch (ex: Exception) {
                csatLiveData.postValue(ApiResponse.ApiResponseFactory.fromError(ex.toString()))
                whenApiFails(
                    ChatEndpoints.buildUrl("user/users/csat", ChatEndpoints.conversationType),
                    ex
                )
            }
        }
    }

    /**
     * There is no try here, so any exception reaches the handler. The handler posts an error but
     * does not log the endpoint with whenApiFails.
     */
    fun ziaSubmitRequest(request: ZiaSubmitRequest) {
        ziaSubmitLiveData.postValue(Pair(request.messageId, ApiResponse.ApiResponseFactory.loading()))
        coroutineScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                ziaSubmitLiveData.postValue(
                    Pair(
                        request.messageId,
                        ApiResponse.ApiResponseFactory.fromError(exception.toString())
                    )
                )
            }
        ) {
            val response = executeSafely { ziaSubmitResponseCall(request) }
            trackApiResponse(response)
            ziaSubmitLiveData.postValue(Pair(request.messageId, response))
        }
    }

    /**
     * Both the tracking event and the network call are fired on every call, even when the queue
     * item is not journey response data; in that case every tracked field and the action data are
     * null.
     */
    fun performApiCallAction(
        context: Context?,
        sendMessageQueueData: SendMessageQueueData?
    ) {
        val data = (sendMessageQueueData?.message as? JourneyResponseMessageQueueData)
        val payloadArgs = data?.payloadArgs
        // Copies the payload args into the action data before the call, so the request carries
        // them as its additional payload.
        data?.apiCallActionData?.additionalPayload = payloadArgs
        val builder = ChatEventTracker.createOneSupportEventsTable().apply {
            this.eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_PERFORMED"
            this.url = data?.apiCallActionData?.url
            this.componentId = payloadArgs?.get("component_id_1")
            this.pageId = payloadArgs?.get("page_id")
            this.journeyId = payloadArgs?.get("journey_id")
            this.journeyVariableId = payloadArgs?.get("journey_variable_id")
            this.formData = payloadArgs?.get("form_response")
        }
        ChatEventTracker.uploadTable(
            "one_support_events",
            builder
        )
        // DynamicNodeApiCallback receives this repo, the queue item and the payload args, so the
        // response can be tied to its message.
        ClickActionApiOnTapHelper.triggerNetworkCall(
            "CHAT",
            data?.apiCallActionData,
            context = context,
            networkCallActions = DynamicNodeApiCallback(this, 0, sendMessageQueueData, payloadArgs)
        )
    }

    /**
     * Returns false without any call when the item is not location data or has no message id.
     * Otherwise it posts the response and returns true whatever that response's status. Exceptions
     * from executeSafely propagate to the caller.
     */
    internal suspend fun sendLocationMessage(
        conversationId: String,
        queueData: SendMessageQueueData
    ): Boolean {
        val key = queueData.message as? LocationMessageQueueData
        val messageId = queueData.messageId
        if (key != null && messageId != null) {
            val response = executeSafely {
                sendLocationResponseBlock(
                    conversationId,
                    key,
                    messageId,
                    queueData
                )
            }
            trackApiResponse(response)
            sendMessageLiveData.postValue(Pair(queueData.messageId, response))
            return true
        }
        return false
    }

    /**
     * One file is built per queue entry that has a key and a content type matching a
     * SupportedContentTypes value; other entries are skipped. The upload id and parts come from
     * the upload data with the same key, or default to "" and an empty list.
     */
    fun buildCompleteUploadedFiles(
        completeUploadData: List<MediaUploadedData>,
        conversationId: String?,
        mediaQueueDataList: List<MediaMessageQueueData>,
        sessionId: String?,
        parentMessageId: String?,
        audioMessageDuration: Int?
    ): ArrayList<CompleteUploadedFile> {
        val completeUploadedFiles = ArrayList<CompleteUploadedFile>()
        for (value in mediaQueueDataList) {
            val metadata = value.metadata
            val key = value.key
            val contentType = value.contentType
            val supportedContentTypes =
                SupportedContentTypes.values().find { it.value == contentType }?.code
            if (key != null && supportedContentTypes != null) {
                completeUploadedFiles.add(
                    CompleteUploadedFile(
                        messageID = sessionId.orEmpty(),
                        conversationID = conversationId.orEmpty(),
                        key = key,
                        caption = value.caption,
                        width = metadata?.width ?: 0,
                        height = metadata?.height ?: 0,
                        uploadID = completeUploadData.find { it.key == key }?.uploadId
                            ?: "",
                        completedParts = completeUploadData.find {
                            it.key == key
                        }?.uploadedParts ?: ArrayList(),
                        mediaType = supportedContentTypes,
                        metadata = if (supportedContentTypes == SupportedContentTypes.IMAGE.code ||
                            supportedContentTypes == SupportedContentTypes.VIDEO.code ||
                            supportedContentTypes == SupportedContentTypes.PDF.code
                        ) value.metadata else null,
                        audioAttributes = if (supportedContentTypes == SupportedContentTypes.AUDIO.code)
                            AudioAttributes(
                                duration = metadata?.duration ?: audioMessageDuration
                            ) else null,
                        videoAttributes = if (supportedContentTypes == SupportedContentTypes.VIDEO.code)
                            AudioAttributes(
                                duration = metadata?.duration
                            ) else null,
                        pdfAttributes = if (supportedContentTypes == SupportedContentTypes.PDF.code)
                            PDFAttributes(metadata?.display_name) else null,
                        fileName = metadata?.display_name,
                        parentMessage = parentMessageId?.let { ParentMessageRequest(it) }
                    )
                )
            }
        }
        return completeUploadedFiles
    }

    /**
     * Loading is set with value, so this must be called on the main thread. The failed-record save
     * and the send are launched as separate IO coroutines, so the order in which they run is not
     * fixed.
     */
    fun sendUserMessageRequest(
        context: Context?,
        conversationId: String,
        sendMessageQueueData: SendMessageQueueData
    ) {
        sendMessageLiveData.value =
            Pair(sendMessageQueueData.messageId, ApiResponse.ApiResponseFactory.loading())
        // A client id that was never stored is passed on as -1.
        val clientId = BasePreferencesManager.getInt("chat_sdk_client_id", -1)
        val userId = ChatSdkState.getUserId()
        val receiverUserId = ChatSdkState.getMqttInitData().userId
        // For the "chat_v2" template the owner name comes from the MQTT init data; otherwise it
        // comes from the queue item's client info.
        val ownerName =
            if (ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2") ChatSdkState.getMqttInitData().ownerName else sendMessageQueueData.sendingMessageClientInfo?.ownerName
        saveFailedMessage(
            sendMessageQueueData,
            clientId,
            conversationId,
            userId,
            receiverUserId,
            ownerName
        )

        sendJob =
            coroutineScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                    sendMessageLiveData.postValue(
                        Pair(
                            sendMessageQueueData.messageId,
                            ApiResponse.ApiResponseFactory.fromError(exception.toString())
                        )
                    )
                }
            ) {
                // The request is chosen by the message's type (text, media, location, journey
                // response, ...), see the sendUserMessageRequest extension beside this class.
                sendUserMessageRequest(this, sendMessageQueueData, conversationId, context ?: ChatSdkState.getAppContext())
            }
    }

    /**
     * Only snippets whose data is a SnippetItemListResponse and whose layout sets collapsedCount
     * are cached. Each is stored together with the given owner data.
     */
    fun cacheExpandCollapseSnippets(snippets: List<SnippetResponseData>?, ownerData: OwnerData) {
        snippets?.forEachIndexed { index, snippet ->
            val itemListResponse = snippet.snippetData
            val itemCount = (itemListResponse as? SnippetItemListResponse<*>)
            val layoutData = snippet.layoutData

            if (itemCount != null && layoutData?.collapsedCount != null) {
                val id = snippet.id ?: index.toString()
                // A snippet whose own id is an empty string is not cached; a null id falls back to
                // the index instead.
                if (id.isNotEmpty()) {
                    expandCollapseCache[id] = ExpandCollapseChatWindowData(ownerData, snippet)
                }
            }
        }
    }

}
