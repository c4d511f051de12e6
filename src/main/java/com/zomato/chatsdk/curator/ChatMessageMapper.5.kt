package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * ChatMessageMapper: maps locally stored failed messages into UI-ready bubble data
 * (MessageSectionItem wrapping ChatCollectionData subclasses) and adds them to the repo.
 */
class ChatMessageMapper(val repo: ChatSDKMainActivityRepo) {


    /**
     * Turns persisted failed outgoing messages into bubble rows and adds each one to the repo.
     * Every bubble is built with DeliveryStatus.FAILED and outgoing colours. A null or empty list
     * adds nothing and returns a count of zero. Entries are handled in list order, so the repo
     * receives them in the order they were stored.
     */
    fun mapFailedMessages(list: List<FailedMessageEntity>?): Pair<Int, List<UniversalRvData>> {
        var n = 0
        // Inside this loop, return@forEach skips only the current entry and moves on to the next.
        // It is used for media payloads that cannot be parsed, images with no URI, and journey
        // responses with no curated items.
        list?.forEach { messageItem ->
            val replyMessageData = messageItem.replyMessage?.let {
                ChatSdkJsonUtils.fromJsonString(
                    ReplyMessageData::class.java,
                    it
                )
            }
            val sendingMessageData = messageItem.sendingMessageClientInfo?.let {
                ChatSdkJsonUtils.fromJsonString(
                    SendingMessageClientData::class.java,
                    it
                )
            }
            // compute UI-ready owner fields via MessageColorUtils
            val ownerNameTextData = sendingMessageData?.ownerName
                ?.takeIf { it.isNotBlank() }
                ?.let { TextData(text = sendingMessageData.ownerName, color = MessageColorUtils.getOutgoingUsernameColor()) }

            // A reply preview is attached only when the message id, owner client id, owner id and
            // owner name are all present. If any of them is missing, the message is shown without
            // a reply block and is not dropped.
            val replyData = replyMessageData?.let { replyData ->
                val isSelf = ChatMediaUtils.isSameUserSession(replyData.ownerClientId,
                    replyData.ownerId)
                val internalMessageId = replyData.internalMessageId
                val ownerClientId = replyData.ownerClientId
                val ownerId = replyData.ownerId
                val ownerName = replyData.ownerName
                if (internalMessageId != null &&
                    ownerClientId != null &&
                    ownerId != null &&
                    ownerName != null
                ) {
                    // The name and text colours are always computed with true, while the separator
                    // colours follow isSelf. Because of this, only the separators change between a
                    // reply to yourself and a reply to someone else.
                    ReplyData(
                        internalMessageId = internalMessageId,
                        owner = OwnerData(
                            type = if (isSelf) OwnerType.SENDER else OwnerType.RECEIVER,
                            clientId = ownerClientId.toInt(),
                            userId = ownerId,
                            nameTextData = TextData(
                                text = ownerName,
                                color = MessageColorUtils.getReplyUsernameColor(true)
                            )
                        ),
                        iconData = replyData.leftIconCode?.let {
                            IconData(
                                code = it,
                                color = MessageColorUtils.getReplyTextColor(true)
                            )
                        },
                        replyTextData = TextData(
                            text = replyData.text,
                            color = MessageColorUtils.getReplyTextColor(true),
                            minLines = 1,
                            lines = 2
                        ),
                        thumbnailImage = replyData.thumbImage?.let { ImageData(it) },
                        bgColor = MessageColorUtils.getReplyBgColor(true),
                        verticalSeparatorColor = MessageColorUtils.getVerticalSeparatorColor(isSelf),
                        horizontalSeparatorColor = MessageColorUtils.getReplyHorizontalSeparatorColor(isSelf)
                    )
                } else null
            }

            val chatCollectionData: ChatCollectionData? = run {
                val status = DeliveryStatus.FAILED
                val leftIconColor = MessageColorUtils.getStatusIconColor(status)
                val bgColor = MessageColorUtils.getOutgoingBgColor()
                val borderColor = MessageColorUtils.getOutgoingBorderColor()
                val textColor = MessageColorUtils.getOutgoingTextColor()
                val linkColor = MessageColorUtils.getOutgoingLinkAttributesColor()
                // A missing config or a missing flag counts as enabled. Only an explicit false
                // turns off the double tick.
                val isBlueTickEnabled =
                    ChatSdkSettings.getChatWindowConfig()?.blueTickDisplayEnabled != false
                // The name says the opposite of what the flag holds. It is true only when the
                // config explicitly turns timestamps off, and it is false when the config is
                // absent or enables them. The bubble border is therefore drawn when timestamps are
                // shown (or unset) and the old UI is in use.
                val isTimeStampEnabled =
                    ChatSdkSettings.getChatWindowConfig()?.timestampDisplayEnabled == false
                // The new layout is chosen only when the template type is exactly "chat_v2". The
                // owner avatar and the owner-name header are shown only in that mode.
                val isNewUi = ChatSdkSettings.getChatWindowConfig()?.templateType == "chat_v2"
                // When messageInfoConfig asks for the left icon to be hidden, only text bubbles
                // follow it. All other bubble types always get the "E880" icon.
                val leftIcon = if (
                    ChatSdkSettings.messageInfoConfig?.shouldHideLeftIcon == true
                ) {
                    null
                } else {
                    IconData(code = "E880")
                }
                when (messageItem.message_type) {
                    TEXT -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            TextMessageQueueData::class.java,
                            messageItem.message
                        )
                        // This clears the bottom container for the parent message this text
                        // answers. The call runs before the bubble is built, and it runs even when
                        // the parent id is null.
                        clearBottomContainer(data?.associatedParentMessageId)
                        TextBubbleData(
                            text = TextData(text = data?.text, color = textColor, minLines = 1, lines = 2),
                            spannableLinkColor = linkColor,
                            isEditable = (data?.text?.length
                                ?: 0) <= 512,
                            messageId = messageItem.messageId,
                            ownerData = null,
                            time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timeStamp = messageItem.timestamp,
                            owner = OwnerData(
                                type = OwnerType.SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId,
                                nameTextData = TextData(text = messageItem.clientName),
                                image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                            ),
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = leftIconColor,
                            deliveryStatusIconData = null,
                            retryData = null,
                            deleteData = null,
                            ziaTextData = null,
                            metadata = null,
                            metaIcon = leftIcon,
                            expandCollapseIcon = null,
                            ziaMeta = null,
                            bgColor = bgColor,
                            backgroundBorderColor = borderColor,
                            borderEnabled = !isTimeStampEnabled && !isNewUi,
                            isDoubleTick = isBlueTickEnabled,
                            isNewUi = isNewUi,
                            ownerNameTextData = if (isNewUi) ownerNameTextData else null
                        )
                    }
                    MEDIA -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            MediaMessageQueueData::class.java,
                            messageItem.message
                        ) ?: return@forEach
                        when {
                            data.contentType == SupportedContentTypes.IMAGE.value -> {
                                val imageMetaData = data.metadata
                                // An image needs a local URI to retry the upload. Without one the
                                // entry is skipped. Video, audio and PDF instead fall back to an
                                // empty path.
                                val mediaUri = data.mediaUri ?: return@forEach
                                ImageBubbleData(
                                    image = ImageData(
                                        path = mediaUri,
                                        width = imageMetaData?.width ?: 0,
                                        height = imageMetaData?.height ?: 0,
                                        key = data.key
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                                    caption = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    spannableLinkColor = linkColor,
                                    isEditable = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    ownerData = null,
                                    time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timeStamp = messageItem.timestamp,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    deliveryStatusIconData = null,
                                    retryData = null,
                                    deleteData = null,
                                    metadata = imageMetaData,
                                    ziaTextData = null,
                                    ziaMeta = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentId = data.associatedParentMessageId,
                                                isPrimary = false,
                                                ziaOptionData = ""
                                            )
                                        },
                                    owner = OwnerData(
                                        type = if (data.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                        userId = messageItem.userId,
                                        clientId = messageItem.clientId,
                                        nameTextData = TextData(text = messageItem.clientName),
                                        image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                                    ),
                                    metaIcon = IconData(code = "E880"),
                                    expandCollapseIcon = null,
                                    localMediaType = LocalMediaType.IMAGE,
                                    isProcessed = false,
                                    key = data.key,
                                    bgColor = bgColor,
                                    backgroundBorderColor = borderColor,
                                    borderEnabled = !isTimeStampEnabled && !isNewUi,
                                    isDoubleTick = isBlueTickEnabled,
                                    isNewUi = isNewUi,
                                    ownerNameTextData = if (isNewUi) ownerNameTextData else null
                                )
                            }
                            data.contentType == SupportedContentTypes.VIDEO.value -> {
                                val imageMetaData = data.metadata
                                ImageBubbleData(
                                    image = ImageData(
                                        path = data.mediaUri ?: "",
                                        width = imageMetaData?.width ?: 0,
                                        height = imageMetaData?.height ?: 0,
                                        key = data.key
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                                    caption = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    spannableLinkColor = linkColor,
                                    isEditable = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    ownerData = null,
                                    time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timeStamp = messageItem.timestamp,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    deliveryStatusIconData = null,
                                    retryData = null,
                                    deleteData = null,
                                    metadata = imageMetaData,
                                    ziaTextData = null,
                                    ziaMeta = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentId = data.associatedParentMessageId,
                                                isPrimary = false,
                                                ziaOptionData = ""
                                            )
                                        },
                                    owner = OwnerData(
                                        type = if (data.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                        userId = messageItem.userId,
                                        clientId = messageItem.clientId,
                                        nameTextData = TextData(text = messageItem.clientName),
                                        image = if (!isNewUi || messageItem.clientImage == null)
                                            null
                                        else ImageData(messageItem.clientImage!!)
                                    ),
                                    metaIcon = IconData(code = "E880"),
                                    expandCollapseIcon = null,
                                    localMediaType = LocalMediaType.VIDEO,
                                    isProcessed = data.processed ?: true,
                                    key = data.key,
                                    bgColor = bgColor,
                                    backgroundBorderColor = borderColor,
                                    borderEnabled = !isTimeStampEnabled && !isNewUi,
                                    isDoubleTick = isBlueTickEnabled,
                                    isNewUi = isNewUi,
                                    ownerNameTextData = if (isNewUi) ownerNameTextData else null
                                )
                            }
                            data.contentType == SupportedContentTypes.AUDIO.value -> {
                                val documentMetaData = data.metadata
                                AudioBubbleData(
                                    metadata = documentMetaData,
                                    url = data.mediaUri ?: "",
                                    caption = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    spannableLinkColor = linkColor,
                                    isEditable = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    ownerData = null,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    deliveryStatusIconData = null,
                                    retryData = null,
                                    deleteData = null,
                                    time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timeStamp = messageItem.timestamp,
                                    metaIcon = IconData(code = "E880"),
                                    ziaMeta = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentId = data.associatedParentMessageId,
                                                isPrimary = false,
                                                ziaOptionData = ""
                                            )
                                        },
                                    owner = OwnerData(
                                        type = if (data.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                        userId = messageItem.userId,
                                        clientId = messageItem.clientId,
                                        nameTextData = TextData(text = messageItem.clientName),
                                        image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                                    ),
                                    expandCollapseIcon = null,
                                    isProcessed = false,
                                    borderColor = bgColor,
                                    controlsColor = MessageColorUtils.getOutgoingControlsColor(),
                                    backgroundBorderColor = borderColor,
                                    borderEnabled = !isTimeStampEnabled && !isNewUi,
                                    isDoubleTick = isBlueTickEnabled,
                                    isNewUi = isNewUi,
                                    ownerNameTextData = if (isNewUi) ownerNameTextData else null
                                )
                            }
                            data.contentType == SupportedContentTypes.PDF.value -> {
                                val documentMetaData = data.metadata
                                DocBubbleData(
                                    url = data.mediaUri ?: "",
                                    caption = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    spannableLinkColor = linkColor,
                                    isEditable = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    ownerData = null,
                                    replyData = replyData,
                                    time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timeStamp = messageItem.timestamp,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    deliveryStatusIconData = null,
                                    retryData = null,
                                    deleteData = null,
                                    metaData = null,
                                    ziaMeta = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentId = data.associatedParentMessageId,
                                                isPrimary = false,
                                                ziaOptionData = ""
                                            )
                                        },
                                    owner = OwnerData(
                                        type = if (data.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                        userId = messageItem.userId,
                                        clientId = messageItem.clientId,
                                        nameTextData = TextData(text = messageItem.clientName),
                                        image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                                    ),
                                    metaIcon = IconData(code = "E880"),
                                    expandCollapseIcon = null,
                                    isProcessed = false,
                                    borderColor = bgColor,
                                    key = data.key,
                                    pdfIcon = ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
                                    pdfName = TextData(text = data.metadata?.display_name),
                                    pdfMimeMetaData = documentMetaData,
                                    backgroundBorderColor = borderColor,
                                    borderEnabled = !isTimeStampEnabled && !isNewUi,
                                    isDoubleTick = isBlueTickEnabled,
                                    isNewUi = isNewUi,
                                    ownerNameTextData = if (isNewUi) ownerNameTextData else null
                                )
                            }
                            else -> null
                        }
                    }
                    // ZIA replies never carry an owner name, an image or the new-UI flag, and they
                    // always use OwnerType.ZIA_SENDER.
                    ZIA -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            ZiaMessageQueueData::class.java,
                            messageItem.message
                        )
                        // Only a primary ZIA message hides the interactive child options of its
                        // parent. Secondary messages leave those options as they are.
                        if (data?.isPrimaryMessage == true) {
                            hideInteractiveChildOptions(data.associatedParentMessageId)
                        }
                        TextBubbleData(
                            text = TextData(text = data?.text, color = textColor, minLines = 1, lines = 2),
                            spannableLinkColor = linkColor,
                            isEditable = (data?.text?.length
                                ?: 0) <= 512,
                            messageId = messageItem.messageId,
                            ownerData = null,
                            time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timeStamp = messageItem.timestamp,
                            owner = OwnerData(
                                type = OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId
                            ),
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = leftIconColor,
                            deliveryStatusIconData = null,
                            retryData = null,
                            deleteData = null,
                            ziaTextData = null,
                            metadata = null,
                            metaIcon = IconData(code = "E880"),
                            expandCollapseIcon = null,
                            ziaMeta = ZiaBaseMetaData(
                                ttl = data?.ttl ?: 0,
                                associatedParentId = data?.associatedParentMessageId,
                                isPrimary = data?.isPrimaryMessage ?: false,
                                ziaOptionData = data?.ziaOptionData
                            ),
                            isDoubleTick = isBlueTickEnabled,
                            bgColor = bgColor,
                            backgroundBorderColor = borderColor,
                            borderEnabled = !isTimeStampEnabled && !isNewUi
                        )
                    }
                    JOURNEY_RESPONSE -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            JourneyResponseMessageQueueData::class.java,
                            messageItem.message
                        )
                        // The form data is wrapped in a single-item list for the curator. A
                        // missing form data gives null input.
                        val curatedItems = SnippetCurator.curateItems(
                            formDataList = data?.formData?.let { listOf(it) }
                        )
                        // A journey response that yields no snippet elements would render an empty
                        // bubble, so the entry is skipped.
                        if (curatedItems.isEmpty()) {
                            return@forEach
                        }
                        JourneyResponseMessageBubbleData(
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusIconData = null,
                            ziaMeta = ZiaBaseMetaData(
                                ttl = 0,
                                associatedParentId = data?.associatedParentMessageId,
                                isPrimary = false,
                                ziaOptionData = ""
                            ),
                            metaIcon = IconData(code = "E880"),
                            deleteData = null,
                            retryData = null,
                            englishMeaningData = null,
                            deliveryStatusColor = leftIconColor,
                            expandCollapseIcon = null,
                            translateData = null,
                            borderEnabled = !isTimeStampEnabled && !isNewUi,
                            isDoubleTick = isBlueTickEnabled,
                            isNewUi = isNewUi,
                            ownerNameTextData = null,
                            ownerData = OwnerData(
                                type = if (data?.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId,
                                nameTextData = TextData(text = messageItem.clientName),
                                image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                            ),
                            messageId = messageItem.messageId,
                            time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timeStamp = messageItem.timestamp,
                            elements = curatedItems,
                            chatSnippetGridViewData = data?.formData,
                            apiCallActionData = data?.apiCallActionData,
                            payloadArgs = data?.payloadArgs,
                            snippetConfig = BaseChatSnippetBubbleConfig(
                                spacingConfigData = data?.formData?.bubbleConfig?.spacingConfig,
                                border = data?.formData?.bubbleConfig?.border
                            )
                        )
                    }
                    EMAIL_MESSAGE -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            EmailMessagesQueueData::class.java,
                            messageItem.message
                        )
                        // The email attachments are taken from the parsed payload. A null payload
                        // is still passed to buildMediaList.
                        val fileItems = buildMediaList(data)
                        AttachmentBubbleData(
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusIconData = null,
                            ziaMeta = if (data?.associatedParentMessageId?.isNotEmpty() == true) ZiaBaseMetaData(
                                ttl = data.ttl ?: 0,
                                associatedParentId = data.associatedParentMessageId,
                                isPrimary = false,
                                ziaOptionData = ""
                            ) else null,
                            metaIcon = IconData(code = "E880"),
                            deleteData = null,
                            retryData = null,
                            englishMeaningData = null,
                            messageId = messageItem.messageId,
                            deliveryStatusColor = leftIconColor,
                            translateData = null,
                            time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timeStamp = messageItem.timestamp,
                            emailItems = fileItems,
                            shouldShowBackground = !isNewUi,
                            metaData = null,
                            isEditable = (data?.caption?.length ?: 0) <= 512,
                            caption = TextData(
                                text = data?.caption ?: "",
                                color = textColor,
                                minLines = 1,
                                lines = 2
                            ),
                            spannableLinkColor = linkColor,
                            bgColor = bgColor,
                            ownerData = OwnerData(
                                type = if (data?.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId,
                                nameTextData = TextData(text = messageItem.clientName),
                                image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                            ),
                            backgroundBorderColor = borderColor,
                            borderEnabled = !isTimeStampEnabled && !isNewUi,
                            isDoubleTick = isBlueTickEnabled,
                            isNewUi = isNewUi,
                            ownerNameTextData = if (isNewUi) ownerNameTextData else null
                        )
                    }
                    LOCATION -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            LocationMessageQueueData::class.java,
                            messageItem.message
                        )
                        // A location is shown as an image bubble of the map image URL, marked
                        // LOCATION so it is not treated as an upload. A missing URL becomes an
                        // empty path.
                        ImageBubbleData(
                            image = ImageData(data?.imageUrl ?: ""),
                            imageNetworkState = ImageNetworkState.LOCATION,
                            caption = TextData(
                                text = data?.caption,
                                color = textColor,
                                minLines = 1,
                                lines = 2
                            ),
                            spannableLinkColor = linkColor,
                            isEditable = (data?.caption?.length
                                ?: 0) <= 512,
                            messageId = messageItem.messageId,
                            ownerData = null,
                            time = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timeStamp = messageItem.timestamp,
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = leftIconColor,
                            deliveryStatusIconData = null,
                            retryData = null,
                            deleteData = null,
                            metadata = null,
                            ziaMeta = if (data?.associatedParentMessageId?.isNotEmpty() == true) ZiaBaseMetaData(
                                ttl = data.ttl ?: 0,
                                associatedParentId = data.associatedParentMessageId,
                                isPrimary = false,
                                ziaOptionData = ""
                            ) else null,
                            owner = OwnerData(
                                type = if (data?.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId,
                                nameTextData = TextData(text = messageItem.clientName),
                                image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                            ),
                            locationLatitude = data?.latitude,
                            locationLongitude = data?.longitude,
                            metaIcon = IconData(code = "E880"),
                            expandCollapseIcon = null,
                            caption_english = null,
                            translateData = null,
                            bgColor = bgColor,
                            localMediaType = LocalMediaType.IMAGE,
                            isProcessed = false,
                            backgroundBorderColor = borderColor,
                            borderEnabled = !isTimeStampEnabled && !isNewUi,
                            isDoubleTick = isBlueTickEnabled,
                            isNewUi = isNewUi,
                            ownerNameTextData = if (isNewUi) ownerNameTextData else null
                        )
                    }
                    else -> null
                }
            }
            // Messages whose type is unknown, whose media content type is unrecognised, or whose
            // payload yields null bubble data are dropped here without being added to the repo.
            // The counter only grows when addMessageItem returns a non-null result, so a message
            // the repo refuses is not counted.
            if (chatCollectionData != null) {
                repo.addMessageItem(MessageSectionItem(chatCollectionData))?.let { n++ }
            }
        }
        // The first value is how many of the given failed messages the repo accepted. The second
        // value comes from collectChatItems after all the additions, so it covers every item in
        // the repo and not only the ones mapped in this call.
        return Pair(n, collectChatItems())
    }



    /**
     * These values are matched exactly against the stored message_type. Any other string produces
     * no bubble.
     */
    companion object {
        private const val TEXT = "text_message"
        private const val MEDIA = "media_message"
        private const val LOCATION = "location"
        private const val ZIA = "zia_message"
        private const val JOURNEY_RESPONSE = "journey_response_message"
        private const val EMAIL_MESSAGE = "email_message"
    }
}
