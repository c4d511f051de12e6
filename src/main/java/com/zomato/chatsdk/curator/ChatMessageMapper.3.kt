package com.zomato.chatsdk.curator

import android.text.Html
import android.text.Spanned

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.DataMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageData
import com.zomato.chatsdk.chatcorekit.network.response.EmailMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData
import com.zomato.chatsdk.chatcorekit.network.response.InteractiveJourneyMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SeparatorMessageData
import com.zomato.chatsdk.chatcorekit.network.response.SnippetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotQuestionResponse
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.BaseReactionData
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.data.SnippetMessageData
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaGenericInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildContent
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildOptions
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.utils.helpers.HtmlImageException
import com.zomato.chatsdk.utils.helpers.HtmlTagException
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils

/**
 * Maps server `MessageBody` objects into `MessageSectionItem`s for the chat window. Each content
 * type gets its own bubble data class. The constructor is private, so instances come only from
 * inside this class or its companion.
 */
class ChatMessageMapper private constructor(@JvmField val repo: ChatSDKMainActivityRepo) {

    /**
     * Returns null when any of client id, sender id, message id or timestamp is missing. It also
     * returns null for content it cannot map, which includes bot cards or questions whose media is
     * neither image nor video. Only the final fall-through path records a tracking event, so the
     * early `return null` branches inside the `when` stay silent.
     */
    fun toSectionItem(messageBody: MessageBody): MessageSectionItem? {
        // This is computed from the raw sender info before the null check. It only compares the
        // ids and does not rely on them being present.
        val isMyMessage =
            ChatMediaUtils.isSameUserSession(messageBody?.senderInfo?.senderClientId, messageBody?.senderInfo?.senderId)

        val clientId = messageBody.senderInfo?.senderClientId
        val senderId = messageBody.senderInfo?.senderId
        val messageId = messageBody.messageId
        val timestamp = messageBody.timestamp
        // All four fields are required by every bubble type below, as ids, owner data and
        // timestamps. A message lacking any of them is dropped rather than shown half-built.
        if (clientId == null || senderId == null || messageId == null || timestamp == null) {
            return null
        }

        // This one `OwnerData` instance is shared by most bubble branches, and several branches
        // overwrite `ownerName` on it when the chat_v2 template is active.
        val ownerData =
            OwnerData(
                type = if (isMyMessage) {
                    OwnerType.SENDER
                } else {
                    OwnerType.RECEIVER
                },
                clientId = clientId.toInt(),
                ownerId = senderId,
                ownerPictureType = messageBody?.senderInfo?.senderInfoId,
                ownerPicture = messageBody?.senderInfo?.senderImage,
                ownerDesignation = messageBody?.senderInfo?.designation,
                ownerName = if (isMyMessage) {
                    messageBody?.senderInfo?.headerText?.text?.takeIf { it.isNotEmpty() }?.let {
                        TextData(
                            text = messageBody?.senderInfo?.headerText?.text,
                            color = MessageColorUtils.getOutgoingUsernameColor(),
                        )
                    }
                } else {
                    TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = MessageColorUtils.getIncomingUsernameColor()
                    )
                },
            )

        // Only outgoing messages get a delivery status. The server string wins when present:
        // "awaiting" is shown as FAILED, "read" as READ, and any other value, including an empty
        // one, as DELIVERED.
        val status = if (isMyMessage) {
            messageBody.deliveryStatus?.let {
                when (it) {
                    "awaiting" -> DeliveryStatus.FAILED
                    "read" -> DeliveryStatus.READ
                    else -> DeliveryStatus.DELIVERED
                }
            } ?: run {
                if (messageBody.isReadByAll == true) {
                    DeliveryStatus.READ
                }
                else {
                    DeliveryStatus.DELIVERED
                }
            }
        } else {
            null // No status for received messages
        }

        // Status is null for incoming messages, so the color helper is called with null in that
        // case.
        val readStateIconColorData = MessageColorUtils.getStatusIconColor(status)

        // The unread indicator applies to incoming messages only and depends on whether a user in
        // `readUsers` matches. Outgoing messages pass null rather than false.
        val showUnreadIndicator = if (isMyMessage) {
            null // No unread indicator for sent messages
        } else {
            hasMatchingUser(messageBody.events?.readUsers)
        }

        // The parent message is mapped with this same method, so a reply chain recurses once per
        // ancestor. A reply preview is built only when the parent maps to a `BaseBubbleData`. A
        // parent that maps to null or to a non-bubble type, such as a snippet, yields no reply.
        val reply = messageBody.parentMessage?.let {
            (toSectionItem(it)?.chatCollectionData as? BaseBubbleData)?.let { bubble -> buildReply(bubble, isMyMessage) }
        }

