package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayDeque

class ChatSDKMainActivityVM(
    val curator: ChatMessageMapper,
    val initData: ChatSDKMainActivityInitData?,
) : ViewModel(), CoroutineScope, MediaCallbacks, MessagePoller.MessageCommunicator,
    VideoPlaybackRecoverable {

    var isConnected = false

    var isActive = false

    val chatConfigLiveData = MutableLiveData<ApiResponse<SubmitCSATResponse>>()

    val chatLogsLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()

    val messageQueue = ArrayDeque<SendMessageQueueData>()

    val unreadCount = MutableLiveData<Int>()

    var sendingClientData: SendingMessageClientData? = null

    fun sendAudioMessage(
        data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData,
        messageText: String?,
        replyMessageData: ReplyData?,
        newUnreadCount: Int?,
    ) {
        // The one id ties the bubble shown now to the queued upload, so a later delivery update
        // can find that bubble.
        val messageId = ChatMediaUtils.generateUniqueId()
        val parentMessageId = data.parentMessageId
        // One timestamp feeds both the shown time text and messageTimeInMilliseconds, so the two
        // always agree.
        val messageSendingAtTime = System.currentTimeMillis()
        val windowConfig = ChatSdkSettings.chatWindowConfig
        // A missing window config counts as enabled: only an explicit false turns blue ticks or
        // timestamps off.
        val blueTickEnabled = windowConfig?.blueTickDisplayEnabled != false
        val timestampEnabled = windowConfig?.timestampDisplayEnabled != false
        // Only a reply to a parent message gets Zia metadata, and with it the ZIA_SENDER owner
        // type below.
        val ziaMetaData = if (parentMessageId != null) {
            ZiaBaseMetaData(0L, parentMessageId, false, "")
        } else {
            null
        }
        val sendingOwnerName = sendingClientData?.ownerName
        // A blank owner name gives no display name at all, not an empty label.
        val ownerDisplayNameData = if (!sendingOwnerName.isNullOrBlank()) {
            TextData().apply {
                text = sendingClientData?.ownerName
                color = MessageColorUtils.getOutgoingUsernameColor()
            }
        } else {
            null
        }
        // In chat_v2 the subtitle comes from the SDK init's ownerSubtitle, the timestamp is hidden
        // and the user id fills ownerId; otherwise the sender's display name is the subtitle.
        val isChatV2 = windowConfig?.templateType == "chat_v2"
        val ownerId = if (isChatV2) {
            ChatSdkState.getSdkInit().userId
        } else {
            null
        }

        val audioBubbleData = AudioBubbleData().apply {
            this.metaData = data.metaData
            audioLocalUrl = data.mediaUri
            text = TextData().apply {
                text = messageText
                color = MessageColorUtils.getOutgoingTextColor()
                alignment = 1
                maxLines = 2
            }
            linkAttributeColor = MessageColorUtils.getOutgoingLinkAttributesColor()
            // Captions of up to 512 characters start expanded; a null caption counts as empty, so
            // it is expanded too.
            isExpanded = ((messageText ?: "").length <= 512)
            this.replyData = replyMessageData
            deliveryStatus = DeliveryStatus.SENDING
            deliveryStatusColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING)
            this.ziaMetaData = ziaMetaData
            this.messageId = messageId
            ownerData = OwnerData(
                ownerType = if (parentMessageId.isNullOrEmpty().not()) OwnerType.ZIA_SENDER else OwnerType.SENDER,
                ownerId = ChatSdkState.getSdkInit().ownerId,
                imageUrl = ChatSdkState.getSdkInit().ownerImage,
                imageData = ownerId?.let { ImageData(it) },
                subtitle = if (isChatV2) {
                    TextData(ChatSdkState.getSdkInit().ownerSubtitle)
                } else {
                    ownerDisplayNameData
                }
            )
            this.messageTime = ChatUiDataMapper.buildOutgoingTimeText(
                messageSendingAtTime
            )
            this.messageTimeInMilliseconds = messageSendingAtTime
            bubbleBgColor = MessageColorUtils.getOutgoingBgColor()
            bubbleBorderColor = MessageColorUtils.getOutgoingBorderColor()
            controlColor = MessageColorUtils.getOutgoingControlsColor()
            shouldShowTimestamp = timestampEnabled && !isChatV2
            shouldShowBlueTick = blueTickEnabled
            shouldShowSubtitle = isChatV2
            this.senderDisplayName = ownerDisplayNameData
        }

        // Show the outgoing bubble right away, then queue the upload
        chatLogsLiveData.postValue(
            Pair(
                true,
                curator.buildSectionItems(MessageSectionItem(audioBubbleData))
            )
        )
        // The unread count is posted only when a new value is given; a null leaves the current
        // count as it is.
        newUnreadCount?.let { unreadCount.postValue(it) }
        // The entry goes at the tail, so queued messages keep the order they were sent in.
        messageQueue.add(
            SendMessageQueueData(
                mediaMessageData = MediaMessageQueueData(
                    mediaUri = data.mediaUri,
                    mediaTitle = messageText,
                    mediaOriginalFileName = "${initData?.conversationId}/$messageId.aac",
                    mediaType = SupportedContentTypes.AUDIO.value,
                    metaData = data.metaData,
                    parentMessageId = data.parentMessageId
                ),
                messageId = messageId,
                replyMessageData = if (replyMessageData != null) {
                    // The UI reply data is turned into the request form only when a reply exists.
                    ChatMessageMapper.toReplyMessageData(replyMessageData)
                } else {
                    null
                },
                type = 1,
                actionName = "media_message",
                newUnreadCount = newUnreadCount,
                brid = sendingClientData,
                orderId = ChatSdkState.getSdkInit().userId,
            )
        )

        // The queue is drained right away only while isConnected is false; when it is true, this
        // method leaves the queued entry for another caller of processMessageQueue.
        if (!isConnected) {
            processMessageQueue(null)
        }
    }

    companion object
}
