package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.VideoCompressionData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.SendMessageCurator
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayDeque
import kotlin.Lazy
import kotlinx.coroutines.b0

class ChatSDKMainActivityVM(
    val repo: ChatSDKMainActivityRepo,
) : ViewModel(), b0, MediaCallbacks, MessagePoller.MessageCommunicator, Downloader {

    var sendingClientData: SendingMessageClientData? = null

    var chatSessionId: String? = null

    var lastZiaMessage: ZiaBaseChatBubbleDataInterface? = null

    val curator: ChatMessageMapper = ChatMessageMapper()

    val sendMessageResult: MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>> = MutableLiveData()

    val csatSubmitResult: MutableLiveData<ApiResponse<SubmitCSATResponse>> = MutableLiveData()

    val chatSessionChannel: MutableLiveData<ChatSessionPubSubChannel> = MutableLiveData()

    val messageListLiveData: MutableLiveData<Pair<Boolean, List<UniversalRvData>>> = MutableLiveData()

    val unreadCount: MutableLiveData<Int> = MutableLiveData()

    val customReplyBoxData: MutableLiveData<CustomReplyBoxData>? = MutableLiveData()

    val messageQueue = ArrayDeque<Any>()

    var isConnected: Boolean = false
    var isActive: Boolean = false

    val lazyValue: Lazy<VideoCompressionHelper> =
        lazy { VideoCompressionHelper(this@ChatSDKMainActivityVM) }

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
        // The blue tick is shown unless the config is present and explicitly disables it, so a
        // missing config still shows it.
        val blueTickEnabled = (settings?.blueTickDisplayEnabled != false)
        // The timestamp is hidden only when it is explicitly disabled; in chat_v2 it is hidden
        // regardless, see showTimestamp below.
        val timestampDisabled = (settings?.timestampDisplayEnabled == false)
        val legacyUsername: String? = sendingClientData?.ownerName
        val legacyMediaUsername: TextData? = if (!legacyUsername.isNullOrBlank()) {
            TextData(sendingClientData?.ownerName, MessageColorUtils.getOutgoingUsernameColor())
        } else null
        val isChatV2 = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
        val resolvedAvatar: String? = if (isChatV2) {
            ChatSdkState.getInstance().getAvatarUrl()
        } else null
        val chatMediaItems = buildMediaItems(mediaMetaDataList)
        val captionText = TextData(
            imageCaption, MessageColorUtils.getOutgoingTextColor(),
            minLines = 1, maxLines = 2
        )
        val mediaBgColor = MessageColorUtils.getOutgoingMediaBgColor()
        // Captions of up to 512 characters count as within limit; a 513-character caption sets
        // isCaptionWithinLimit to false but is still kept in captionText and in the queued
        // message.
        val isCaptionWithinLimit = imageCaption.length <= 512
        // A non-empty session id marks the sender as ZIA_SENDER and also produces ZiaBaseMetaData
        // below; a null or empty id gives SENDER, and a null id gives no metadata.
        val ownerType = if (!sessionID.isNullOrEmpty()) OwnerType.ZIA_SENDER else OwnerType.SENDER
        val userId = ChatSdkState.getInstance().getUserId()
        val userName = ChatSdkState.getInstance().getUserName()
        // In chat_v2 the owner name is the display name from ChatSdkState; otherwise it is the
        // sender's ownerName, or null when that is blank.
        val ownerName: TextData? = if (isChatV2) {
            TextData(ChatSdkState.getInstance().getDisplayName())
        } else legacyMediaUsername
        val ownerImage = resolvedAvatar?.let { ImageData(it) }
        val ownerData = OwnerData(ownerType, userId, userName, image = ownerImage, name = ownerName)
        val deliveryStatus = DeliveryStatus.SENDING
        val deliveryStatusColor = MessageColorUtils.getDeliveryStatusColor(deliveryStatus)
        val timestampText = ChatUiDataMapper.getTimestampText(timestamp)
        val ziaMetaData = sessionID?.let { ZiaBaseMetaData(0L, it, false, "") }
        val bubbleBgColor = MessageColorUtils.getOutgoingBgColor()
        val timestampColor = MessageColorUtils.getOutgoingTimestampColor()
        val attachmentBubble = AttachmentBubbleData(
            replyData = replyData,
            deliveryStatus = deliveryStatus,
            isSelected = false,
            ziaBaseMetaData = ziaMetaData,
            bubbleBorderColor = null,
            bgColor = bubbleBgColor,
            deliveryStatusColor = deliveryStatusColor,
            messageId = messageId,
            internalMessageId = null,
            ownerData = ownerData,
            timestampText = timestampText,
            timestamp = timestamp,
            footerData = null,
            mediaList = chatMediaItems,
            showBubbleTail = !isChatV2,
            captionText = captionText,
            isCaptionWithinLimit = isCaptionWithinLimit,
            mediaBgColor = mediaBgColor,
            timestampColor = timestampColor,
            showTimestamp = !timestampDisabled && !isChatV2,
            showBlueTick = blueTickEnabled,
            isChatV2 = isChatV2,
            usernameText = legacyMediaUsername
        )
        messageListLiveData.l(
            Pair(true, curator.buildSectionItems(MessageSectionItem(attachmentBubble)))
        )
        // A non-null lastMessageTimeStamp is posted as the unread count value.
        lastMessageTimeStamp?.let { unreadCount.l(it) }
        // Preview-first: the bubble is published before the compression check, so a video message
        // shows in the list even though it is not queued here.
        if (triggerVideoCompressionIfNeeded(attachmentBubble, mediaMetaDataList, messageId)) return
        val replyMsg = replyData?.let { ChatMessageMapper.toReplyMessageData(it) }
        val sessionChannel = chatSessionChannel
        // isNewBotSession is true only when the current channel is a bot issue and its session
        // type is NEW; a channel with no value gives false.
        val isNewBotSession = if (sessionChannel.d()?.status == CreateIssueStatusType.bot) {
            sessionChannel.d()?.sessionType == ChatSessionPubSubChannel.SessionType.NEW.type
        } else false
        // getLatestDynamicNode(null) is called three times, once per field; if it can return a
        // different node between calls, journeyId, journeyVariableId and pageId may come from
        // different nodes.
        val journeyId = repo.dynamicNodeHelper.getLatestDynamicNode(null)?.second?.journeyId
        val journeyVariableId = repo.dynamicNodeHelper.getLatestDynamicNode(null)?.second?.journeyVariableId
        val pageId = repo.dynamicNodeHelper.getLatestDynamicNode(null)?.second?.pageId
        val componentId = customReplyBoxData?.d()?.customReplyBoxContent?.componentId
        val internalMessageId = lastZiaMessage?.internalMessageId
        val builderBodyData = BuilderBodyData(
            isNewBotSession, pageId, journeyId, journeyVariableId, componentId, internalMessageId
        )
        messageQueue.add(
            SendMessageCurator.buildEmailMessageQueueData(
                mediaMetaDataList, imageCaption, messageId, sessionID, replyMsg, lastMessageTimeStamp,
                sendingClientData, builderBodyData
            )
        )
        // The queue is drained here only while isConnected is false; when it is true the message
        // waits in messageQueue.
        if (!isConnected) sendNextQueuedMessage(null)
    }

    private fun buildMediaItems(mediaMetaDataList: ArrayList<MediaMetaData?>?): ArrayList<ChatGenericMediaData> {
        val items = ArrayList<ChatGenericMediaData>()
        mediaMetaDataList?.forEachIndexed { index, metaData ->
            val displayName = metaData?.display_name ?: ""
            val mediaType = ChatMediaUtils.toMediaType(metaData?.mediaType)
            val mediaKey = metaData?.mediaKey
            // The output path is preferred over the original path, falling back to an empty string
            // when neither is set.
            val localPath = metaData?.output_image_path ?: metaData?.image_path ?: ""
            val isProcessed = metaData != null && metaData.isProcessed
            val bubbleImage = ChatSdkSettings.mediaConfig.bubbleImage
            items.add(
                ChatGenericMediaData(
                    index.toString(), mediaType, bubbleImage, displayName, false,
                    localPath = localPath,
                    mediaKey = mediaKey,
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
                // Only an unprocessed video triggers compression; a list holding just images, or
                // videos already marked processed, falls through to the send queue. Null entries
                // are skipped.
                if (rawMeta?.let { it.mediaType == LocalMediaType.VIDEO && !it.isProcessed } == true) {
                    isVideo = true
                    break
                }
            }
        }
        // Returning true tells the caller the message is handled, so nothing for this message is
        // added to messageQueue on that path.
        if (!isVideo) return false
        val mediaList = attachmentBubble.mediaList
        // Without a media list there is nothing to compress, so the message is reported as failed
        // under its messageId instead of being queued.
        if (mediaList == null) {
            sendMessageResult.i(Pair(messageId, ApiResponse.ApiResponseFactory.error("Internal Error")))
            return true
        }
        for (media in mediaList) {
            // Items with no key or no metadata are skipped silently; if every video item is
            // skipped, the method still returns true and the message is neither compressed nor
            // queued.
            val key = media.key ?: continue
            val metaData = media.mediaMetaData ?: continue
            if (media.mediaType == MediaType.VIDEO) {
                // Reading lazyValue.value creates the VideoCompressionHelper on first use, so a
                // chat that never sends an unprocessed video never builds one.
                lazyValue.value.addForCompression(
                    VideoCompressionData(key, metaData, messageId)
                )
            }
        }
        return true
    }

    /**
     * A selected path is not processed here; it only reports an error for that message.
     */
    override fun onPathSelected(messageId: String) {
        sendMessageResult.i(Pair(messageId, ApiResponse.ApiResponseFactory.error("Internal Error")))
    }

    companion object
}