        // The time label uses the owner side so sent and received bubbles can be formatted
        // differently. `timestamp` is known non-null here because of the earlier guard.
        val timerText = ChatUiDataMapper.buildMessageTimeText(
            type = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            },
            timestamp = timestamp.toLong(),
        )

        // Colors sent in `bubbleProperties` override the themed defaults. Only a null server value
        // falls back to the sender or receiver color.
        val bgColor = messageBody?.bubbleProperties?.backgroundColor ?: MessageColorUtils.getBgColor(
            type = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )
        val borderColor = messageBody?.bubbleProperties?.borderColor ?: MessageColorUtils.getBorderColor(
            type = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )

        val fontColorData = MessageColorUtils.getTextColor(
            type = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )
        val linksColor = MessageColorUtils.getLinkAttributesColor(
            type = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )
        // Reaction icons are passed through as given. A null list still produces a
        // `BaseReactionData` wrapper.
        val baseRepliesData = BaseReactionData(messageBody?.reactionIconData?.reactionIcons)

        // Blue ticks are shown unless the config explicitly disables them. A missing config or a
        // null flag counts as enabled.
        val showBlueTick =
            ChatSdkSettings.chatWindowConfig?.blueTickDisplayEnabled != false
        // Timestamps are hidden only when the config says false explicitly. A null config keeps
        // them visible.
        val hideTimestamp = ChatSdkSettings.chatWindowConfig?.timestampDisplayEnabled == false
        // The chat_v2 template is selected only by this exact string. Any other or missing value
        // uses the default layout.
        val isChatV2 = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"


        // Each branch returns directly. Falling out of the `when` means the content type was
        // unknown, or a bot card or question could not be built.
        when (val data = messageBody?.content?.data) {
            is TextMessageData -> {
                // The trailing 1 and 2 are passed positionally to `TextData`, after eleven null
                // arguments. The same argument shape repeats for every caption below, so a change
                // to the `TextData` parameter order affects all of them.
                val bubbleText = TextData(
                    data.content, fontColorData, null, null, null, null, null, null, null, null, null, null, null,
                    1, 2
                )
                // In chat_v2 the name always comes from `senderName` and is colored by side. This
                // replaces the header-text logic used above, so outgoing bubbles also get a name.
                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }
                val bubbleData =
                    TextBubbleData(
                        bubbleText = bubbleText,
                        linkColor = linksColor,
                        isReadReceiptVisible = (data.content?.length ?: 0) <= 512,
                        id = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        messageTimestampText = timerText,
                        sessionTimestamp = timestamp.toLong(),
                        ownerData = ownerData,
                        replyData = reply,
                        deliveryAndReadStatus = status,
                        stateIconColour = readStateIconColorData,
                        baseReactionData = baseRepliesData,
                        showUnreadIndicator = showUnreadIndicator,
                        bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        leftMediaData = messageBody?.bubbleProperties?.leftIcon,
                        bubbleStartExtraPopupIconData = messageBody?.leftIconPopUp,
                        bgColor = bgColor,
                        shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                        displayBlueTick = showBlueTick,
                        isChatV2 = isChatV2,
                        usernameInline = if (isChatV2) {
                            messageBody.senderInfo?.headerText
                        } else {
                            null
                        },
                        borderColor = borderColor,
                    )
                return MessageSectionItem(bubbleData)
            }

            is ImageMessageData -> {
                // A missing URL becomes an empty string because `ImageData` needs a non-null url.
                // The server key doubles as the image group id used for local media lookup.
                val imageData = data.let { imageMessageData ->
                    ImageData(
                        url = imageMessageData.url ?: "",
                        width = imageMessageData.width,
                        height = imageMessageData.height,
                        imageGroupId = imageMessageData.key,
                    )
                }

                // Images start as `TO_BE_DOWNLOADED`. Whether they fetch on their own depends on
                // the global auto-download setting.
                val autoDownload =
                    ChatSdkSettings.isImageFlowAutoDownloadEnabled

                val caption =
                    TextData(
                        data.caption, fontColorData, null, null, null, null, null, null, null, null, null, null,
                        null, 1, 2
                    )

                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }

                val bubbleData = ImageBubbleData(
                    imageData = imageData,
                    networkState = ImageNetworkState.TO_BE_DOWNLOADED,
                    autoDownload = autoDownload,
                    caption = caption,
                    linkColor = linksColor,
                    isReadReceiptVisible = (data.caption?.length ?: 0) <= 512,
                    id = messageId,
                    internalMessageId = messageBody?.internalMessageId,
                    messageTimestampText = timerText,
                    sessionTimestamp = timestamp.toLong(),
                    ownerData = ownerData,
                    replyData = reply,
                    deliveryAndReadStatus = status,
                    stateIconColour = readStateIconColorData,
                    baseReactionData = baseRepliesData,
                    mediaMetaData = null,
                    showUnreadIndicator = showUnreadIndicator,
                    leftMediaData = messageBody?.bubbleProperties?.leftIcon,
                    bubbleStartExtraPopupIconData = messageBody?.leftIconPopUp,
                    bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                    bgColor = bgColor,
                    localMediaGroupId = data.key,
                    localMediaType = LocalMediaType.IMAGE,
                    displayBlueTick = showBlueTick,
                    shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                    isChatV2 = isChatV2,
                    usernameInline = if (isChatV2) {
                        messageBody.senderInfo?.headerText
                    } else {
                        null
                    },
                    borderColor = borderColor,
                )
                return MessageSectionItem(bubbleData)
            }

            is EmailMessageData -> {
                // Each email attachment is grouped under the message's internal id. The type match
                // ignores case, so "pdf" and "PDF" both map to PDF, and any unknown or null type
                // becomes `DOCUMENT`.
                val attachments = arrayListOf<ChatGenericMediaData>()
                data.items?.forEach {
                    attachments.add(
                        ChatGenericMediaData(
                            mediaGroupId = messageBody.internalMessageId.toString(),
                            mediaType = when (it.type?.uppercase()) {
                                "PDF" -> MediaType.PDF
                                "IMAGE" -> MediaType.IMAGE
                                "VIDEO" -> MediaType.VIDEO
                                else -> MediaType.DOCUMENT
                            },
                            defaultImageResId = ChatSdkSettings.docAttachmentConfig.bubbleImage,
                            thumbnailEnabled = true,
                            mediaName = it.fileName,
                            isThumbnail = false,
                            mediaUrl = it.url ?: "",
                            mediaId = it.key,
                            mediaMetaData = MediaMetaData(
                                duration = it.videoAttributes?.duration
                            )
                        )
                    )
                }
                // This is true only when the content type mentions text/html. A null content type
                // gives false.
                val dataHTML =
                    data.contentType?.contains("text/html")?.takeIf { it } == true
                var spanned: Spanned? = null
                if (dataHTML) {
                    // Parsing uses the SDK's image and tag handlers for embedded media.
                    try {
                        spanned = Html.fromHtml(
                            data.htmlString,
                            Html.FROM_HTML_MODE_COMPACT,
                            ChatMediaUtils.fileHelper,
                            ChatMediaUtils.videoHelper
                        )
                    } catch (e: Exception) {
                        // `HtmlImageException` and `HtmlTagException` are expected from those
                        // handlers and are not reported. Any other failure is reported. In every
                        // failure case `spanned` stays null and the bubble falls back to
                        // `htmlData` or the plain message.
                        if (e !is HtmlImageException && e !is HtmlTagException) {
                            ChatEventTracker.reportThrowable(e)
                        }
                    }
                }

                // This recomputes the template check from settings, with the same result as the
                // outer `isChatV2`.
                val isChatV2 = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
                val formattedData = if (dataHTML) spanned else null
                val htmlData = if (dataHTML) data.htmlString else null
                // The line limit comes from settings and applies to the collapsed email view.
                val maxLines = ChatSdkSettings.getMaxLines()
                // Raw text is used as the fallback only for text/plain content. Any other type
                // gets an empty `TextData`.
                val fallbackMessage =
                    if (data.contentType?.contains("text/plain") == true) TextData(
                        data.htmlString, fontColorData, null, null, null, null, null, null, null, null, null, null,
                        null, 1, 2
                    ) else TextData(text = null)

                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }

                val bubbleData =
                    WebViewBubbleData(
                        attachments = attachments,
                        formattedData = formattedData,
                        htmlData = htmlData,
                        maxLines = maxLines,
                        fallBackMessage = fallbackMessage,
                        linkColor = linksColor,
                        isReadReceiptVisible = (data.htmlString?.length
                            ?: 0) <= 512,
                        id = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        messageTimestampText = timerText,
                        sessionTimestamp = timestamp.toLong(),
                        ownerData = ownerData,
                        replyData = reply,
                        deliveryAndReadStatus = status,
                        stateIconColour = readStateIconColorData,
                        baseReactionData = baseRepliesData,
                        showUnreadIndicator = showUnreadIndicator,
                        leftMediaData = messageBody?.bubbleProperties?.leftIcon,
                        bubbleStartExtraPopupIconData = messageBody?.leftIconPopUp,
                        bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bgColor = bgColor,
                        isCollapsible = !isChatV2,
                        displayBlueTick = showBlueTick,
                        shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                        isChatV2 = isChatV2,
                        usernameInline = if (isChatV2) {
                            messageBody.senderInfo?.headerText
                        } else {
                            null
                        },
                        borderColor = borderColor,
                    )
                return MessageSectionItem(bubbleData)
            }

            is VideoMessageData -> {
                // Videos reuse `ImageBubbleData`. The thumbnail comes from the video URL and size,
                // and the duration goes in `mediaMetaData` to tell it apart from a still image.
                val imageData = data.let { imageMessageData ->
                    ImageData(
                        url = imageMessageData.url ?: "",
                        width = imageMessageData.width,
                        height = imageMessageData.height,
                        imageGroupId = imageMessageData.key,
                    )
                }

                val autoDownload =
                    ChatSdkSettings.isImageFlowAutoDownloadEnabled

                val caption =
                    TextData(
                        data.caption, fontColorData, null, null, null, null, null, null, null, null, null, null,
                        null, 1, 2
                    )

                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }

                val bubbleData = ImageBubbleData(
                    imageData = imageData,
                    networkState = ImageNetworkState.TO_BE_DOWNLOADED,
                    autoDownload = autoDownload,
                    caption = caption,
                    linkColor = linksColor,
                    isReadReceiptVisible = (data.caption?.length ?: 0) <= 512,
                    id = messageId,
                    internalMessageId = messageBody?.internalMessageId,
                    messageTimestampText = timerText,
                    sessionTimestamp = timestamp.toLong(),
                    ownerData = ownerData,
                    replyData = reply,
                    deliveryAndReadStatus = status,
                    stateIconColour = readStateIconColorData,
                    baseReactionData = baseRepliesData,
                    showUnreadIndicator = showUnreadIndicator,
                    mediaMetaData = MediaMetaData(
                        duration = data.videoAttributes?.duration
                    ),
                    leftMediaData = messageBody?.bubbleProperties?.leftIcon,
                    bubbleStartExtraPopupIconData = messageBody?.leftIconPopUp,
                    bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                    bgColor = bgColor,
                    localMediaGroupId = data.key,
                    localMediaType = LocalMediaType.VIDEO,
                    displayBlueTick = showBlueTick,
                    shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                    isChatV2 = isChatV2,
                    usernameInline = if (isChatV2) {
                        messageBody.senderInfo?.headerText
                    } else {
                        null
                    },
                    borderColor = borderColor,
                )
                return MessageSectionItem(bubbleData)
            }

            is AudioMessageData -> {
                // Only the duration is carried as metadata. A missing duration stays null.
                val imageData = MediaMetaData(
                    duration = data.audioAttributes?.duration
                )

                val caption =
                    TextData(
                        data.caption, fontColorData, null, null, null, null, null, null, null, null, null, null,
                        null, 1, 2
                    )

                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }

                val bubbleData =
                    AudioBubbleData(
                        mediaMetaData = imageData,
                        audioSrc = data.url ?: "",
                        caption = caption,
                        linkColor = linksColor,
                        isReadReceiptVisible = (data.caption?.length
                            ?: 0) <= 512,
                        baseReactionData = baseRepliesData,
                        showUnreadIndicator = showUnreadIndicator,
                        id = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        ownerData = ownerData,
                        messageTimestampText = timerText,
                        sessionTimestamp = timestamp.toLong(),
                        replyData = reply,
                        deliveryAndReadStatus = status,
                        stateIconColour = readStateIconColorData,
                        leftMediaData = messageBody?.bubbleProperties?.leftIcon,
                        bubbleStartExtraPopupIconData = messageBody?.leftIconPopUp,
                        bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bgColor = bgColor,
                        localMediaGroupId = data.key,
                        controlsColor = MessageColorUtils.controlsColor(
                            type = if (isMyMessage) {
                                OwnerType.SENDER
                            } else {
                                OwnerType.RECEIVER
                            }
                        ),
                        displayBlueTick = showBlueTick,
                        shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                        isChatV2 = isChatV2,
                        usernameInline = if (isChatV2) {
                            messageBody.senderInfo?.headerText
                        } else {
                            null
                        },
                        borderColor = borderColor,
                    )
                return MessageSectionItem(bubbleData)
            }

            is DocumentMessageData -> {
                val caption = TextData(
                    data.caption, fontColorData, null, null, null, null, null, null, null, null, null, null, null,
                    1, 2
                )
                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }
                val bubbleData =
                    DocBubbleData(
                        docUrl = data.url ?: "",
                        caption = caption,
                        linkColor = linksColor,
                        isReadReceiptVisible = (data.caption?.length ?: 0) <= 512,
                        baseReactionData = baseRepliesData,
                        showUnreadIndicator = showUnreadIndicator,
                        id = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        ownerData = ownerData,
                        messageTimestampText = timerText,
                        sessionTimestamp = timestamp.toLong(),
                        replyData = reply,
                        deliveryAndReadStatus = status,
                        stateIconColour = readStateIconColorData,
                        leftMediaData = messageBody?.bubbleProperties?.leftIcon,
                        bubbleStartExtraPopupIconData = messageBody?.leftIconPopUp,
                        bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bgColor = bgColor,
                        localMediaGroupId = data.key,
                        controlsColor = ChatUiKit.getAccentColor(),
                        defaultImageResId = ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
                        fileName = TextData(
                            data.documentAttributes?.displayFileName
                                ?: ResourceUtils.getString(R.string.chat_sdk_doc),
                            fontColorData, null, null, null, null, null, null, null, null, null, null, null, 1, 2
                        ),
                        mediaMetaData = MediaMetaData(
                            size = data.metadata?.size
                        ),
                        displayBlueTick = showBlueTick,
                        shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                        isChatV2 = isChatV2,
                        usernameInline = if (isChatV2) {
                            messageBody.senderInfo?.headerText
                        } else {
                            null
                        },
                        borderColor = borderColor,
                    )
                return MessageSectionItem(bubbleData)
            }

            is UnSupportedBubbleType -> {
                val unsupportedColor = MessageColorUtils.unsupportedTextColor(
                    type = if (isMyMessage) {
                        OwnerType.SENDER
                    } else {
                        OwnerType.RECEIVER
                    }
                )
                val messageText = TextData(
                    ResourceUtils.getString(R.string.chat_sdk_un_supported_message_text),
                    unsupportedColor, null, null, null, null, null, null, null, null, null, null, null, 1, 2
                )

                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }

                val bubbleData =
                    TextBubbleData(
                        bubbleText = messageText,
                        linkColor = linksColor,
                        isReadReceiptVisible = true,
                        id = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        messageTimestampText = timerText,
                        sessionTimestamp = timestamp.toLong(),
                        ownerData = ownerData,
                        replyData = reply,
                        deliveryAndReadStatus = status,
                        stateIconColour = readStateIconColorData,
                        baseReactionData = baseRepliesData,
                        showUnreadIndicator = showUnreadIndicator,
                        bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        leftIcon =
                        IconData(
                            code = "E880",
                            color = unsupportedColor,
                        ),
                        bgColor = bgColor,
                        shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                        borderColor = borderColor,
                        displayBlueTick = showBlueTick,
                        isChatV2 = isChatV2,
                        usernameInline = if (isChatV2) {
                            messageBody.senderInfo?.headerText
                        } else {
                            null
                        },
                    )
                return MessageSectionItem(bubbleData)
            }

            is SystemMessageTextData -> {
                // System messages have no reply, status, reactions or name. Their owner data is
                // built fresh with `ownerName` null, so chat_v2 name changes do not apply.
                val messageText =
                    TextData(
                        data.content, MessageColorUtils.getSystemMessageTextColor(), null, null, null, null, null,
                        null, null, null, null, null, null, 1, 2
                    )
                val bubbleData =
                    SystemMessageType1Data(
                        text = messageText,
                        linkColor = MessageColorUtils.getSystemMessageLinksColor(),
                        id = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        ownerData = OwnerData(
                            type = if (isMyMessage) {
                                OwnerType.SENDER
                            } else {
                                OwnerType.RECEIVER
                            },
                            clientId = clientId.toInt(),
                            ownerId = senderId,
                            ownerPictureType = messageBody.senderInfo?.senderInfoId,
                            ownerName = null,
                        ),
                        sessionTimestamp = timestamp.toLong(),
                        showUnreadIndicator = showUnreadIndicator,
                        bgColor = ChatSdkSettings.colorConfig?.messaging?.systemMessage?.bgColor,
                    )
                return MessageSectionItem(bubbleData)
            }

            is SeparatorMessageData -> {
                // An empty or null content falls back to the session timestamp, formatted as a
                // date. If both are absent, the separator text is null.
                val messageText =
                    TextData(
                        if (data.content.isNullOrEmpty())
                            data.sessionTimeStamp?.let {
                                ChatDateFormatUtils.formatChatTimestamp(it) }
                        else
                            data.content,
                        null, null, null, null, null, null, null, null, null, null, null, null, 1, 2
                    )

                val bubbleData = SeparatorMessageType1Data(
                    text = messageText,
                    id = messageId,
                    ownerData = OwnerData(
                        type = if (isMyMessage) {
                            OwnerType.SENDER
                        } else {
                            OwnerType.RECEIVER
                        },
                        clientId = clientId.toInt(),
                        ownerId = senderId,
                        ownerPictureType = messageBody.senderInfo?.senderInfoId,
                        ownerName = null,
                    ),
                    internalMessageId = messageBody.internalMessageId,
                    sessionTimestamp = timestamp.toLong(),
                    showUnreadIndicator = showUnreadIndicator,
                    bgColor = ChatSdkSettings.colorConfig?.messaging?.systemMessage?.bgColor,
                    )
                return MessageSectionItem(bubbleData)
            }

            is ZiaBotCardResponse -> {
                // A card is built only when both header and segments are present. Otherwise
                // control falls through to the decode-failure event.
                val header = data.header
                val segments = data.segments
                if (header != null && segments != null) {
                    if (data.media == null) {
                        // This sets the text color on the header object from the response itself.
                        // The response is changed in place.
                        header.color = fontColorData
                        val bubbleData = ZiaBaseChatBubbleData(
                            contentTexts = listOf(
                                ZiaLabelText(null, header),
                            ),
                            alphaSecondaryCTAs = null,
                            interactiveChildContentData = ZiaInteractiveChildOptions(
                                isInteractive = true,
                                zIACardItems = segments.map {
                                    // Card segments are not individually selectable, so each uses
                                    // -1 and "-1" as its id and value id, with empty labels. Only
                                    // the interactive type built from the segment varies.
                                    ZiaInteractiveChildData(
                                        interactiveType = buildCardInteractive(it),
                                        id = -1,
                                        valueId = "-1",
                                        interactiveChildContent = ZiaInteractiveChildContent(
                                            labels = listOf(),
                                        ),
                                        actionV2 = null,
                                    )
                                },
                            ),
                            ttl = 0,
                            id = messageId,
                            internalMessageId = messageBody?.internalMessageId,
                            ownerData = ownerData,
                            messageTimestampText = timerText,
                            sessionTimestamp = timestamp.toLong(),
                            baseReactionData = baseRepliesData,
                            bgColor = bgColor,
                            shouldWrapContent = !hideTimestamp && !isChatV2,
                            displayBlueTick = showBlueTick,
                            borderColor = borderColor,
                        )
                        return MessageSectionItem(bubbleData)
                    } else {
                        // Only image and video media are supported on cards. Other media types
                        // leave this branch without returning, which ends in the tracking event
                        // and null.
                        val media = data.media?.mediaContent
                        if (media is ImageMessageData) {
                            header.color = fontColorData
                            val bubbleData = ZiaImageChatBubbleData(
                                contentTexts = listOf(
                                    ZiaLabelText(null, header),
                                ),
                                alphaSecondaryCTAs = null,
                                interactiveChildContentData = ZiaInteractiveChildOptions(
                                    isInteractive = true,
                                    zIACardItems = segments.map {
                                        ZiaInteractiveChildData(
                                            interactiveType = buildCardInteractive(it),
                                            id = -1,
                                            valueId = "-1",
                                            interactiveChildContent = ZiaInteractiveChildContent(
                                                labels = listOf(),
                                            ),
                                            actionV2 = null,
                                        )
                                    },
                                ),
                                ttl = 0,
                                id = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                ownerData = ownerData,
                                messageTimestampText = timerText,
                                sessionTimestamp = timestamp.toLong(),
                                baseReactionData = baseRepliesData,
                                bgColor = bgColor,
                                imageData = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    imageGroupId = media.key,
                                ),
                                networkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                localMediaGroupId = media.key,
                                localMediaType = LocalMediaType.IMAGE,
                                autoDownload = ChatSdkSettings.isImageFlowAutoDownloadEnabled,
                                mediaMetaData = null,
                                shouldWrapContent = !hideTimestamp && !isChatV2,
                                displayBlueTick = showBlueTick,
                                borderColor = borderColor,
                            )
                            return MessageSectionItem(bubbleData)
                        } else if (media is VideoMessageData) {
                            header.color = fontColorData
                            val bubbleData = ZiaImageChatBubbleData(
                                contentTexts = listOf(
                                    ZiaLabelText(null, header),
                                ),
                                alphaSecondaryCTAs = null,
                                interactiveChildContentData = ZiaInteractiveChildOptions(
                                    isInteractive = true,
                                    zIACardItems = segments.map {
                                        ZiaInteractiveChildData(
                                            interactiveType = buildCardInteractive(it),
                                            id = -1,
                                            valueId = "-1",
                                            interactiveChildContent = ZiaInteractiveChildContent(
                                                labels = listOf(),
                                            ),
                                            actionV2 = null,
                                        )
                                    },
                                ),
                                ttl = 0,
                                id = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                ownerData = ownerData,
                                messageTimestampText = timerText,
                                sessionTimestamp = timestamp.toLong(),
                                baseReactionData = baseRepliesData,
                                bgColor = bgColor,
                                imageData = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    imageGroupId = media.key,
                                ),
                                mediaMetaData = MediaMetaData(
                                    duration = media.videoAttributes?.duration
                                ),
                                networkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                localMediaGroupId = media.key,
                                localMediaType = LocalMediaType.VIDEO,
                                autoDownload = ChatSdkSettings.isImageFlowAutoDownloadEnabled,
                                shouldWrapContent = !hideTimestamp && !isChatV2,
                                displayBlueTick = showBlueTick,
                                borderColor = borderColor,
                            )
                            return MessageSectionItem(bubbleData)
                        }
                    }
                }
            }

            is ZiaBotQuestionResponse -> {
                val view = data.view
                val ttl = data.ttl
                val contentLabels = data.view?.content?.labels
                // View, ttl and content labels are all required. A question missing any of them is
                // treated as undecodable.
                if (view != null && ttl != null && contentLabels != null) {
                    // Options are interactive only when `optionInfo.view` is exactly "visible" and
                    // at least one option exists.
                    val optionsVisible =
                        (data.view?.content?.optionInfo?.view == "visible"
                                && !data.view?.content?.optionInfo?.options.isNullOrEmpty())

                    // Options without an id or value id are skipped, so the list can be shorter
                    // than the server's. A null options list gives an empty list.
                    val interactiveChildData =
                        data.view?.content?.optionInfo?.options?.mapNotNull { option ->
                            val id = option.id
                            val valueId = option.valueId
                            if (id != null && valueId != null) {
                                ZiaInteractiveChildData(
                                    interactiveType = buildInteractiveType(option),
                                    id = id.toLong(),
                                    valueId = valueId,
                                    actionV2 = option.content?.action,
                                    secondaryClickActions = option.content?.secondaryClickActions,
                                    interactiveChildContent = ZiaInteractiveChildContent(
                                        labels = option.content?.labels?.map { ZiaLabelText(null, it) }
                                            ?: listOf(),
                                        items =
                                            SnippetCurator.curateItems(
                                                option.content?.items
                                            ),
                                    ),
                                    buttons = option.content?.buttons?.mapNotNull { it.buttonData },
                                )
                            } else null
                        } ?: listOf()

                    if (data.media == null) {
                        val bubbleData = ZiaBaseChatBubbleData(
                            contentTexts = contentLabels.map {
                                // Like the card header, each label's color is overwritten on the
                                // response object before wrapping.
                                it.color = fontColorData
                                ZiaLabelText(null, it)
                            },
                            alphaSecondaryCTAs =
                            data.view?.content?.buttons?.mapNotNull {
                                it.buttonData
                            },
                            interactiveChildContentData = ZiaInteractiveChildOptions(
                                isInteractive = optionsVisible,
                                zIACardItems = interactiveChildData,
                            ),
                            ttl = ttl.toLong(),
                            questionType = view.type,
                            id = messageId,
                            internalMessageId = messageBody?.internalMessageId,
                            ownerData = ownerData,
                            messageTimestampText = timerText,
                            sessionTimestamp = timestamp.toLong(),
                            baseReactionData = baseRepliesData,
                            bgColor = bgColor,
                            shouldWrapContent = !hideTimestamp && !isChatV2,
                            displayBlueTick = showBlueTick,
                            borderColor = borderColor,
                            )
                        return MessageSectionItem(bubbleData)
                    } else {
                        // Question media follows the same rule as cards: only image and video are
                        // built. Any other media falls through to the tracking event.
                        val media = data.media?.mediaContent
                        if (media is ImageMessageData) {
                            val bubbleData = ZiaImageChatBubbleData(
                                contentTexts = contentLabels.map {
                                    it.color = fontColorData
                                    ZiaLabelText(null, it)
                                },
                                alphaSecondaryCTAs =
                                data.view?.content?.buttons?.mapNotNull {
                                    it.buttonData
                                },
                                interactiveChildContentData = ZiaInteractiveChildOptions(
                                    isInteractive = optionsVisible,
                                    zIACardItems = interactiveChildData,
                                ),
                                ttl = ttl.toLong(),
                                questionType = view.type,
                                id = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                ownerData = ownerData,
                                messageTimestampText = timerText,
                                sessionTimestamp = timestamp.toLong(),
                                baseReactionData = baseRepliesData,
                                bgColor = bgColor,
                                imageData = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    imageGroupId = media.key,
                                ),
                                networkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                localMediaGroupId = media.key,
                                localMediaType = LocalMediaType.IMAGE,
                                autoDownload = ChatSdkSettings.isImageFlowAutoDownloadEnabled,
                                mediaMetaData = null,
                                shouldWrapContent = !hideTimestamp && !isChatV2,
                                displayBlueTick = showBlueTick,
                                borderColor = borderColor,
                            )
                            return MessageSectionItem(bubbleData)
                        } else if (media is VideoMessageData) {
                            val bubbleData = ZiaImageChatBubbleData(
                                contentTexts = contentLabels.map {
                                    it.color = fontColorData
                                    ZiaLabelText(null, it)
                                },
                                alphaSecondaryCTAs =
                                data.view?.content?.buttons?.mapNotNull {
                                    it.buttonData
                                },
                                interactiveChildContentData = ZiaInteractiveChildOptions(
                                    isInteractive = optionsVisible,
                                    zIACardItems = interactiveChildData,
                                ),
                                ttl = ttl.toLong(),
                                questionType = view.type,
                                id = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                ownerData = ownerData,
                                messageTimestampText = timerText,
                                sessionTimestamp = timestamp.toLong(),
                                baseReactionData = baseRepliesData,
                                bgColor = bgColor,
                                imageData = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    imageGroupId = media.key,
                                ),
                                mediaMetaData = MediaMetaData(
                                    duration = media.videoAttributes?.duration
                                ),
                                networkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                localMediaGroupId = media.key,
                                localMediaType = LocalMediaType.VIDEO,
                                autoDownload = ChatSdkSettings.isImageFlowAutoDownloadEnabled,
                                shouldWrapContent = !hideTimestamp && !isChatV2,
                                displayBlueTick = showBlueTick,
                                borderColor = borderColor,
                            )
                            return MessageSectionItem(bubbleData)
                        }
                    }
                }
            }

            is LocationMessageData -> {
                // Locations show a map image from the URL with no size. The `LOCATION` network
                // state marks it as a map rather than a downloadable photo.
                val imageData = ImageData(
                    url = data.url ?: "",
                )

                val autoDownload =
                    ChatSdkSettings.isImageFlowAutoDownloadEnabled

                val caption =
                    TextData(
                        data.content, fontColorData, null, null, null, null, null, null, null, null, null, null,
                        null, 1, 2
                    )

                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody?.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                    ownerData.ownerPicture = ownerData.ownerPicture
                }

                val bubbleData = ImageBubbleData(
                    imageData = imageData,
                    networkState = ImageNetworkState.LOCATION,
                    autoDownload = autoDownload,
                    caption = caption,
                    linkColor = linksColor,
                    isReadReceiptVisible = (data.content
                        ?: "").length <= 512,
                    id = messageId,
                    internalMessageId = messageBody?.internalMessageId,
                    messageTimestampText = timerText,
                    sessionTimestamp = timestamp.toLong(),
                    ownerData = ownerData,
                    replyData = reply,
                    deliveryAndReadStatus = status,
                    stateIconColour = readStateIconColorData,
                    baseReactionData = baseRepliesData,
                    mediaMetaData = null,
                    showUnreadIndicator = showUnreadIndicator,
                    imageLatitude = data.latitude,
                    imageLongitude = data.longitude,
                    bottomITC = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                    bgColor = bgColor,
                    localMediaType = LocalMediaType.IMAGE,
                    displayBlueTick = showBlueTick,
                    shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                    isChatV2 = isChatV2,
                    usernameInline = if (isChatV2) {
                        messageBody?.senderInfo?.headerText
                    } else {
                        null
                    },
                    borderColor = borderColor,
                )
                return MessageSectionItem(bubbleData)
            }

            is SnippetMessageResponse -> {
                // If any item has an unsupported snippet type, the whole message is shown as the
                // unsupported-text bubble instead of rendering a partial list.
                val isSnippetDataValid = SnippetCurator.hasOnlySupportedSnippetTypes(data.items)
                if (isSnippetDataValid) {
                    // Owner data is applied to the items before they are curated, so the curated
                    // snippets reflect it.
                    repo.applyOwnerData(data.items, ownerData)
                    val bubbleData =
                        SnippetMessageData(
                            id = messageId,
                            internalMessageId = messageBody.internalMessageId,
                            ownerData = OwnerData(
                                type = if (isMyMessage) {
                                    OwnerType.SENDER
                                } else {
                                    OwnerType.RECEIVER
                                },
                                clientId = clientId.toInt(),
                                ownerId = senderId,
                                ownerPictureType = messageBody.senderInfo?.senderInfoId,
                                ownerName = null,
                            ),
                            sessionTimestamp = timestamp.toLong(),
                            showUnreadIndicator = showUnreadIndicator,
                        )
                    // The avatar width is converted to pixels and passed as an offset. For
                    // example, a width of 32 becomes `ViewUtils.toPx(32)`, and a missing picture
                    // or width gives 0.
                    val snippets = SnippetCurator.curateSnippets(
                        messageBody.internalMessageId,
                        ownerData.ownerPicture?.width
                            ?.let { ownerDataImageSize -> ViewUtils.toPx(ownerDataImageSize) } ?: 0,
                        data.items
                    )
                    // The bubble and its curated snippet rows travel together in one section item.
                    return MessageSectionItem(bubbleData, snippets)
                } else {
                    val unsupportedColor = MessageColorUtils.unsupportedTextColor(
                        type = if (isMyMessage) {
                            OwnerType.SENDER
                        } else {
                            OwnerType.RECEIVER
                        }
                    )
                    val messageText = TextData(
                        ResourceUtils.getString(R.string.chat_sdk_un_supported_message_text),
                        unsupportedColor, null, null, null, null, null, null, null, null, null, null, null, 1, 2
                    )

                    // This mirrors the unsupported-content bubble but sets no inline username,
                    // even in chat_v2.
                    val bubbleData =
                        TextBubbleData(
                            bubbleText = messageText,
                            linkColor = linksColor,
                            isReadReceiptVisible = true,
                            id = messageId,
                            internalMessageId = messageBody?.internalMessageId,
                            messageTimestampText = timerText,
                            sessionTimestamp = timestamp.toLong(),
                            ownerData = ownerData,
                            replyData = reply,
                            deliveryAndReadStatus = status,
                            stateIconColour = readStateIconColorData,
                            baseReactionData = baseRepliesData,
                            showUnreadIndicator = showUnreadIndicator,
                            leftIcon =
                            IconData(
                                code = "E880",
                                color = unsupportedColor,
                            ),
                            bgColor = bgColor,
                            shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                            displayBlueTick = showBlueTick,
                            isChatV2 = isChatV2,
                            borderColor = borderColor,
                        )
                    return MessageSectionItem(bubbleData)
                }
            }

            is InteractiveJourneyMessageResponse -> {
                val snippet = data.dynamicNodeContent
                // A journey message needs a header. Without one, this returns null and no decode
                // event is tracked.
                snippet?.header?.let {
                    val snippetHeader = SnippetCurator.curateItems(
                        snippets = listOf(it),
                        internalMessageId = messageBody.internalMessageId
                    )
                    // Items are copied into a new list so a null item list becomes empty before
                    // curation.
                    val content = arrayListOf<ChatSnippetResponseData>()
                    snippet.items?.let { items ->
                        content.addAll(items)
                    }
                    val snippetContent = SnippetCurator.curateItems(
                        internalMessageId = messageBody.internalMessageId,
                        snippets = content
                    )
                    if (isChatV2) {
                        ownerData.ownerName = TextData(
                            text = messageBody.senderInfo?.senderName,
                            color = if (isMyMessage) {
                                MessageColorUtils.getOutgoingUsernameColor()
                            } else {
                                MessageColorUtils.getIncomingUsernameColor()
                            },
                        )
                    }
                    val bubbleData =
                        JourneyMessageBubbleData(
                            replyData = reply,
                            interactiveChildContentData = ZiaInteractiveChildOptions(
                                isInteractive = messageBody.readOnly != true,
                                zIACardItems = listOf(
                                    ZiaInteractiveChildData(
                                        interactiveType = ZiaGenericInteractiveChildType("generic"),
                                        id = -1,
                                        valueId = "",
                                        interactiveChildContent = ZiaInteractiveChildContent(
                                            labels = listOf(),
                                            items = snippetContent,
                                        ),
                                        actionV2 = null,
                                    )
                                ),
                            ),
                            ttl = 0,
                            leftIcon = IconData(code = "E880"),
                            id = messageId,
                            internalMessageId = messageBody.internalMessageId,
                            ownerData = ownerData,
                            messageTimestampText = timerText,
                            sessionTimestamp = timestamp.toLong(),
                            baseReactionData = baseRepliesData,
                            showUnreadIndicator = showUnreadIndicator,
                            shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                            displayBlueTick = false,
                            isChatV2 = isChatV2,
                            layoutConfigData = LayoutConfigData(),
                            universalRvData = getListItemOrNull(position = 0, list = snippetHeader),
                            chatBaseBubbleConfig = BaseChatSnippetBubbleConfig(
                                spacingConfig = it.bubbleConfig?.spacingConfig,
                                border = it.bubbleConfig?.border,
                            ),
                            pageId = snippet.pageId,
                            journeyId = snippet.journeyId,
                            journeyVariableId = snippet.journeyVariableId,
                            chatSessionId = messageBody.chatSessionId,
                        )
                    return MessageSectionItem(
                        chatCollectionData = bubbleData,
                    )
                }
                return null
            }

            is ChatSnippetResponseData -> {
                // A single snippet is curated as a one-item list. If curation drops it, the empty
                // result returns null without a tracking event.
                val snippetItem = SnippetCurator.curateItems(
                    snippets = listOf(data),
                    internalMessageId = messageBody.internalMessageId
                )
                if (snippetItem.isNotEmpty()) {
                    // The outgoing time format is used here, whichever side sent the message.
                    val outgoingTimeText = ChatUiDataMapper.buildOutgoingTimeText(timestamp.toLong())
                    if (isChatV2) {
                        ownerData.ownerName = TextData(
                            text = messageBody.senderInfo?.senderName,
                            color = if (isMyMessage) {
                                MessageColorUtils.getOutgoingUsernameColor()
                            } else {
                                MessageColorUtils.getIncomingUsernameColor()
                            },
                        )
                    }
                    val bubbleData =
                        JourneyResponseMessageBubbleData(
                        replyData = reply,
                        id = messageId,
                        internalMessageId = messageBody.internalMessageId,
                        ownerData = ownerData,
                        messageTimestampText = outgoingTimeText,
                        sessionTimestamp = timestamp.toLong(),
                        showUnreadIndicator = showUnreadIndicator,
                        shouldWrapContent = !hideTimestamp && !isChatV2, // Trigger wrap only if ts is displayed
                        displayBlueTick = showBlueTick,
                        isChatV2 = isChatV2,
                        universalRvDataList = snippetItem,
                        chatBaseBubbleConfig = BaseChatSnippetBubbleConfig(
                            spacingConfig = data.bubbleConfig?.spacingConfig,
                            border = data.bubbleConfig?.border,
                        ),
                        chatSessionId = messageBody.chatSessionId,
                    )
                    return MessageSectionItem(
                        chatCollectionData = bubbleData,
                    )
                }
                return null
            }

            is DataMessageResponse -> {
                // The builder data may be null. The journey, variable and page ids are then null
                // too, but the bubble is still returned.
                val builderData = data.builderData
                if (isChatV2) {
                    ownerData.ownerName = TextData(
                        text = messageBody.senderInfo?.senderName,
                        color = if (isMyMessage) {
                            MessageColorUtils.getOutgoingUsernameColor()
                        } else {
                            MessageColorUtils.getIncomingUsernameColor()
                        },
                    )
                }

                return MessageSectionItem(
                    DataMessageBubbleContent(
                        internalMessageId = messageBody.internalMessageId,
                        id = messageId,
                        ownerData = ownerData,
                        messageTimestampText = ChatUiDataMapper.buildOutgoingTimeText(timestamp.toLong()),
                        sessionTimestamp = timestamp.toLong(),
                        journeyId = builderData?.journeyId,
                        journeyVariableId = builderData?.journeyVariableId,
                        pageId = builderData?.pageId,
                    )
                )
            }
        }

        // Reached for unknown content types and for bot responses that could not be mapped
        ChatEventTracker.trackCustomEvent(
            "COULD_NOT_DECODE_MESSAGE",
            mapOf(
                "type" to messageBody?.contentType.toString(),
                "version" to messageBody?.content?.version.toString(),
                "messageID" to messageBody?.messageId.toString(),
                "internal_message_id" to messageBody?.internalMessageId.toString()
                )
        )
        // This null covers the undecodable cases recorded by the event above.
        return null
    }
}
