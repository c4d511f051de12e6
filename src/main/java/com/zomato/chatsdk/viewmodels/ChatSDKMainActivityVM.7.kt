package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.getThemeInstance
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.MessageTimeFormatter
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.getOutgoingBgColor
import com.zomato.chatsdk.utils.getOutgoingBorderColor
import com.zomato.chatsdk.utils.getOutgoingLinkAttributesColor
import com.zomato.chatsdk.utils.getOutgoingTextColor
import com.zomato.chatsdk.utils.getOutgoingUsernameColor
import com.zomato.chatsdk.utils.getStatusIconColor
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Members of ChatSDKMainActivityVM that queue and send media, PDF, text and email messages
// and show or update the error banner.
// Members used here but declared in other parts of the class:
//   fun toMediaMetaDataList(list: List<BaseLocalMediaData>): ArrayList<MediaMetaData>
//   fun sendMediaMessage(list: ArrayList<MediaMetaData>, imageCaption: String, messageId: String, replyData: ReplyData?, associatedParentMessageId: String?, pillId: Int?)
//   fun sendNextQueuedMessage(context: Context?)
class ChatSDKMainActivityVM(
    val downloadVM: DownloadVMImpl,
    val repo: ChatSDKMainActivityRepo,
    val curator: ChatMessageMapper,
    val conversation: ConversationResponse?,
    val initData: ChatSDKMainActivityInitData?
) :
    ViewModel(),
    CoroutineScope,
    MediaCallbacks,
    MessagePoller.MessageCommunicator,
    Downloader {

    val csatLiveData = MutableLiveData<ApiResponse<SubmitCSATResponse>>()
    /**
     * A FIFO of pending sends that every message type appends to; these methods only add to it.
     */
    val messageQueue: ArrayDeque<SendMessageQueueData> = ArrayDeque()

    val lazyValue: Lazy<*> = lazy { MutableLiveData<Any?>() }

    val messageListLiveData: MutableLiveData<Pair<Boolean, List<UniversalRvData>>> = MutableLiveData()
    var currentBubbleData: ZiaBaseChatBubbleDataInterface? = null

    var isConnected: Boolean = false
    var isActive: Boolean = false

    var mediaTranscoder: com.linkedin.android.litr.b_2? = null

    val errorStateBanner = ErrorStateBannerVMImpl()

    val unreadCount: MutableLiveData<Int> = MutableLiveData(null)

    var sendingClientData: SendingMessageClientData? = null

    fun sendMultipleEmailMessageRequest(
        mediaList: List<BaseLocalMediaData>, imageCaption: String, replyData: ReplyData? = null, associatedParentMessageId: String? = null,
        pillId: Int? = null
    ) {
        // The empty handler swallows every failure in building or sending the media, so a failed
        // email send gives no signal here.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
            val manifestMediaDataList = toMediaMetaDataList(mediaList)
            // A fresh id per call means each request becomes a separate message, even for
            // identical media.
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
        // This launch has no exception handler, unlike the email variant, so failures reach the
        // scope's default handling.
        viewModelScope.launch(Dispatchers.Main) {
            val mediaMetaDataList = toMediaMetaDataList(imageList)
            sendMediaMessage(
                mediaMetaDataList, imageCaption, ChatMediaUtils.generateUniqueId(), replyData,
                associatedParentMessageId, pillId
            )
        }
    }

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
        // A missing chatWindowConfig or a null flag counts as enabled; only an explicit false
        // turns ticks off.
        val blueTick = ChatSdkSettings.chatWindowConfig?.blueTickDisplayEnabled != false
        // Like blueTick, timestamps are on unless the config explicitly says false.
        val showTime = ChatSdkSettings.chatWindowConfig?.timestampDisplayEnabled != false

        // The sender name is shown only when sendingClientData has a non-blank ownerName;
        // otherwise it is null.
        val senderNameText = options?.let {
            if (!it.ownerName.isNullOrBlank()) TextData(
                it.ownerName,
                color = getOutgoingUsernameColor()
            ) else null
        }

        // Only the "chat_v2" template uses the content-only layout, which takes owner image and
        // text from the SDK init instead of sendingClientData.
        val isContentOnly = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
        // accountId stays null outside content-only mode, so the owner image is set only in that
        // mode.
        val accountId = if (isContentOnly) ChatSdkState.getSdkInit().userId else null

        val bubbleTextData = TextData(
            text = caption,
            color = getOutgoingTextColor(),
            linesLimit = 1,
            maxLines = 2
        )

        val bgColor = getOutgoingBgColor()
        // caption is force-unwrapped, so a null caption throws here even though the parameter is
        // nullable; the bubble and queue entry are never built in that case.
        val isCompress = caption!!.length <= 512

        val bubble = DocBubbleData(
            mediaUrl = pdfSelectData.mediaUri ?: "",
            text = bubbleTextData,
            bgColor = bgColor,
            allowTextCompression = isCompress,
            replyData = replyData,
            deliveryStatus = DeliveryStatus.SENDING,
            tickColor = getStatusIconColor(DeliveryStatus.SENDING),
            ownerData = OwnerData(
                type = if (!aiAgentId.isNullOrEmpty()) OwnerType.ZIA_SENDER else OwnerType.SENDER,
                id = ChatSdkState.getSdkInit().ownerId,
                name = ChatSdkState.getSdkInit().ownerName,
                imageData = accountId?.let { ImageData(it) },
                text = if (isContentOnly) TextData(ChatSdkState.getSdkInit().ownerText) else senderNameText,
            ),
            aiAgentInfo = aiAgentId?.let { ZiaBaseMetaData(0L, it, false, "") },
            messageId = referenceId,
            timestamp = MessageTimeFormatter.buildOutgoingTimeText(ts),
            ts = ts,
            linkAttributeColor = getOutgoingLinkAttributesColor(),
            mediaKey = outgoingPdfPath,
            mediaNameToBeDisplayed = pdfSelectData.fileName,
            bubbleImage = ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
            metaData = pdfSelectData.metaData,
            tsTextColor = getOutgoingBorderColor(),
            hideTs = showTime && !isContentOnly,
            showTicks = blueTick,
            isContentOnly = isContentOnly,
            ownerName = senderNameText
        )

        // The bubble is shown with SENDING status before the message is queued, so the user sees
        // it even if sending later fails.
        messageListLiveData.value = true to curator.buildSectionItems(
            MessageSectionItem(bubblePayload = bubble)
        )

        // A non-null pillId replaces the unread count with that value.
        pillId?.let { unreadCount.value = it }

        val replyNetMeta = replyData?.let { curator.toReplyMessageData(it) }

        // The queued entry carries the same referenceId as the bubble's messageId, which is how a
        // later send result can be matched back to the SENDING bubble.
        messageQueue.add(
            SendMessageQueueData(
                messageData = MediaMessageQueueData(
                    mediaUri = pdfSelectData.mediaUri,
                    caption = caption,
                    path = ChatMediaUtils.buildPdfPath(referenceId, initData?.conversationId),
                    mimeType = SupportedContentTypes.PDF.value,
                    metaData = pdfSelectData.metaData,
                    aiAgentId = aiAgentId
                ),
                pillId = pillId,
                requestConfig = sendingClientData,
                userId = ChatSdkState.getSdkInit().userId,
                referenceId = referenceId,
                replyMessageData = replyNetMeta,
                messageCategory = 1,
                messageType = "media_message"
            )
        )

        // The queue is drained only when not connected; when connected, the new entry stays in
        // messageQueue until something else calls sendNextQueuedMessage.
        if (!isConnected) sendNextQueuedMessage(null)

    }


    fun sendTextMessage(
        message: String,
        messageId: String,
        replyData: ReplyData? = null,
        pillId: Int? = null,
        associatedParentMessageId: String? = null,
        meta: HashMap<String, *>? = null
    ) {
        // messageId is supplied by the caller and is used both as the bubble id and as the queue
        // referenceId.
        val data = curator.buildTextBubble(message, messageId, replyData, sendingClientData)

        val sectionItem = MessageSectionItem(data)

        messageListLiveData.value = true to curator.buildSectionItems(sectionItem)
        pillId?.let { unreadCount.value = it }

        messageQueue.add(SendMessageQueueData(messageData = TextMessageQueueData(message, associatedParentMessageId), referenceId = messageId, replyMessageData = replyData?.let { curator.toReplyMessageData(it) }, messageCategory = 1, messageType = "text_message", pillId = pillId, requestConfig = sendingClientData, meta = meta))
        // As with PDFs, the text is sent right away only while not connected.
        if (!isConnected) {
            sendNextQueuedMessage(null)
        }
    }

    /**
     * Keeps the last transform result so it can be reused; a null result clears it.
     */
    override fun onTransformed(transformResult: com.linkedin.android.litr.b_2?) {
        mediaTranscoder = transformResult
    }

    /**
     * value true adds the retry banner, false removes it; both use ERROR_BANNER_ID so they affect
     * the same banner.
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
                            ?: getThemeInstance().getAccentColor()
                    bgColor =
                        ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.bgColor
                            ?: ColorData(color = "yellow", shade = "100")
                    borderColor =
                        ChatSdkSettings.colorConfig?.windowComponents?.botErrorBannerColor?.buttonColor
                            ?: getThemeInstance().getAccentColor()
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

    companion object {
        /**
         * One fixed id, so repeated calls target the same banner entry.
         */
        private const val ERROR_BANNER_ID = 500
    }

    /**
     * Passes straight through to the banner view model; code and openApiError are not checked
     * here.
     */
    fun updateErrorState(code: Int, openApiError: Boolean) {
        errorStateBanner.updateBanner(code, openApiError)
    }

}
