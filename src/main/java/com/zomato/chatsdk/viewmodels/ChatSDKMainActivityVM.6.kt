package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.VideoCompressionData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.SendMessageCurator
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.isChatEnabledInConfig
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayDeque
import kotlinx.coroutines.b0

class ChatSDKMainActivityVM(
    val repo: ChatSDKMainActivityRepo,
    val curator: ChatMessageMapper,
    val initData: ChatSDKMainActivityInitData?,
) :
    ViewModel(),
    b0,
    MessagePoller.MessageCommunicator,
    MediaCallbacks,
    VideoPlaybackRecoverable {

    val messageListLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>>?>()
    val unreadCount = MutableLiveData<Int?>()
    val csatLiveData =
        MutableLiveData<ApiResponse<SubmitCSATResponse>?>()
    var sendingClientData: SendingMessageClientData? = null

    /**
     * Outgoing media and location messages wait here, oldest first, until sendMessagesFromQueue
     * handles them.
     */
    val messageQueue = ArrayDeque<SendMessageQueueData>()

    var isConnected = false
    var isActive = false

    /**
     * The compression helper is created on first use, with this view model as both its coroutine
     * scope and its callbacks; chats that never send an uncompressed video never create it.
     */
    val lazyValue =
        lazy {
            VideoCompressionHelper(
                scope = this,
                callbacks = this,
            )
        }

    fun sendMediaMessage(
        metaData: MediaMetaData,
        caption: String?,
        messageId: String,
        replyData: ReplyData?,
        zia: String?,
        unreadCount: Int?,
        mediaType: LocalMediaType,
        isAlreadyCompressed: Boolean,
    ) {
        val imagePath =
            if (mediaType == LocalMediaType.IMAGE) {
                ChatMediaUtils.buildImagePath(messageId, initData?.conversationId)
            } else {
                ChatMediaUtils.buildVideoPath(messageId, initData?.conversationId)
            }
        // The media key is set on metaData before the bubble is built, so the bubble, the image
        // data and the queued message all carry the same key for this messageId and conversation.
        metaData.mediaKey = imagePath
        val ownerData = sendingClientData

        val currentTime = System.currentTimeMillis()
        val chatConfig = ChatSdkSettings.chatWindowConfig
        // Both flags count a missing config or a null setting as enabled; only an explicit false
        // turns blue ticks or timestamps off.
        val showBlueTicks = chatConfig?.blueTickDisplayEnabled != false
        val showTimestamp = chatConfig?.timestampDisplayEnabled != false
        val ownerNameData =
            if (!ownerData?.ownerName.isNullOrBlank()) {
                TextData(
                    text = ownerData?.ownerName,
                    colorData = MessageColorUtils.getPermissionIconColor,
                )
            } else {
                null
            }

        // In the chat_v2 template the owner name and image come from the SDK init data, not from
        // sendingClientData, and timestamps are never shown on the bubble.
        val isChatV2 = chatConfig?.templateType == "chat_v2"
        val userId = if (isChatV2) ChatSdkState.getSdkInit().userId else null

        // Build localData for immediate rendering.
        val imageData =
            ImageData(
                imagePath = metaData.output_image_path ?: "",
                width = metaData.width,
                height = metaData.height,
                mediaKey = imagePath,
            )

        val textData =
            TextData(
                text = caption,
                colorData = MessageColorUtils.getOutgoingCaptionColor,
                maxLines = 2,
                minLines = 1,
            )

        // A non-empty zia marks the bubble as ZIA_SENDER; null or empty gives SENDER. The
        // ziaContentMetaData further down tests only for null, so an empty zia still builds that
        // metadata while the owner type stays SENDER.
        val messageType = if (zia.isNullOrEmpty()) OwnerType.SENDER else OwnerType.ZIA_SENDER

        val localData =
            ImageBubbleData(
                imageData = imageData,
                networkState = ImageNetworkState.TO_BE_UPLOADED,
                text = textData,
                textColorData = MessageColorUtils.getOutgoingTextColor,
                isCaptionExpanded = caption.orEmpty().length <= 512,
                id = messageId,
                detailedMessageTime = ChatUiDataMapper.buildOutgoingTimeText(currentTime),
                messageTimeEpoch = currentTime,
                ownerData =
                    OwnerData(
                        type = messageType,
                        appContext = ChatSdkState.getSdkInit().appContext,
                        token = ChatSdkState.getSdkInit().mqttInitData,
                        ownerImage = userId?.let { ImageData(it) },
                        ownerName = if (isChatV2) TextData(text = ChatSdkState.getSdkInit().userName) else ownerNameData,
                    ),
                replyData = replyData,
                deliveryStatus = DeliveryStatus.SENDING,
                statusIconColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
                metaData = metaData,
                ziaContentMetaData = if (zia != null) ZiaBaseMetaData(0L, zia, false, "") else null,
                bubbleColor = MessageColorUtils.getOutgoingBgColor,
                mediaKey = imagePath,
                localMediaType = mediaType,
                isMediaAlreadyCompressed = isAlreadyCompressed,
                borderColor = MessageColorUtils.getOutgoingBorderColor,
                shouldShowTimestamp = showTimestamp && !isChatV2,
                shouldShowBlueTick = showBlueTicks,
                isChatV2 = isChatV2,
                userId = ownerNameData,
            )

        // The bubble is posted in the SENDING state before any upload or send starts, so it
        // appears right away whatever happens to the send later.
        messageListLiveData.value =
            Pair(
                true,
                curator.buildSectionItems(
                    MessageSectionItem(
                        messageData = localData,
                    ),
                ),
            )
        // The unread count is updated only when one is given; null keeps the current value instead
        // of clearing it.
        unreadCount?.let { this.unreadCount.value = it }

        // Videos that are not compressed yet go to the compression helper; everything else is queued for sending.
        if (mediaType == LocalMediaType.VIDEO && !isAlreadyCompressed) {
            lazyValue.value.pendingQueue.add(
                VideoCompressionData(
                    mediaKey = imagePath,
                    metaData = metaData,
                    messageId = messageId,
                ),
            )
            // The helper is started only when idle, so a video added while another is compressing
            // waits in pendingQueue rather than starting a second compression run.
            if (!lazyValue.value.isProcessing) lazyValue.value.processNextInQueue()
        } else {
            messageQueue.add(
                SendMessageCurator.buildMediaMessageQueueData(
                    metaData = metaData,
                    caption = caption,
                    messageId = messageId,
                    ziaMessageId = zia,
                    replyMessageData = replyData?.let { ChatMessageMapper.toReplyMessageData(it) },
                    conversationId = initData?.conversationId,
                    pillId = unreadCount,
                    mediaType = mediaType,
                    isMediaAlreadyCompressed = isAlreadyCompressed,
                    sendingClientData = sendingClientData,
                ),
            )
            // The queue is flushed right away only while isConnected is false; when it is true,
            // this message stays in messageQueue and nothing in this method sends it.
            if (!isConnected) sendMessagesFromQueue(null)
        }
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
                    colorData = MessageColorUtils.getPermissionIconColor,
                )
            } else {
                null
            }

        val isChatV2 = chatConfig?.templateType == "chat_v2"
        val userId = if (isChatV2) ChatSdkState.getSdkInit().userId else null

        // The caption length check works the same as for media: 512 characters or fewer starts
        // expanded.
        val localData =
            ImageBubbleData(
                imageData = ImageData(locationData.locationImage),
                networkState = ImageNetworkState.LOCATION,
                isLocationThumbnail = true,
                text =
                    TextData(
                        text = caption,
                        colorData = MessageColorUtils.getOutgoingCaptionColor,
                        maxLines = 2,
                        minLines = 1,
                    ),
                textColorData = MessageColorUtils.getOutgoingTextColor,
                isCaptionExpanded = caption.length <= 512,
                id = messageId,
                detailedMessageTime = ChatUiDataMapper.buildOutgoingTimeText(currentTime),
                messageTimeEpoch = currentTime,
                ownerData =
                    OwnerData(
                        type = OwnerType.SENDER,
                        appContext = ChatSdkState.getSdkInit().appContext,
                        token = ChatSdkState.getSdkInit().mqttInitData,
                        ownerImage = userId?.let { ImageData(it) },
                        ownerName = if (isChatV2) TextData(text = ChatSdkState.getSdkInit().userName) else ownerNameData,
                    ),
                replyData = replyData,
                deliveryStatus = DeliveryStatus.SENDING,
                statusIconColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
                latitude = locationData.latitude,
                longitude = locationData.longitude,
                bubbleColor = MessageColorUtils.getOutgoingBgColor,
                localMediaType = LocalMediaType.IMAGE,
                borderColor = MessageColorUtils.getOutgoingBorderColor,
                shouldShowTimestamp = showTimestamp && !isChatV2,
                shouldShowBlueTick = showBlueTicks,
                isChatV2 = isChatV2,
                userId = ownerNameData,
            )

        messageListLiveData.value = Pair(true, curator.buildSectionItems(MessageSectionItem(messageData = localData)))
        unreadCount?.let { this.unreadCount.value = it }

        // Queue the location message for sending
        messageQueue.add(
            SendMessageQueueData(
                messageData =
                    LocationMessageQueueData(
                        locationImage = locationData.locationImage,
                        locationLatitude = locationData.latitude,
                        locationLongitude = locationData.longitude,
                        fallbackText = caption,
                    ),
                messageId = messageId,
                replyMessageData = replyData?.let { ChatMessageMapper.toReplyMessageData(it) },
                from_user_type = 1,
                chatMessageType = "location",
                pillId = unreadCount,
                sendingClientData = sendingClientData,
                tenantId = ChatSdkState.getSdkInit().userId,
            ),
        )
        // Same rule as for media: the queue is flushed here only while isConnected is false,
        // otherwise the location message waits in messageQueue.
        if (!isConnected) sendMessagesFromQueue(null)
    }

    /**
     * Shows and sends the optional [SendMessageData], then passes [messagesBundle] together with
     * the sent bubble to the repository.
     */
    fun sendTextMessage(
        messagesBundle: List<TextBubbleData>,
        message: SendMessageData?,
    ) {
        // Both returns happen before anything is shown or saved, so a disabled chat or an empty
        // bundle leaves the list and the repository untouched.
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
                    replyMessage = replyMessage,
                    ownerData = ownerData,
                )
            sentMessage = messageItem
            // The bubble is posted before repo.sendMessage is called, so the UI shows it whatever
            // the result of the send.
            messageListLiveData.value = Pair(true, curator.buildSectionItems(MessageSectionItem(messageData = messageItem)))
            message.pillId?.let { this.unreadCount.value = it }
            val data =
                SendMessageQueueData(
                    messageData =
                        TextMessageQueueData(
                            message = message.message,
                            associatedParentMessageId = message.associatedParentMessageId,
                        ),
                    messageId = uuid,
                    replyMessageData = replyMessage?.let { ChatMessageMapper.toReplyMessageData(it) },
                    from_user_type = 1,
                    chatMessageType = "text_message",
                    pillId = message.pillId,
                    metadata = message.metadata,
                )
            repo.sendMessage(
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
        initData?.conversationId?.let { conversationId ->
            repo.setMessageBundle(
                messagesBundle,
                conversationId,
                sentMessage,
            )
        }
    }

    companion object
}
