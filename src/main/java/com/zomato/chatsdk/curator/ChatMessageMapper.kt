/*
 * Turns chat data into the bubble models that the message list renders, and keeps the bubbles
 * stored in repo up to date. Server messages come in through toSectionItem, which picks a bubble
 * class from the runtime class of the payload and returns a MessageSectionItem or null.
 * buildSectionItems and collectChatItems then flatten stored items into rows of day headers,
 * bubbles and snippets, with grouping flags set. Queued messages that failed to send come back
 * through mapFailedMessages, which decodes each stored JSON row, builds a FAILED bubble, hands it
 * to repo.toViewModel and then rebuilds the whole list. Along the way it calls
 * clearBottomContainer and hideInteractiveChildOptions, which change bubbles already in repo in
 * place.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.chatsdk.chatcorekit.network.response.EventUser
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentDataOptions
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUserHelper
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.data.InteractiveType
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.ZiaCardItem
import com.zomato.chatsdk.chatuikit.data.ZiaCardItemContent
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatConfigHolder
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import java.util.ArrayList
import java.util.Date
import android.text.Html
import android.text.Spanned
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
import com.zomato.chatsdk.chatuikit.data.BaseChatSnippetBubbleConfig
import com.zomato.chatsdk.chatuikit.data.BaseReactionData
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.data.SnippetMessageData
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.ZiaGenericInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildContent
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildOptions
import com.zomato.chatsdk.utils.helpers.HtmlImageException
import com.zomato.chatsdk.utils.helpers.HtmlTagException
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.JourneyResponseMessageQueueData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData

/**
 * Holds no state of its own. Every read or write of day sections, stored items and journey node
 * content goes through repo, so the instance methods always see whatever repo holds at call time.
 * The companion builders never touch repo and can be used without an instance, which is why
 * toSectionItem and mapFailedMessages can call them freely while building bubbles.
 */
class ChatMessageMapper(val repo: ChatSDKMainActivityRepo) {

    /**
     * Stateless helpers shared by the instance methods, plus the private message_type constants
     * that only mapFailedMessages matches against.
     */
    companion object {

        // ==================== EMAIL MEDIA HELPERS ====================

        @JvmStatic
        fun buildMediaList(emailQueueData: EmailMessagesQueueData?): ArrayList<ChatGenericMediaData> {
            // Converts each queued email attachment into a ChatGenericMediaData whose id is its
            // position as a string, so three attachments get "0", "1" and "2". A null queue object
            // or a null attachment list gives an empty list, never null. Every entry uses the PDF
            // attachment bubble image whatever its media type, carries its display name and
            // metadata unchanged, and a missing mediaUri becomes an empty path.
            return ArrayList<ChatGenericMediaData>().apply {
                emailQueueData?.emailMessages?.forEachIndexed { index, item ->
                    add(
                        ChatGenericMediaData(
                            index.toString(),
                            when(item.metadata?.mediaType) {
                                // The local image, video and PDF types map one to one. Any other
                                // local type, and an attachment whose metadata is missing, is
                                // shown as a generic DOCUMENT.
                                LocalMediaType.IMAGE -> MediaType.IMAGE
                                LocalMediaType.VIDEO -> MediaType.VIDEO
                                LocalMediaType.PDF -> MediaType.PDF
                                else -> MediaType.DOCUMENT
                            },
                            ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
                            item.metadata?.display_name,
                            false,
                            path = item.mediaUri ?: "",
                            key = item.key,
                            mediaMetaData = item.metadata
                        )
                    )
                }
            }
        }

        // ==================== REPLY BUILDER ====================

        @JvmStatic
        fun buildReply(
            replyTo: BaseBubbleData,
            isDarkModeEnabled: Boolean
        ): ReplyData? {
            // Own outgoing bubbles, plain or bot-flow, count as highlighted. This flag only
            // selects the vertical and horizontal separator colours below; the text, username and
            // background colours depend on isDarkModeEnabled alone.
            val isHighlightedTheme = replyTo.owner.ownerType == OwnerType.SENDER || replyTo.owner.ownerType == OwnerType.ZIA_SENDER
            val replyTextColorData = MessageColorUtils.getReplyTextColor(isDarkModeEnabled)
            val replyUsernameTextColorData = MessageColorUtils.getReplyUsernameColor(isDarkModeEnabled)
            // Builds the reply owner with copy and replaces only its name. A null name or an empty
            // name both become the localized "you" string; any other name is kept. The name is
            // coloured with the reply username colour. For example, an owner named "Ana" stays
            // "Ana", while owners with no name or an empty name both show the "you" label.
            val owner = replyTo.owner.copy(nameTextData = TextData(if (replyTo.owner.ownerName?.text != null) (if (replyTo.owner.ownerName?.text?.isEmpty() == true) {ChatUiKit.getString(R.string.chat_sdk_owner_you)} else {replyTo.owner.ownerName?.text}) else ChatUiKit.getString(R.string.chat_sdk_owner_you), replyUsernameTextColorData))
            val replyBackgroundColorData = (if (!isDarkModeEnabled) MessageColorUtils.getReplyBgColor(false) else MessageColorUtils.getReplyBgColor(true))
            val replyVerticalSeparatorColorData = MessageColorUtils.getVerticalSeparatorColor(isHighlightedTheme)
            val replyHorizontalSeparatorColorData = MessageColorUtils.getReplyHorizontalSeparatorColor(isHighlightedTheme)
            // Chooses the preview by bubble class. When one bubble class extends another, the
            // first matching branch wins. Every preview text is limited to one line. Every preview
            // carries the replied-to message's internalMessageId, or an empty id when the bubble
            // has none, so a reply to a bubble that was never confirmed by the server points at an
            // empty id.
            return when(replyTo)
            {
                is TextBubbleData -> {
                    // Text replies reuse the quoted bubble's own left icon code, if it has one,
                    // recoloured with the reply text colour. Without an icon code the logo is
                    // null.
                    val message = TextData(replyTo.text.text, replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = replyTo.leftIcon?._code?.let { IconData(it, color = replyTextColorData) },
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }
                is ImageBubbleData -> {
                    // The caption comes first. Without one, the text falls back by kind: a
                    // LOCATION network state gives the location label, a VIDEO local type gives
                    // the video label, and anything else gives the photo label. For example, a
                    // captionless video shows the video label, while a location with a caption
                    // shows that caption.
                    val message = TextData(if (!replyTo.text.text.isNullOrEmpty()) replyTo.text.text else (if (replyTo.imageNetworkState == ImageNetworkState.LOCATION) ResourceUtils2.getString(R.string.chat_sdk_location) else (if(replyTo.localMediaType == LocalMediaType.VIDEO)ResourceUtils2.getString(R.string.chat_sdk_video) else ResourceUtils2.getString(R.string.chat_sdk_photo))), replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = IconData((if (replyTo.imageNetworkState == ImageNetworkState.LOCATION) "E92B" else (if(replyTo.localMediaType == LocalMediaType.VIDEO) "E8A2" else "E94D")), color = replyTextColorData),
                        textData = message,
                        imageData = replyTo.image.also {it.cacheKey = replyTo.key},
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is ZiaBaseChatBubbleData -> {
                    // Bot bubbles are previewed by their first top-level message only. With no
                    // messages the preview text is null rather than a placeholder label.
                    val message = TextData(replyTo.topLevelMessages.getListItemOrNull(0)?.textData?.text, replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = null,
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is AudioBubbleData -> {
                    // Without a caption, an audio reply shows its duration formatted by
                    // formatElapsedSeconds, and a missing duration counts as zero seconds. For
                    // example, a 75-second clip with no caption shows the formatted value of 75.
                    val message = TextData((if (!replyTo.text.text.isNullOrEmpty()) replyTo.text.text else (ChatDateFormatUtils.formatElapsedSeconds((replyTo.audioMetaData?.duration ?: 0).toLong()))), replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = IconData("E967", color = replyTextColorData),
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is DocBubbleData -> {
                    // Shows the display file name when it is non-empty; a null or empty name falls
                    // back to the generic document label.
                    val message = TextData(if (!replyTo.displayFileName?.text.isNullOrEmpty()) replyTo.displayFileName?.text else ResourceUtils2.getString(R.string.chat_sdk_doc), replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = IconData("E9BC", color = replyTextColorData),
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is WebViewBubbleData -> {
                    // Fallback order: parsed HTML text, then the plain text, then a generic email
                    // label when only a raw HTML string exists, then a files label when the media
                    // list is non-empty, and otherwise an empty string. A bubble whose HTML failed
                    // to parse but whose htmlString is set therefore shows the email label, not
                    // the markup.
                    val msgText = if (replyTo.htmlText?.isNotEmpty() == true) {
                        replyTo.htmlText?.toString()
                    } else if (replyTo.text.text.isNullOrEmpty().not()) {
                        replyTo.text.text
                    } else if (replyTo.htmlString?.isNotEmpty() == true) {
                        ResourceUtils2.getString(R.string.chat_email_message)
                    } else if ((replyTo.mediaList?.size ?: 0) > 0) {
                        ResourceUtils2.getString(R.string.chat_files)
                    } else {
                        ""
                    }
                    val message = TextData(msgText, replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = null,
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is AttachmentBubbleData -> {
                    // The caption comes first. Without one, the files label is used only if the
                    // media list has at least one entry; otherwise the text is an empty string.
                    val message = TextData(if (!replyTo.text.text.isNullOrEmpty()) replyTo.text.text else {if ((replyTo.mediaList?.size ?: 0) > 0) {ResourceUtils2.getString(R.string.chat_files)} else {""} }, replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = null,
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is JourneyMessageBubbleData -> {
                    // Only a header that is a TextSnippetType3Data yields preview text. A header
                    // of any other snippet class, or no header at all, gives a null text.
                    val message = TextData(((replyTo.headerData as? TextSnippetType3Data)?.titleData?.text), replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = null,
                        textData = message,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                is JourneyResponseMessageBubbleData -> {
                    // Uses the title of the first curated snippet, again only when that snippet is
                    // a TextSnippetType3Data. An empty snippet list gives a null text.
                    val message = ((replyTo.curatedSnippets?.getListItemOrNull(0) as? TextSnippetType3Data)?.titleData?.text)
                    val textData = TextData(message, replyTextColorData, maxLines = 1, overflow = 2)
                    ReplyData(
                        messageId = replyTo.internalMessageId ?: "",
                        ownerData = owner,
                        logo = null,
                        textData = textData,
                        imageData = null,
                        backgroundColorData = replyBackgroundColorData,
                        verticalSeparatorColorData = replyVerticalSeparatorColorData,
                        horizontalSeparatorColorData = replyHorizontalSeparatorColorData
                    )
                }

                else -> {
                    // Any other bubble class cannot be quoted. The failure is tracked with the
                    // bubble's toString as its tag and null is returned, so callers must cope with
                    // a missing reply.
                    ChatEventTracker.trackEventWithTags("REPLY_PARSING_FAILED", replyTo.toString())
                    null
                }
            }
        }

        /**
         * Flattens a ReplyData into the plain fields that mapFailedMessages later reads back from
         * a ReplyMessageData: internal id, text, thumbnail URL, icon code, and the owner's name,
         * id and client id. Colours, separators and line limits are dropped here and rebuilt from
         * MessageColorUtils when the reply is restored.
         */
        @JvmStatic
        fun toReplyMessageData(replyData: ReplyData): ReplyMessageData {
            return ReplyMessageData(
                internalMessageId = replyData.internalMessageId,
                text = replyData.message.text,
                thumbImage = replyData.thumbImage?.url,
                leftIconCode = replyData.leftIcon?._code,
                ownerName = replyData.sender.ownerName?.text,
                ownerId = replyData.sender.ownerId,
                ownerClientId = replyData.sender.clientId
            )
        }

        /**
         * Builds the bubble for a text the local user is sending now. It is stamped with the
         * current time, owned by the current user as SENDER, and marked SENDING with the matching
         * status icon colour. internalMessageId is null and hasPrimaryUserRead is false. The
         * outgoing text, background, link and border colours are fixed, whatever the message
         * content.
         */
        @JvmStatic
        fun buildTextBubble(
            message: String,
            messageId: String,
            replyData: ReplyData?,
            sendingClientData: SendingMessageClientData?
        ): TextBubbleData {
            val timestamp = System.currentTimeMillis()
            // A missing window config counts as enabled for both the read ticks and the timestamp;
            // only an explicit false turns either off.
            val showTick = ChatConfigHolder.chatWindowConfig?.blueTickDisplayEnabled != false
            val displayTimestamp = !(ChatConfigHolder.chatWindowConfig?.timestampDisplayEnabled == false)
            // A blank or missing sending name yields no name data at all, rather than an empty
            // label. It is used only outside the "chat_v2" template.
            val senderName = sendingClientData?.ownerName
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    TextData(
                        sendingClientData?.ownerName,
                        MessageColorUtils.getOutgoingUsernameColor()
                    )
                }

            // The "chat_v2" template switches on the profile picture and the current user's own
            // name. It also hides the timestamp further down, whatever displayTimestamp says.
            val suspense = ChatConfigHolder.chatWindowConfig?.templateType == "chat_v2"
            val profileImageUrl = if (suspense) ChatCoreUserHelper.getUserInfo().getProfileImageUrl() else null

            val text = TextData(
                message,
                MessageColorUtils.getOutgoingTextColor(),
                null, null, null, null, null, null, null, null, null, null, null,
                1,
                2
            )

            // Every outgoing bubble gets the same background colour; nothing about the message
            // changes it.
            val bgColor = MessageColorUtils.getOutgoingBgColor()
            // Messages of 512 characters or fewer give true here, and that value is passed as
            // isExpanded; a 513-character message gives false.
            val isWithinLimit = message.length <= 512

            // Owner client id, user id and name are read from ChatCoreUserHelper when this runs,
            // so the bubble reflects the user info current at that moment.
            val bubbleData = TextBubbleData(
                text = text,
                bubbleColor = bgColor,
                isExpanded = isWithinLimit,
                messageId = messageId,
                owner = OwnerData(
                    OwnerType.SENDER,
                    ChatCoreUserHelper.getUserInfo().getClientId(),
                    ChatCoreUserHelper.getUserInfo().getUserId(),
                    null,
                    profileImageUrl?.let { ImageData(it) },
                    nameTextData = if (suspense) TextData(ChatCoreUserHelper.getUserInfo().getUserName()) else senderName
                ),
                replyData = replyData,
                timestamp = timestamp,
                timeData = ChatUiDataMapper.buildOutgoingTimeText(timestamp),
                deliveryStatusColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING),
                deliveryStatus = DeliveryStatus.SENDING,
                shouldShowTimestamp = displayTimestamp && !suspense,
                shouldShowReadStatus = showTick,
                linkColor = MessageColorUtils.getOutgoingLinkAttributesColor(),
                internalMessageId = null,
                hasPrimaryUserRead = false,
                strokeColor = MessageColorUtils.getOutgoingBorderColor()
            )

            return bubbleData
        }

        /**
         * Decides how one bot card segment is drawn, from the runtime type of its content.
         * Structured content becomes a card with its margin and key-value rows. A TextData becomes
         * a card that carries just that text. A segment with no type, or content of any other
         * class including null, falls back to a plain normal interactive type.
         */
        @JvmStatic
        fun buildCardInteractive(response: ZiaBotCardSegmentResponse): InteractiveType {
            val content = response.content
            return when (content) {
                is ZiaBotCardSegmentContentResponse -> {
                    // This return leaves the whole function, so a segment with no type yields
                    // ZiaNormalInteractiveType instead of a card without a type.
                    val type = response.type ?: return ZiaNormalInteractiveType()
                    val item = ZiaCardItem(
                        content.margin,
                        content.items?.mapNotNull {
                            // return@mapNotNull skips only the current row. For example, rows
                            // ("a","1") and (null,"2") give a single ZiaCardItemContent for "a". A
                            // null item list stays null.
                            val key = it.key ?: return@mapNotNull null
                            val value = it.value ?: return@mapNotNull null
                            ZiaCardItemContent(key, value)
                        },
                        null
                    )
                    ZiaCardNonInteractiveType(cardType = type, cardContent = item)
                }

                is TextData -> {
                    val type = response.type ?: return ZiaNormalInteractiveType()
                    val item = ZiaCardItem(null, null, content)
                    ZiaCardNonInteractiveType(cardType = type, cardContent = item)
                }

                else -> {
                    ZiaNormalInteractiveType()
                }
            }
        }

        /**
         * Maps an option's type string to its interactive type. "stepper", "normal", "radio" and
         * "textBox" are matched exactly and are case-sensitive; null or any other string gives the
         * normal type.
         */
        @JvmStatic
        fun buildInteractiveType(options: ZiaViewContentDataOptions): InteractiveType {
            return when (options.type) {
                "stepper" -> {
                    // A stepper needs a StepperActionContent under content.action to supply its
                    // maximum value. Without one, the option is treated as normal.
                    val stepperContent = (options.content?.action?.content as? StepperActionContent)
                    if (stepperContent != null) {
                        ZiaStepperInteractiveType(maxValue = stepperContent.maxValue)
                    } else {
                        ZiaNormalInteractiveType()
                    }
                }

                "normal" -> {
                    ZiaNormalInteractiveType()
                }

                "radio" -> ZiaRadioInteractiveChildType()

                "textBox" -> {
                    ZiaTextBoxInteractiveType()
                }

                else -> {
                    ZiaNormalInteractiveType()
                }
            }
        }

        /**
         * Returns true when any listed user matches the current session by client id and user id,
         * as decided by isSameUserSession. A null list or an empty list gives false. toSectionItem
         * uses this on the read-user events of received messages.
         */
        @JvmStatic
        fun hasMatchingUser(list: List<EventUser>?): Boolean {
            return list?.any {
                val userId = it.userId
                val clientId = it.clientId
                ChatMediaUtils.isSameUserSession(clientId, userId)
            } ?: false
        }

        /**
         * The message_type values that failed-message rows are matched against in
         * mapFailedMessages. A row with any other value produces no bubble and is not counted.
         */
        private const val TEXT = "text_message"

        private const val MEDIA = "media_message"

        private const val LOCATION = "location"

        private const val ZIA = "zia_message"

        private const val JOURNEY_RESPONSE = "journey_response_message"

        private const val EMAIL_MESSAGE = "email_message"
    }

    /**
     * Builds the rows to insert for one newly stored item: an optional day header, then the item's
     * bubble, then any snippets. The header test expects the item to be counted in its day section
     * already, because a section size of one is read as "this item opened the day".
     */
    fun buildSectionItems(uiData: MessageSectionItem): ArrayList<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        // When repo finds no day section for the item, no header is added, but the bubble and its
        // snippets are still returned.
        val section = repo.findDaySection(uiData)
        // A section holding a single item has just been started and gets a day header
        if (section != null && section.items.size == 1) {
            // The day header is shown unless the config explicitly says false; a missing config
            // shows it.
            val shouldDisplayHeader = ChatConfigHolder.chatWindowConfig?.shouldDisplayDaySectionHeader ?: true
            if (shouldDisplayHeader) {
                // The label is formatted from the start of the message's day, so any two
                // timestamps within the same day produce the same header text.
                val dayStart = ChatDateFormatUtils.startOfDayMillis(Date(uiData.chatCollectionData.timestamp))
                // The second argument is true only when repo holds exactly one day section, which
                // marks this header as the first one in the list.
                items.add(
                    ChatSectionHeaderData(
                        ChatDateFormatUtils.formatDateLabel(dayStart),
                        repo.getAllViewModels().size == 1
                    )
                )
            }
        }
        // The new item is taken to be the newest message, so both flags are set to true
        // unconditionally. Bubbles already on screen keep the flags that collectChatItems last
        // gave them.
        uiData.chatCollectionData.isLastMessageInWindow = true
        uiData.chatCollectionData.isLastMessageInCollection = true
        items.add(uiData.chatCollectionData)
        // Snippets directly follow their own bubble, in the order the item holds them.
        uiData.snippets?.let { items.addAll(it) }
        return items
    }

    /**
     * Maps one server MessageBody into a MessageSectionItem by the runtime class of content.data.
     * Values shared by all bubble types are computed first: owner, delivery status, reply preview,
     * time text, colours, reactions and display flags. Each branch then builds its own bubble
     * class and returns. The result is null when ids or the timestamp are missing, when a journey
     * or snippet payload curates to nothing, or, after a tracked event, when a bot payload lacks
     * required parts or the class is not handled.
     */
    fun toSectionItem(messageBody: MessageBody): MessageSectionItem? {
        // Ownership is decided by comparing the sender's client id and id with the current
        // session. It then drives the owner type, all per-side colours, the delivery status and
        // the read check.
        val isMyMessage =
            ChatMediaUtils.isSameUserSession(messageBody?.senderInfo?.senderClientId, messageBody?.senderInfo?.senderId)

        val clientId = messageBody.senderInfo?.senderClientId
        val senderId = messageBody.senderInfo?.senderId
        val messageId = messageBody.messageId
        val timestamp = messageBody.timestamp
        // All four values are required. If any one is missing, null is returned before anything is
        // tracked, so such messages are dropped without an event.
        if (clientId == null || senderId == null || messageId == null || timestamp == null) {
            return null
        }

        // clientId is converted with toInt for OwnerData. For own messages the name comes from
        // senderInfo.headerText, and only when that text is non-empty, so own bubbles often have
        // no name. Received messages always get a name object in the incoming colour, even when
        // senderName is null.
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

        // Only own messages carry a status. An explicit deliveryStatus string decides first:
        // "awaiting" is shown as FAILED, "read" as READ, and any other string as DELIVERED.
        // Without that string, isReadByAll == true gives READ and anything else gives DELIVERED.
        // For example, deliveryStatus null with isReadByAll null gives DELIVERED.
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

        // For received messages status is null, so the colour passed on is whatever
        // getStatusIconColor returns for null.
        val readStateIconColorData = MessageColorUtils.getStatusIconColor(status)

        val showUnreadIndicator = if (isMyMessage) {
            null // No unread indicator for sent messages
        } else {
            hasMatchingUser(messageBody.events?.readUsers)
        }

        // The parent message is mapped by a recursive toSectionItem call, so a parent that quotes
        // yet another message is mapped through its own chain first. A parent that fails to map,
        // or whose result is not a BaseBubbleData, gives no reply preview. When buildReply returns
        // null, reply is null too.
        val reply = messageBody.parentMessage?.let {
            (toSectionItem(it)?.chatCollectionData as? BaseBubbleData)?.let { bubble -> buildReply(bubble, isMyMessage) }
        }

        // The numeric timestamp is widened with toLong here and again for every bubble below. The
        // owner type is passed along with it.
        val timerText = ChatUiDataMapper.buildMessageTimeText(
            owner = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            },
            time = timestamp.toLong(),
        )

        // Colours sent by the server in bubbleProperties override the per-side defaults for
        // background and border only. Text, link and control colours always come from the per-side
        // defaults.
        val bgColor = messageBody?.bubbleProperties?.backgroundColor ?: MessageColorUtils.getBgColor(
            owner = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )
        val borderColor = messageBody?.bubbleProperties?.borderColor ?: MessageColorUtils.getBorderColor(
            owner = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )

        val fontColorData = MessageColorUtils.getTextColor(
            owner = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )
        val linksColor = MessageColorUtils.getLinkAttributesColor(
            owner = if (isMyMessage) {
                OwnerType.SENDER
            } else {
                OwnerType.RECEIVER
            }
        )
        // Reaction icons are always wrapped, even when absent, so every bubble gets a
        // BaseReactionData object, possibly holding null icons.
        val baseRepliesData = BaseReactionData(messageBody?.reactionIconData?.reactionIcons)

        // These flags come from ChatSdkSettings, while buildTextBubble reads ChatConfigHolder.
        // Here too a missing config means ticks and timestamps are shown, and "chat_v2" switches
        // on headers in most branches.
        val showBlueTick =
            ChatSdkSettings.chatWindowConfig?.blueTickDisplayEnabled != false
        val hideTimestamp = ChatSdkSettings.chatWindowConfig?.timestampDisplayEnabled == false
        val isChatV2 = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"


        // A null content, or null data inside it, matches no branch and reaches the tracked null
        // result. Each handled branch returns on its own.
        when (val data = messageBody?.content?.data) {
            is TextMessageData -> {
                val bubbleText = TextData(
                    data.content, fontColorData, null, null, null, null, null, null, null, null, null, null, null,
                    1, 2
                )
                // In the "chat_v2" template this changes the ownerData built above: the name
                // becomes senderName in the side's username colour. That replaces the headerText
                // rule, so own bubbles also show a name in this template. The same block repeats
                // in most branches below.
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
                // isExpanded uses the same 512-character limit as buildTextBubble. Missing content
                // counts as length zero, so an empty text is expanded.
                val bubbleData =
                    TextBubbleData(
                        text = bubbleText,
                        linkColor = linksColor,
                        isExpanded = (data.content?.length ?: 0) <= 512,
                        messageId = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        timeData = timerText,
                        timestamp = timestamp.toLong(),
                        owner = ownerData,
                        replyData = reply,
                        deliveryStatus = status,
                        deliveryStatusColor = readStateIconColorData,
                        bubbleReactionIcon = baseRepliesData,
                        bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bubbleLeftIcon = messageBody?.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = messageBody?.leftIconPopUp,
                        bubbleColor = bgColor,
                        shouldShowReadStatus = showBlueTick,
                        shouldShowHeader = isChatV2,
                        strokeColor = borderColor,
                        shouldShowTimestamp = !hideTimestamp,
                        hasPrimaryUserRead = null
                    )
                return MessageSectionItem(bubbleData)
            }

            is ImageMessageData -> {
                // A missing URL becomes an empty string. The payload key is used both as the image
                // cache key and as the bubble key, which lets the downloaded image be found again
                // by key.
                val imageData = data.let { imageMessageData ->
                    ImageData(
                        url = imageMessageData.url ?: "",
                        width = imageMessageData.width,
                        height = imageMessageData.height,
                        cacheKey = imageMessageData.key,
                    )
                }

                // Auto-download is one global setting, not a per-message choice. The bubble starts
                // in the TO_BE_DOWNLOADED state either way.
                val autoDownload =
                    ChatSdkSettings.imageFlowAutoDownloadEnabled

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

                // Image bubbles carry no media metadata. The video branch below differs by storing
                // its duration and by its local media type.
                val bubbleData = ImageBubbleData(
                    image = imageData,
                    imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                    shouldDownload = autoDownload,
                    textData = caption,
                    linkColor = linksColor,
                    isExpanded = (data.caption?.length ?: 0) <= 512,
                    messageId = messageId,
                    internalMessageId = messageBody?.internalMessageId,
                    timeData = timerText,
                    timestamp = timestamp.toLong(),
                    owner = ownerData,
                    replyData = reply,
                    deliveryStatus = status,
                    deliveryStatusColor = readStateIconColorData,
                    bubbleReactionIcon = baseRepliesData,
                    imageBubbleMetaData = null,
                    bubbleLeftIcon = messageBody?.bubbleProperties?.leftIcon,
                    bubbleLeftIconPopUp = messageBody?.leftIconPopUp,
                    bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                    bubbleColor = bgColor,
                    key = data.key,
                    localMediaType = LocalMediaType.IMAGE,
                    shouldShowReadStatus = showBlueTick,
                    shouldShowHeader = isChatV2,
                    strokeColor = borderColor,
                    shouldShowTimestamp = !hideTimestamp
                )
                return MessageSectionItem(bubbleData)
            }

            is EmailMessageData -> {
                // Every attachment's index is set to the message's internalMessageId as a string,
                // so all attachments of one email share one index, and a null id becomes the text
                // "null". Type matching ignores case: "pdf" and "PDF" both give PDF, while unknown
                // or missing types become DOCUMENT. A missing URL becomes an empty path.
                val attachments = arrayListOf<ChatGenericMediaData>()
                data.items?.forEach {
                    attachments.add(
                        ChatGenericMediaData(
                            index = messageBody.internalMessageId.toString(),
                            mediaType = when (it.type?.uppercase()) {
                                "PDF" -> MediaType.PDF
                                "IMAGE" -> MediaType.IMAGE
                                "VIDEO" -> MediaType.VIDEO
                                else -> MediaType.DOCUMENT
                            },
                            icon = ChatSdkSettings.docAttachmentConfig.bubbleImage,
                            fileName = it.fileName,
                            path = it.url ?: "",
                            key = it.key,
                            mediaMetaData = MediaMetaData(
                                duration = it.videoAttributes?.duration
                            ),
                            isDownloading = false
                        )
                    )
                }
                // HTML is parsed only when contentType contains "text/html". takeIf { it } turns
                // false into null, and the comparison with true treats false and null alike, so a
                // missing contentType is not HTML.
                val dataHTML =
                    data.contentType?.contains("text/html")?.takeIf { it } == true
                var spanned: Spanned? = null
                if (dataHTML) {
                    try {
                        // Uses the four-argument Html.fromHtml with compact mode, passing
                        // ChatMediaUtils.fileHelper as the image getter and
                        // ChatMediaUtils.videoHelper as the tag handler, so images and unknown
                        // tags in the email are resolved by those helpers.
                        spanned = Html.fromHtml(
                            data.htmlString,
                            Html.FROM_HTML_MODE_COMPACT,
                            ChatMediaUtils.fileHelper,
                            ChatMediaUtils.videoHelper
                        )
                    } catch (e: Exception) {
                        // If parsing throws, spanned stays null. HtmlImageException and
                        // HtmlTagException are dropped without tracking, and any other exception
                        // is reported. In both cases the bubble is still built, just without
                        // parsed HTML text.
                        if (e !is HtmlImageException && e !is HtmlTagException) {
                            ChatEventTracker.trackException(e)
                        }
                    }
                }

                val isChatV2 = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
                // For non-HTML content both the parsed text and the raw HTML are null, so the
                // bubble relies only on fallbackMessage and the attachments.
                val formattedData = if (dataHTML) spanned else null
                val htmlData = if (dataHTML) data.htmlString else null
                val maxLines = ChatSdkSettings.maxLines
                // Only a content type containing "text/plain" shows htmlString as plain text in
                // the font colour. Any other content type, HTML included, gets a TextData with
                // null text here.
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

                // The expanded state is measured on the raw htmlString length with its tags
                // included. For example, a short sentence wrapped in long markup can pass 512
                // characters and start collapsed.
                val bubbleData =
                    WebViewBubbleData(
                        mediaList = attachments,
                        htmlText = formattedData,
                        htmlString = htmlData,
                        maxLines = maxLines,
                        text = fallbackMessage,
                        linkColor = linksColor,
                        isExpanded = (data.htmlString?.length
                            ?: 0) <= 512,
                        messageId = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        timeData = timerText,
                        timestamp = timestamp.toLong(),
                        owner = ownerData,
                        replyData = reply,
                        deliveryStatus = status,
                        deliveryStatusColor = readStateIconColorData,
                        bubbleReactionIcon = baseRepliesData,
                        bubbleLeftIcon = messageBody?.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = messageBody?.leftIconPopUp,
                        bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bubbleColor = bgColor,
                        shouldShowReadStatus = showBlueTick,
                        shouldShowHeader = isChatV2,
                        strokeColor = borderColor,
                        shouldShowTimestamp = !hideTimestamp,
                        hasPrimaryUserRead = null
                    )
                return MessageSectionItem(bubbleData)
            }

            is VideoMessageData -> {
                // Videos reuse ImageBubbleData. They differ from the image branch only in the
                // stored duration and in LocalMediaType.VIDEO, which buildReply reads to pick the
                // video label and icon.
                val imageData = data.let { imageMessageData ->
                    ImageData(
                        url = imageMessageData.url ?: "",
                        width = imageMessageData.width,
                        height = imageMessageData.height,
                        cacheKey = imageMessageData.key,
                    )
                }

                // The same global auto-download setting as images applies to videos.
                val autoDownload =
                    ChatSdkSettings.imageFlowAutoDownloadEnabled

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
                    image = imageData,
                    imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                    shouldDownload = autoDownload,
                    textData = caption,
                    linkColor = linksColor,
                    isExpanded = (data.caption?.length ?: 0) <= 512,
                    messageId = messageId,
                    internalMessageId = messageBody?.internalMessageId,
                    timeData = timerText,
                    timestamp = timestamp.toLong(),
                    owner = ownerData,
                    replyData = reply,
                    deliveryStatus = status,
                    deliveryStatusColor = readStateIconColorData,
                    bubbleReactionIcon = baseRepliesData,
                    imageBubbleMetaData = MediaMetaData(
                        duration = data.videoAttributes?.duration
                    ),
                    bubbleLeftIcon = messageBody?.bubbleProperties?.leftIcon,
                    bubbleLeftIconPopUp = messageBody?.leftIconPopUp,
                    bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                    bubbleColor = bgColor,
                    key = data.key,
                    localMediaType = LocalMediaType.VIDEO,
                    shouldShowReadStatus = showBlueTick,
                    shouldShowHeader = isChatV2,
                    strokeColor = borderColor,
                    shouldShowTimestamp = !hideTimestamp
                )
                return MessageSectionItem(bubbleData)
            }

            is AudioMessageData -> {
                // Only the duration is kept from the audio attributes; the URL becomes the
                // playback path, with an empty path when it is missing.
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

                // Audio controls take their colour from the sender's or receiver's side, unlike
                // documents, which use the accent colour for progress.
                val bubbleData =
                    AudioBubbleData(
                        audioMetaData = imageData,
                        path = data.url ?: "",
                        text = caption,
                        linkColor = linksColor,
                        isExpanded = (data.caption?.length
                            ?: 0) <= 512,
                        bubbleReactionIcon = baseRepliesData,
                        messageId = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        owner = ownerData,
                        timeData = timerText,
                        timestamp = timestamp.toLong(),
                        replyData = reply,
                        deliveryStatus = status,
                        deliveryStatusColor = readStateIconColorData,
                        bubbleLeftIcon = messageBody?.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = messageBody?.leftIconPopUp,
                        bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bubbleColor = bgColor,
                        key = data.key,
                        controlsColorData = MessageColorUtils.getControlsColor(
                            owner = if (isMyMessage) {
                                OwnerType.SENDER
                            } else {
                                OwnerType.RECEIVER
                            }
                        ),
                        shouldShowReadStatus = showBlueTick,
                        shouldShowHeader = isChatV2,
                        strokeColor = borderColor,
                        shouldShowTimestamp = !hideTimestamp,
                        hasPrimaryUserRead = null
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
                // A document shows its display file name or, without one, the generic document
                // label, both in the font colour. Its size comes from metadata. Every document
                // uses the PDF attachment bubble image and the accent colour for its progress
                // indicator.
                val bubbleData =
                    DocBubbleData(
                        path = data.url ?: "",
                        text = caption,
                        linkColor = linksColor,
                        isExpanded = (data.caption?.length ?: 0) <= 512,
                        bubbleReactionIcon = baseRepliesData,
                        messageId = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        owner = ownerData,
                        timeData = timerText,
                        timestamp = timestamp.toLong(),
                        replyData = reply,
                        deliveryStatus = status,
                        deliveryStatusColor = readStateIconColorData,
                        bubbleLeftIcon = messageBody?.bubbleProperties?.leftIcon,
                        bubbleLeftIconPopUp = messageBody?.leftIconPopUp,
                        bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        bubbleColor = bgColor,
                        key = data.key,
                        progressColorData = ChatUiKit.getAccentColor(),
                        icon = ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
                        displayFileName = TextData(
                            data.documentAttributes?.displayFileName
                                ?: ResourceUtils.getString(R.string.chat_sdk_doc),
                            fontColorData, null, null, null, null, null, null, null, null, null, null, null, 1, 2
                        ),
                        docMediaData = MediaMetaData(
                            size = data.metadata?.size
                        ),
                        shouldShowReadStatus = showBlueTick,
                        shouldShowHeader = isChatV2,
                        strokeColor = borderColor,
                        shouldShowTimestamp = !hideTimestamp,
                        hasPrimaryUserRead = null
                    )
                return MessageSectionItem(bubbleData)
            }

            is UnSupportedBubbleType -> {
                // Payloads that are explicitly unsupported still get a full bubble with a fixed
                // localized message and a left icon in the unsupported colour. It is always
                // expanded, and it keeps the reply, status, reactions and bottom container of a
                // normal message.
                val unsupportedColor = MessageColorUtils.getUnsupportedTextColor(
                    owner = if (isMyMessage) {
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
                        text = messageText,
                        linkColor = linksColor,
                        isExpanded = true,
                        messageId = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        timeData = timerText,
                        timestamp = timestamp.toLong(),
                        owner = ownerData,
                        replyData = reply,
                        deliveryStatus = status,
                        deliveryStatusColor = readStateIconColorData,
                        bubbleReactionIcon = baseRepliesData,
                        bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                        leftIcon =
                        IconData(
                            _code = "E880",
                            color = unsupportedColor,
                        ),
                        bubbleColor = bgColor,
                        strokeColor = borderColor,
                        shouldShowReadStatus = showBlueTick,
                        shouldShowHeader = isChatV2,
                        shouldShowTimestamp = !hideTimestamp,
                        hasPrimaryUserRead = null
                    )
                return MessageSectionItem(bubbleData)
            }

            is SystemMessageTextData -> {
                // System messages use fixed system text and link colours and the configured system
                // background. They carry no reply, status, reactions or name. Ownership is still
                // recorded so the owner type is known.
                val messageText =
                    TextData(
                        data.content, MessageColorUtils.getSystemMessageTextColor(), null, null, null, null, null,
                        null, null, null, null, null, null, 1, 2
                    )
                val bubbleData =
                    SystemMessageType1Data(
                        message = messageText,
                        linkColor = MessageColorUtils.getSystemMessageLinksColor(),
                        messageId = messageId,
                        internalMessageId = messageBody?.internalMessageId,
                        owner = OwnerData(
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
                        timestamp = timestamp.toLong(),
                        backgroundColor = ChatSdkSettings.colorConfig?.messaging?.systemMessage?.bgColor,
                        hasPrimaryUserRead = null
                    )
                return MessageSectionItem(bubbleData)
            }

            is SeparatorMessageData -> {
                // Non-empty content wins. Otherwise the session timestamp is formatted with
                // formatChatTimestamp, and if that is missing too the text is null. Separators set
                // no text colour at all.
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
                    message = messageText,
                    messageId = messageId,
                    owner = OwnerData(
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
                    timestamp = timestamp.toLong(),
                    backgroundColor = ChatSdkSettings.colorConfig?.messaging?.systemMessage?.bgColor,
                    hasPrimaryUserRead = null
                    )
                return MessageSectionItem(bubbleData)
            }

            is ZiaBotCardResponse -> {
                // A bot card needs both a header and segments. If either is null, nothing is
                // returned in this branch and control reaches the tracked null at the end.
                val header = data.header
                val segments = data.segments
                if (header != null && segments != null) {
                    if (data.media == null) {
                        // The header's colour is set on the response object itself, so the payload
                        // is changed in place before it is wrapped.
                        header.color = fontColorData
                        // Card bubbles have ttl 0, carry no top-level buttons, and have no reply
                        // preview, delivery status or bottom container, unlike the plain message
                        // branches. Every segment becomes one child whose only meaningful part is
                        // its type.
                        val bubbleData = ZiaBaseChatBubbleData(
                            topLevelMessages = listOf(
                                ZiaLabelText(null, header),
                            ),
                            buttonsData = null,
                            interactiveChildOptions = ZiaInteractiveChildOptions(
                                visibility = true,
                                children = segments.map {
                                    // Each child gets id -1, value id "-1", no labels and no
                                    // action. Its type, from buildCardInteractive, holds the
                                    // segment's content.
                                    ZiaInteractiveChildData(
                                        type = buildCardInteractive(it),
                                        id = -1,
                                        valueId = "-1",
                                        content = ZiaInteractiveChildContent(
                                            labels = listOf(),
                                        ),
                                        action = null,
                                    )
                                },
                            ),
                            ttl = 0,
                            messageId = messageId,
                            internalMessageId = messageBody?.internalMessageId,
                            owner = ownerData,
                            timeData = timerText,
                            timestamp = timestamp.toLong(),
                            bubbleReactionIcon = baseRepliesData,
                            bubbleColor = bgColor,
                            shouldShowReadStatus = showBlueTick,
                            strokeColor = borderColor,
                            shouldShowTimestamp = !hideTimestamp
                        )
                        return MessageSectionItem(bubbleData)
                    } else {
                        // With media present, only image or video content is handled. Any other
                        // media class skips both branches and ends in the tracked null.
                        val media = data.media?.mediaContent
                        // Image cards pair the header and segments with the image, using the media
                        // key as both the cache key and the bubble key, and start in the
                        // TO_BE_DOWNLOADED state.
                        if (media is ImageMessageData) {
                            header.color = fontColorData
                            val bubbleData = ZiaImageChatBubbleData(
                                topLevelMessages = listOf(
                                    ZiaLabelText(null, header),
                                ),
                                buttonsData = null,
                                interactiveChildOptions = ZiaInteractiveChildOptions(
                                    visibility = true,
                                    children = segments.map {
                                        ZiaInteractiveChildData(
                                            type = buildCardInteractive(it),
                                            id = -1,
                                            valueId = "-1",
                                            content = ZiaInteractiveChildContent(
                                                labels = listOf(),
                                            ),
                                            action = null,
                                        )
                                    },
                                ),
                                ttl = 0,
                                messageId = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                owner = ownerData,
                                timeData = timerText,
                                timestamp = timestamp.toLong(),
                                bubbleReactionIcon = baseRepliesData,
                                bubbleColor = bgColor,
                                image = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    cacheKey = media.key,
                                ),
                                imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                key = media.key,
                                localMediaType = LocalMediaType.IMAGE,
                                shouldDownload = ChatSdkSettings.imageFlowAutoDownloadEnabled,
                                imageBubbleMetaData = null,
                                shouldShowReadStatus = showBlueTick,
                                strokeColor = borderColor,
                                shouldShowTimestamp = !hideTimestamp
                            )
                            return MessageSectionItem(bubbleData)
                        } else if (media is VideoMessageData) {
                            header.color = fontColorData
                            val bubbleData = ZiaImageChatBubbleData(
                                topLevelMessages = listOf(
                                    ZiaLabelText(null, header),
                                ),
                                buttonsData = null,
                                interactiveChildOptions = ZiaInteractiveChildOptions(
                                    visibility = true,
                                    children = segments.map {
                                        ZiaInteractiveChildData(
                                            type = buildCardInteractive(it),
                                            id = -1,
                                            valueId = "-1",
                                            content = ZiaInteractiveChildContent(
                                                labels = listOf(),
                                            ),
                                            action = null,
                                        )
                                    },
                                ),
                                ttl = 0,
                                messageId = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                owner = ownerData,
                                timeData = timerText,
                                timestamp = timestamp.toLong(),
                                bubbleReactionIcon = baseRepliesData,
                                bubbleColor = bgColor,
                                image = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    cacheKey = media.key,
                                ),
                                imageBubbleMetaData = MediaMetaData(
                                    duration = media.videoAttributes?.duration
                                ),
                                imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                key = media.key,
                                localMediaType = LocalMediaType.VIDEO,
                                shouldDownload = ChatSdkSettings.imageFlowAutoDownloadEnabled,
                                shouldShowReadStatus = showBlueTick,
                                strokeColor = borderColor,
                                shouldShowTimestamp = !hideTimestamp
                            )
                            return MessageSectionItem(bubbleData)
                        }
                    }
                }
            }

            is ZiaBotQuestionResponse -> {
                // A bot question needs its view, ttl and content labels. If any is null, the
                // branch falls through to the tracked null.
                val view = data.view
                val ttl = data.ttl
                val contentLabels = data.view?.content?.labels
                if (view != null && ttl != null && contentLabels != null) {
                    // Options are visible only when optionInfo.view is exactly "visible" and at
                    // least one option exists. The children below are still built when they are
                    // hidden.
                    val optionsVisible =
                        (data.view?.content?.optionInfo?.view == "visible"
                                && !data.view?.content?.optionInfo?.options.isNullOrEmpty())

                    val interactiveChildData =
                        data.view?.content?.optionInfo?.options?.mapNotNull { option ->
                            val id = option.id
                            val valueId = option.valueId
                            // Options missing an id or a value id are dropped. For example,
                            // options (1,"a") and (null,"b") produce one child with id 1L and
                            // value id "a". A null option list gives no children.
                            if (id != null && valueId != null) {
                                // Each child gets its type from buildInteractiveType, its labels
                                // wrapped without a key, snippets curated from the option's items,
                                // and its secondary click actions. Buttons whose getButtonData
                                // returns null are dropped.
                                ZiaInteractiveChildData(
                                    type = buildInteractiveType(option),
                                    id = id.toLong(),
                                    valueId = valueId,
                                    action = option.content?.action,
                                    secondaryClickActions = option.content?.secondaryClickActions,
                                    content = ZiaInteractiveChildContent(
                                        labels = option.content?.labels?.map { ZiaLabelText(null, it) }
                                            ?: listOf(),
                                        snippets =
                                            SnippetCurator.curateItems(
                                                option.content?.items
                                            ).filterIsInstance<UniversalRvData>(),
                                    ),
                                    buttonsData = option.content?.buttons?.mapNotNull { it.getButtonData() },
                                )
                            } else null
                        } ?: listOf()

                    if (data.media == null) {
                        // ttl is widened to Long. Unlike cards, question bubbles carry the view
                        // type and the view's top-level buttons, with null button data dropped.
                        val bubbleData = ZiaBaseChatBubbleData(
                            topLevelMessages = contentLabels.map {
                                // Label colours are assigned on the response objects in place,
                                // before wrapping. The image and video branches below do the same.
                                it.color = fontColorData
                                ZiaLabelText(null, it)
                            },
                            buttonsData =
                            data.view?.content?.buttons?.mapNotNull {
                                it.getButtonData()
                            },
                            interactiveChildOptions = ZiaInteractiveChildOptions(
                                visibility = optionsVisible,
                                children = interactiveChildData,
                            ),
                            ttl = ttl.toLong(),
                            type = view.type,
                            messageId = messageId,
                            internalMessageId = messageBody?.internalMessageId,
                            owner = ownerData,
                            timeData = timerText,
                            timestamp = timestamp.toLong(),
                            bubbleReactionIcon = baseRepliesData,
                            bubbleColor = bgColor,
                            shouldShowReadStatus = showBlueTick,
                            strokeColor = borderColor,
                            shouldShowTimestamp = !hideTimestamp
                            )
                        return MessageSectionItem(bubbleData)
                    } else {
                        val media = data.media?.mediaContent
                        // With media, image and video questions keep the same labels, buttons and
                        // options and add the image. Any other media class falls through to the
                        // tracked null.
                        if (media is ImageMessageData) {
                            val bubbleData = ZiaImageChatBubbleData(
                                topLevelMessages = contentLabels.map {
                                    it.color = fontColorData
                                    ZiaLabelText(null, it)
                                },
                                buttonsData =
                                data.view?.content?.buttons?.mapNotNull {
                                    it.getButtonData()
                                },
                                interactiveChildOptions = ZiaInteractiveChildOptions(
                                    visibility = optionsVisible,
                                    children = interactiveChildData,
                                ),
                                ttl = ttl.toLong(),
                                type = view.type,
                                messageId = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                owner = ownerData,
                                timeData = timerText,
                                timestamp = timestamp.toLong(),
                                bubbleReactionIcon = baseRepliesData,
                                bubbleColor = bgColor,
                                image = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    cacheKey = media.key,
                                ),
                                imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                key = media.key,
                                localMediaType = LocalMediaType.IMAGE,
                                shouldDownload = ChatSdkSettings.imageFlowAutoDownloadEnabled,
                                imageBubbleMetaData = null,
                                shouldShowReadStatus = showBlueTick,
                                strokeColor = borderColor,
                                shouldShowTimestamp = !hideTimestamp
                            )
                            return MessageSectionItem(bubbleData)
                        } else if (media is VideoMessageData) {
                            val bubbleData = ZiaImageChatBubbleData(
                                topLevelMessages = contentLabels.map {
                                    it.color = fontColorData
                                    ZiaLabelText(null, it)
                                },
                                buttonsData =
                                data.view?.content?.buttons?.mapNotNull {
                                    it.getButtonData()
                                },
                                interactiveChildOptions = ZiaInteractiveChildOptions(
                                    visibility = optionsVisible,
                                    children = interactiveChildData,
                                ),
                                ttl = ttl.toLong(),
                                type = view.type,
                                messageId = messageId,
                                internalMessageId = messageBody?.internalMessageId,
                                owner = ownerData,
                                timeData = timerText,
                                timestamp = timestamp.toLong(),
                                bubbleReactionIcon = baseRepliesData,
                                bubbleColor = bgColor,
                                image = ImageData(
                                    url = media.url ?: "",
                                    width = media.width,
                                    height = media.height,
                                    cacheKey = media.key,
                                ),
                                imageBubbleMetaData = MediaMetaData(
                                    duration = media.videoAttributes?.duration
                                ),
                                imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                                key = media.key,
                                localMediaType = LocalMediaType.VIDEO,
                                shouldDownload = ChatSdkSettings.imageFlowAutoDownloadEnabled,
                                shouldShowReadStatus = showBlueTick,
                                strokeColor = borderColor,
                                shouldShowTimestamp = !hideTimestamp
                            )
                            return MessageSectionItem(bubbleData)
                        }
                    }
                }
            }

            is LocationMessageData -> {
                // Location bubbles load only a URL, with no size or key. They use the LOCATION
                // network state and keep the coordinates, and buildReply checks that state to show
                // the location label and icon.
                val imageData = ImageData(
                    url = data.url ?: "",
                )

                val autoDownload =
                    ChatSdkSettings.imageFlowAutoDownloadEnabled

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

                // Expanded state is measured on the location's text content, with missing content
                // counted as empty.
                val bubbleData = ImageBubbleData(
                    image = imageData,
                    imageNetworkState = ImageNetworkState.LOCATION,
                    shouldDownload = autoDownload,
                    textData = caption,
                    linkColor = linksColor,
                    isExpanded = (data.content
                        ?: "").length <= 512,
                    messageId = messageId,
                    internalMessageId = messageBody?.internalMessageId,
                    timeData = timerText,
                    timestamp = timestamp.toLong(),
                    owner = ownerData,
                    replyData = reply,
                    deliveryStatus = status,
                    deliveryStatusColor = readStateIconColorData,
                    bubbleReactionIcon = baseRepliesData,
                    imageBubbleMetaData = null,
                    locationLatitude = data.latitude,
                    locationLongitude = data.longitude,
                    bottomContainerData = ChatUiDataMapper.buildBubbleBottomContainer(messageBody?.bottomContainer),
                    bubbleColor = bgColor,
                    localMediaType = LocalMediaType.IMAGE,
                    shouldShowReadStatus = showBlueTick,
                    shouldShowHeader = isChatV2,
                    strokeColor = borderColor,
                    shouldShowTimestamp = !hideTimestamp
                )
                return MessageSectionItem(bubbleData)
            }

            is SnippetMessageResponse -> {
                // Snippet messages are used only when every item is of a supported type. A single
                // unsupported item turns the whole message into the unsupported text bubble below.
                val isSnippetDataValid = SnippetCurator.hasOnlySupportedSnippetTypes(data.items)
                if (isSnippetDataValid) {
                    // repo caches the expand and collapse snippets before the bubble is built,
                    // using the owner built above.
                    repo.cacheExpandCollapseSnippets(data.items, ownerData)
                    // This bubble holds only identity and ownership, with no name. The visible
                    // content lives in the snippet list passed alongside it.
                    val bubbleData =
                        SnippetMessageData(
                            messageId = messageId,
                            internalMessageId = messageBody.internalMessageId,
                            owner = OwnerData(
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
                            timestamp = timestamp.toLong(),
                            hasPrimaryUserRead = null
                        )
                    // The snippet offset is the owner picture's width converted with
                    // ViewUtils.toPx, or 0 when there is no picture or no width.
                    val snippets = SnippetCurator.curateSnippets(
                        messageBody.internalMessageId,
                        ownerData.ownerPicture?.width
                            ?.let { ownerDataImageSize -> ViewUtils.toPx(ownerDataImageSize) } ?: 0,
                        data.items
                    )
                    // The curated snippets travel as the item's second list, which
                    // buildSectionItems and collectChatItems place right after the bubble.
                    return MessageSectionItem(bubbleData, snippets.filterIsInstance<UniversalRvData>())
                } else {
                    val unsupportedColor = MessageColorUtils.getUnsupportedTextColor(
                        owner = if (isMyMessage) {
                            OwnerType.SENDER
                        } else {
                            OwnerType.RECEIVER
                        }
                    )
                    val messageText = TextData(
                        ResourceUtils.getString(R.string.chat_sdk_un_supported_message_text),
                        unsupportedColor, null, null, null, null, null, null, null, null, null, null, null, 1, 2
                    )

                    // The same fallback as the unsupported branch, except that no bottom container
                    // is attached.
                    val bubbleData =
                        TextBubbleData(
                            text = messageText,
                            linkColor = linksColor,
                            isExpanded = true,
                            messageId = messageId,
                            internalMessageId = messageBody?.internalMessageId,
                            timeData = timerText,
                            timestamp = timestamp.toLong(),
                            owner = ownerData,
                            replyData = reply,
                            deliveryStatus = status,
                            deliveryStatusColor = readStateIconColorData,
                            bubbleReactionIcon = baseRepliesData,
                            leftIcon =
                            IconData(
                                _code = "E880",
                                color = unsupportedColor,
                            ),
                            bubbleColor = bgColor,
                            shouldShowReadStatus = showBlueTick,
                            shouldShowHeader = isChatV2,
                            strokeColor = borderColor,
                            shouldShowTimestamp = !hideTimestamp,
                            hasPrimaryUserRead = null
                        )
                    return MessageSectionItem(bubbleData)
                }
            }

            is InteractiveJourneyMessageResponse -> {
                // A journey message needs a header. Without one, this branch returns null
                // directly, without the decode-failure event.
                val snippet = data.dynamicNodeContent
                snippet?.header?.let {
                    // The header and the body items are curated separately, each with the
                    // message's internalMessageId as parent. Only the first curated header item is
                    // used as headerData.
                    val snippetHeader = SnippetCurator.curateItems(
                        items = listOf(it),
                        parentId = messageBody.internalMessageId
                    )
                    val content = arrayListOf<ChatSnippetResponseData>()
                    snippet.items?.let { items ->
                        content.addAll(items)
                    }
                    val snippetContent = SnippetCurator.curateItems(
                        parentId = messageBody.internalMessageId,
                        items = content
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
                    // Options stay visible unless the message is marked readOnly. The whole body
                    // is one generic child holding all curated snippets. Read status is always
                    // hidden on these bubbles, and the page, journey and variable ids and the
                    // session id are copied onto the bubble.
                    val bubbleData =
                        JourneyMessageBubbleData(
                            replyData = reply,
                            interactiveChildOptions = ZiaInteractiveChildOptions(
                                visibility = messageBody.readOnly != true,
                                children = listOf(
                                    ZiaInteractiveChildData(
                                        type = ZiaGenericInteractiveChildType("generic"),
                                        id = -1,
                                        valueId = "",
                                        content = ZiaInteractiveChildContent(
                                            labels = listOf(),
                                            snippets = snippetContent.filterIsInstance<UniversalRvData>(),
                                        ),
                                        action = null,
                                    )
                                ),
                            ),
                            ttl = 0,
                            bubbleLeftIcon = IconData(_code = "E880"),
                            messageId = messageId,
                            internalMessageId = messageBody.internalMessageId,
                            owner = ownerData,
                            timeData = timerText,
                            timestamp = timestamp.toLong(),
                            bubbleReactionIcon = baseRepliesData,
                            shouldShowReadStatus = false,
                            shouldShowHeader = isChatV2,
                            interactiveOptionsLayoutConfig = LayoutConfigData(),
                            headerData = getListItemOrNull(0, snippetHeader) as? UniversalRvData,
                            baseChatSnippetBubbleConfig = BaseChatSnippetBubbleConfig(
                                spacingConfigData = it.bubbleConfig?.spacingConfig,
                                border = it.bubbleConfig?.border,
                            ),
                            pageId = snippet.pageId,
                            journeyId = snippet.journeyId,
                            journeyVariableId = snippet.journeyVariableId,
                            messageSessionId = messageBody.chatSessionId,
                            shouldShowTimestamp = !hideTimestamp
                        )
                    return MessageSectionItem(
                        chatCollectionData = bubbleData,
                    )
                }
                return null
            }

            is ChatSnippetResponseData -> {
                // A single snippet payload becomes a response bubble only when curation yields at
                // least one item. Otherwise null is returned without tracking.
                val snippetItem = SnippetCurator.curateItems(
                    items = listOf(data),
                    parentId = messageBody.internalMessageId
                )
                if (snippetItem.isNotEmpty()) {
                    // The time text uses the outgoing format whoever the owner is; the data
                    // message branch does the same.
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
                        messageId = messageId,
                        internalMessageId = messageBody.internalMessageId,
                        owner = ownerData,
                        timeData = outgoingTimeText,
                        timestamp = timestamp.toLong(),
                        shouldShowReadStatus = showBlueTick,
                        shouldShowHeader = isChatV2,
                        curatedSnippets = snippetItem.filterIsInstance<UniversalRvData>(),
                        baseChatSnippetBubbleConfig = BaseChatSnippetBubbleConfig(
                            spacingConfigData = data.bubbleConfig?.spacingConfig,
                            border = data.bubbleConfig?.border,
                        ),
                        messageSessionId = messageBody.chatSessionId,
                        shouldShowTimestamp = !hideTimestamp,
                        hasPrimaryUserRead = null
                    )
                    return MessageSectionItem(
                        chatCollectionData = bubbleData,
                    )
                }
                return null
            }

            is DataMessageResponse -> {
                // Data messages always produce a bubble. When builderData is null, the bubble's
                // journey, variable and page ids are null.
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
                        messageId = messageId,
                        owner = ownerData,
                        timeData = ChatUiDataMapper.buildOutgoingTimeText(timestamp.toLong()),
                        timestamp = timestamp.toLong(),
                        journeyId = builderData?.journeyId,
                        journeyVariableId = builderData?.journeyVariableId,
                        pageId = builderData?.pageId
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
        return null
    }

    /**
     * Clears the bottom container of a chat message.
     * This method sets the bottomContainerData to null for the specified message.
     * 
     * @param internalMessageId The internal message ID of the chat message
     */
    fun clearBottomContainer(internalMessageId: String?) {
        // A null id does nothing, and so does an id with no stored item or a stored item that is
        // not a BaseBubbleData. The change is made on the stored bubble in place; this method
        // itself neither rebuilds nor notifies the list.
        if (internalMessageId == null) return
        
        val messageItem = repo.getMessageSectionItem(internalMessageId)
        (messageItem?.chatCollectionData as? BaseBubbleData)?.bottomContainerData = null
    }

    /**
     * Hides interactive child options from a chat message.
     * This method sets the interactive child options visibility to false.
     * 
     * @param internalMessageId The internal message ID of the chat message
     */
    fun hideInteractiveChildOptions(internalMessageId: String?) {
        // Only bot bubbles are affected, and only their visibility flag; the children stay in
        // place. mapFailedMessages calls this for a failed primary bot reply, to hide the options
        // of the message it answered.
        if (internalMessageId == null) return
        
        val messageItem = repo.getMessageSectionItem(internalMessageId)
        (messageItem?.chatCollectionData as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.visibility = false
    }

    /**
     * Collects all chat items from day sections and formats them for display.
     * 
     * This method processes all day sections, adds section headers when configured,
     * and sets the necessary flags for lastMessageInCollection and lastMessageInWindow
     * to handle proper UI rendering of chat bubbles.
     * 
     * @return ArrayList of UniversalRvData containing all chat items ready for display
     */
    fun collectChatItems(): ArrayList<UniversalRvData> {
        val data = ArrayList<UniversalRvData>()
        
        // Day sections are walked in repo order. Only the first section's header gets true as its
        // second argument.
        repo.getAllViewModels().forEachIndexed { index, daySection ->
            // Add section header if configured
            if (ChatSdkSettings.chatWindowConfig
                    ?.shouldDisplayDaySectionHeader != false
            )
                data.add(
                    ChatSectionHeaderData(
                        ChatDateFormatUtils.formatDateLabel(daySection.timestamp),
                        index == 0
                    )
                )

            // Add all items and their snippets for this day
            daySection.items.forEach { dataItem ->
                data.add(dataItem.chatCollectionData)
                // Snippets follow their own bubble, so a bubble that has snippets is not next to
                // the following bubble in this list.
                dataItem.snippets?.let { data.addAll(it) }
            }
        }

        // Process collection data to set proper flags for UI rendering
        data.forEachIndexed { index, block ->
            if (block is BaseBubbleData) {
                // Set lastMessageInCollection flag: false only when the next bubble has the same owner
                run {
                    (getListItemOrNull(index + 1, data) as? BaseBubbleData)?.let { next ->
                        !(next.owner == block.owner && index != data.size - 1)
                    } ?: true
                }.let { block.isLastMessageInCollection = it }
                
                // Set lastMessageInWindow flag
                block.isLastMessageInWindow = index == data.size - 1
            }
        }

        // Worked example for the flags set above: rows [header, A1, A2, B1] give A1
        // isLastMessageInCollection false and A2 true, since B1 has another owner, and B1 true
        // because nothing follows. Only the final row can be last in window, so if a snippet row
        // comes last, no bubble gets that flag. Owners are compared with ==.
        return data
    }

    /**
     * Processes journey messages by decoding them and updating dynamic node content.
     * 
     * This method handles two types of journey messages:
     * 1. InteractiveJourneyMessageResponse - processes decoded content and tracks events
     * 2. DataMessageResponse - updates dynamic node content with builder data
     * 
     * @param message The MessageBody containing the journey message content
     * @param nodeContentPair Pair of message ID and previous DynamicNodeContent for tracking
     */
    fun handleJourneyMessage(
        message: MessageBody,
        nodeContentPair: Pair<String, DynamicNodeContent?>?
    ) {
        // Only the two journey payload classes are handled; any other payload does nothing.
        val responseData = message.content?.data
        when(responseData) {
            is InteractiveJourneyMessageResponse -> {
                val updatedNodeContent = responseData.dynamicNodeContent
                // Uploads a one_support_events row named JOURNEY_MESSAGE_DECODED that links the
                // new node to the previous one from nodeContentPair. The pair's first value is the
                // previous internal message id. The session id falls back from the message to the
                // SDK state and then to an empty string.
                ChatEventTracker.uploadTable("one_support_events", ChatEventTracker.createOneSupportEventsTable().apply {
                    eventName = "JOURNEY_MESSAGE_DECODED"
                    messageId = message.messageId
                    internalMessageId = message.internalMessageId
                    pageId = updatedNodeContent?.pageId
                    journeyId = updatedNodeContent?.journeyId
                    journeyVariableId = updatedNodeContent?.journeyVariableId
                    previousPageId = nodeContentPair?.second?.pageId
                    previousJourneyVariableId = nodeContentPair?.second?.journeyVariableId
                    previousInternalMessageId = nodeContentPair?.first
                    chatSessionId = message.chatSessionId ?: ChatSdkState.chatCoreData?.sessionId ?: ""
                })
                // The stored node content is replaced even when the new content is null. A message
                // without internalMessageId is tracked but not stored.
                message.internalMessageId?.let { repo.setDynamicNodeContent(it, updatedNodeContent) }
            }
            
            is DataMessageResponse -> {
                val builderData = responseData.builderData
                message.internalMessageId?.let {
                    // For data messages only the journey, variable and page ids are known, so the
                    // first two constructor fields are left null.
                    val updatedNodeContent = DynamicNodeContent(
                        null,
                        null,
                        builderData?.journeyId,
                        builderData?.journeyVariableId,
                        builderData?.pageId
                    )
                    repo.setDynamicNodeContent(it, updatedNodeContent)
                }
            }
        }
    }

    /**
     * Rebuilds bubbles for messages that failed to send. Each row's JSON is decoded by
     * message_type, turned into a FAILED outgoing bubble and handed to repo.toViewModel. The first
     * value counts the rows repo accepted. The second is the full list rebuilt by collectChatItems
     * afterwards, so it also holds messages already in repo. A null list gives 0 and the current
     * list.
     */
    fun mapFailedMessages(list: List<FailedMessageEntity>?): Pair<Int, List<UniversalRvData>> {
        var acceptedCount = 0
        // return@forEach inside the loop skips only the current row, which is then neither counted
        // nor added to repo.
        list?.forEach { messageItem ->
            val replyMessageData = messageItem.replyMessage?.let {
                // The stored reply is a JSON string. fromJsonString may return null, and a missing
                // reply simply leaves replyData null.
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

            // The reply preview is rebuilt only if the internal id, owner client id, owner id and
            // owner name were all stored; if any is missing, the preview is dropped. Ownership
            // again comes from isSameUserSession. All reply colours are requested with true,
            // whereas buildReply passes a caller flag. The text allows two lines instead of one.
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
                    ReplyData(
                        messageId = internalMessageId,
                        ownerData = OwnerData(
                            type = if (isSelf) OwnerType.SENDER else OwnerType.RECEIVER,
                            clientId = ownerClientId.toInt(),
                            userId = ownerId,
                            nameTextData = TextData(
                                text = ownerName,
                                color = MessageColorUtils.getReplyUsernameColor(true)
                            )
                        ),
                        logo = replyData.leftIconCode?.let {
                            IconData(
                                _code = it,
                                color = MessageColorUtils.getReplyTextColor(true)
                            )
                        },
                        textData = TextData(
                            text = replyData.text,
                            color = MessageColorUtils.getReplyTextColor(true),
                            minLines = 1,
                            lines = 2
                        ),
                        imageData = replyData.thumbImage?.let { ImageData(it) },
                        backgroundColorData = MessageColorUtils.getReplyBgColor(true),
                        verticalSeparatorColorData = MessageColorUtils.getVerticalSeparatorColor(isSelf),
                        horizontalSeparatorColorData = MessageColorUtils.getReplyHorizontalSeparatorColor(isSelf)
                    )
                } else null
            }

            // The run block yields the bubble, or null for an unknown type. The FAILED status,
            // colours, tick flag and template flag are shared by every type.
            val chatCollectionData: ChatCollectionData? = run {
                val status = DeliveryStatus.FAILED
                val leftIconColor = MessageColorUtils.getStatusIconColor(status)
                val bgColor = MessageColorUtils.getOutgoingBgColor()
                val borderColor = MessageColorUtils.getOutgoingBorderColor()
                val textColor = MessageColorUtils.getOutgoingTextColor()
                val linkColor = MessageColorUtils.getOutgoingLinkAttributesColor()
                val isBlueTickEnabled =
                    ChatSdkSettings.chatWindowConfig?.blueTickDisplayEnabled != false
                // True only when the config explicitly disables timestamps. It feeds
                // shouldShowTimestamp = !isTimeStampEnabled and the stroke rule below.
                val isTimeStampEnabled =
                    ChatSdkSettings.chatWindowConfig?.timestampDisplayEnabled == false
                val isNewUi = ChatSdkSettings.chatWindowConfig?.templateType == "chat_v2"
                // This setting only affects TEXT rows, which drop the left icon when
                // messageInfoConfig asks for it. Every other type always sets its own left icon.
                val leftIcon = if (
                    ChatSdkSettings.messageInfoConfig?.shouldHideLeftIcon == true
                ) {
                    null
                } else {
                    IconData(_code = "E880")
                }
                // In every branch, strokeColor is the outgoing border colour only when timestamps
                // are not disabled and the template is not "chat_v2"; otherwise it is null.
                when (messageItem.message_type) {
                    TEXT -> {
                        // A row whose text fails to decode still gives a bubble with null text,
                        // and no parent container is cleared.
                        val data = ChatSdkJsonUtils.fromJsonString(
                            TextMessageQueueData::class.java,
                            messageItem.message
                        )
                        // Clears the bottom container of the stored message named by
                        // associatedParentMessageId before this bubble is built. A null id does
                        // nothing.
                        clearBottomContainer(data?.associatedParentMessageId)
                        // The client image is used only in the "chat_v2" template; the !! is
                        // reached only after the null check in the same condition. The name always
                        // comes from the row's clientName.
                        TextBubbleData(
                            text = TextData(text = data?.text, color = textColor, minLines = 1, lines = 2),
                            linkColor = linkColor,
                            isExpanded = (data?.text?.length
                                ?: 0) <= 512,
                            messageId = messageItem.messageId,
                            timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timestamp = messageItem.timestamp,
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
                            leftIcon = leftIcon,
                            ziaBaseMetaData = null,
                            bubbleColor = bgColor,
                            internalMessageId = null,
                            hasPrimaryUserRead = false,
                            shouldShowReadStatus = isBlueTickEnabled,
                            shouldShowHeader = isNewUi,
                            strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                        )
                    }
                    MEDIA -> {
                        // A MEDIA row whose JSON fails to decode is skipped entirely.
                        val data = ChatSdkJsonUtils.fromJsonString(
                            MediaMessageQueueData::class.java,
                            messageItem.message
                        ) ?: return@forEach
                        when {
                            // Content types are compared with the SupportedContentTypes values. An
                            // unrecognised type yields null, so no bubble is added and nothing is
                            // counted.
                            data.contentType == SupportedContentTypes.IMAGE.value -> {
                                val imageMetaData = data.metadata
                                // An image without a local URI skips the row, while the video,
                                // audio and PDF branches fall back to an empty path.
                                val mediaUri = data.mediaUri ?: return@forEach
                                // Bot-flow metadata is attached only for a non-empty parent id,
                                // but the owner becomes ZIA_SENDER for any non-null one. For
                                // example, a parent id of "" gives owner ZIA_SENDER with no
                                // ZiaBaseMetaData. The same two rules repeat in the other media
                                // branches. Missing image sizes become 0, and the bubble starts in
                                // TO_BE_UPLOADED.
                                ImageBubbleData(
                                    image = ImageData(
                                        url = mediaUri,
                                        width = imageMetaData?.width ?: 0,
                                        height = imageMetaData?.height ?: 0
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                                    textData = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    linkColor = linkColor,
                                    isExpanded = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timestamp = messageItem.timestamp,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    imageBubbleMetaData = imageMetaData,
                                    ziaBaseMetaData = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentInternalMessageId = data.associatedParentMessageId,
                                                isPrimaryZiaMessage = false,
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
                                    leftIcon = IconData(_code = "E880"),
                                    localMediaType = LocalMediaType.IMAGE,
                                    processed = false,
                                    key = data.key,
                                    bubbleColor = bgColor,
                                    internalMessageId = null,
                                    hasPrimaryUserRead = false,
                                    shouldShowReadStatus = isBlueTickEnabled,
                                    shouldShowHeader = isNewUi,
                                    strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                                )
                            }
                            data.contentType == SupportedContentTypes.VIDEO.value -> {
                                val imageMetaData = data.metadata
                                // Videos take processed from the stored data and default to true
                                // when it is absent, whereas images are always marked unprocessed.
                                ImageBubbleData(
                                    image = ImageData(
                                        url = data.mediaUri ?: "",
                                        width = imageMetaData?.width ?: 0,
                                        height = imageMetaData?.height ?: 0
                                    ),
                                    imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                                    textData = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    linkColor = linkColor,
                                    isExpanded = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timestamp = messageItem.timestamp,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    imageBubbleMetaData = imageMetaData,
                                    ziaBaseMetaData = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentInternalMessageId = data.associatedParentMessageId,
                                                isPrimaryZiaMessage = false,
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
                                    leftIcon = IconData(_code = "E880"),
                                    localMediaType = LocalMediaType.VIDEO,
                                    processed = data.processed ?: true,
                                    key = data.key,
                                    bubbleColor = bgColor,
                                    internalMessageId = null,
                                    hasPrimaryUserRead = false,
                                    shouldShowReadStatus = isBlueTickEnabled,
                                    shouldShowHeader = isNewUi,
                                    strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                                )
                            }
                            data.contentType == SupportedContentTypes.AUDIO.value -> {
                                val documentMetaData = data.metadata
                                // Audio and PDF reuse the stored metadata directly as their media
                                // metadata, and both use the outgoing controls colour.
                                AudioBubbleData(
                                    audioMetaData = documentMetaData,
                                    path = data.mediaUri ?: "",
                                    text = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    linkColor = linkColor,
                                    isExpanded = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    replyData = replyData,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timestamp = messageItem.timestamp,
                                    leftIcon = IconData(_code = "E880"),
                                    ziaBaseMetaData = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentInternalMessageId = data.associatedParentMessageId,
                                                isPrimaryZiaMessage = false,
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
                                    bubbleColor = bgColor,
                                    controlsColorData = MessageColorUtils.getOutgoingControlsColor(),
                                    internalMessageId = null,
                                    hasPrimaryUserRead = false,
                                    shouldShowReadStatus = isBlueTickEnabled,
                                    shouldShowHeader = isNewUi,
                                    strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                                )
                            }
                            data.contentType == SupportedContentTypes.PDF.value -> {
                                val documentMetaData = data.metadata
                                // The PDF branch shows the stored display name with no fallback
                                // label, unlike documents from the server, which fall back to the
                                // generic document label.
                                DocBubbleData(
                                    path = data.mediaUri ?: "",
                                    text = TextData(
                                        text = data.caption,
                                        color = textColor,
                                        minLines = 1,
                                        lines = 2
                                    ),
                                    linkColor = linkColor,
                                    isExpanded = (data.caption?.length
                                        ?: 0) <= 512,
                                    messageId = messageItem.messageId,
                                    replyData = replyData,
                                    timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                                    timestamp = messageItem.timestamp,
                                    deliveryStatus = status,
                                    deliveryStatusColor = leftIconColor,
                                    ziaBaseMetaData = data.associatedParentMessageId?.takeIf { it.isNotEmpty() }
                                        ?.let {
                                            ZiaBaseMetaData(
                                                ttl = 0,
                                                associatedParentInternalMessageId = data.associatedParentMessageId,
                                                isPrimaryZiaMessage = false,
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
                                    leftIcon = IconData(_code = "E880"),
                                    bubbleColor = bgColor,
                                    key = data.key,
                                    icon = ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
                                    displayFileName = TextData(text = data.metadata?.display_name),
                                    docMediaData = documentMetaData,
                                    progressColorData = MessageColorUtils.getOutgoingControlsColor(),
                                    internalMessageId = null,
                                    hasPrimaryUserRead = false,
                                    shouldShowReadStatus = isBlueTickEnabled,
                                    shouldShowHeader = isNewUi,
                                    strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                                )
                            }
                            else -> null
                        }
                    }
                    ZIA -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            ZiaMessageQueueData::class.java,
                            messageItem.message
                        )
                        // A primary bot reply hides the interactive options of the bot message it
                        // answered, found through associatedParentMessageId.
                        if (data?.isPrimaryMessage == true) {
                            hideInteractiveChildOptions(data.associatedParentMessageId)
                        }
                        // Bot replies are always owned by ZIA_SENDER with no name or picture, keep
                        // the stored ttl or 0, and do not pass shouldShowTimestamp or
                        // shouldShowHeader.
                        TextBubbleData(
                            text = TextData(text = data?.text, color = textColor, minLines = 1, lines = 2),
                            linkColor = linkColor,
                            isExpanded = (data?.text?.length
                                ?: 0) <= 512,
                            messageId = messageItem.messageId,
                            timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timestamp = messageItem.timestamp,
                            owner = OwnerData(
                                type = OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId
                            ),
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = leftIconColor,
                            leftIcon = IconData(_code = "E880"),
                            ziaBaseMetaData = ZiaBaseMetaData(
                                ttl = data?.ttl ?: 0,
                                associatedParentInternalMessageId = data?.associatedParentMessageId,
                                isPrimaryZiaMessage = data?.isPrimaryMessage ?: false,
                                ziaOptionData = data?.ziaOptionData
                            ),
                            bubbleColor = bgColor,
                            internalMessageId = null,
                            hasPrimaryUserRead = false,
                            shouldShowReadStatus = isBlueTickEnabled,
                            strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                        )
                    }
                    JOURNEY_RESPONSE -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            JourneyResponseMessageQueueData::class.java,
                            messageItem.message
                        )
                        // The stored form data is curated as a single snippet. Null data, null
                        // form data, or a form that curates to nothing skips the row.
                        val curatedItems = SnippetCurator.curateItems(
                            items = data?.formData?.let { listOf(it) }
                        )
                        if (curatedItems.isEmpty()) {
                            return@forEach
                        }
                        // The stored form, API call action and payload arguments are kept on the
                        // bubble together with the curated snippets. Its bot-flow metadata is
                        // always present, even with a null parent id.
                        JourneyResponseMessageBubbleData(
                            replyData = replyData,
                            deliveryStatus = status,
                            ziaBaseMetaData = ZiaBaseMetaData(
                                ttl = 0,
                                associatedParentInternalMessageId = data?.associatedParentMessageId,
                                isPrimaryZiaMessage = false,
                                ziaOptionData = ""
                            ),
                            deliveryStatusColor = leftIconColor,
                            shouldShowReadStatus = isBlueTickEnabled,
                            shouldShowHeader = isNewUi,
                            owner = OwnerData(
                                type = if (data?.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId,
                                nameTextData = TextData(text = messageItem.clientName),
                                image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                            ),
                            messageId = messageItem.messageId,
                            timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timestamp = messageItem.timestamp,
                            curatedSnippets = curatedItems.filterIsInstance<UniversalRvData>(),
                            formData = data?.formData,
                            apiCallActionData = data?.apiCallActionData,
                            payloadArgs = data?.payloadArgs,
                            baseChatSnippetBubbleConfig = BaseChatSnippetBubbleConfig(
                                spacingConfigData = data?.formData?.bubbleConfig?.spacingConfig,
                                border = data?.formData?.bubbleConfig?.border
                            ),
                            internalMessageId = null,
                            hasPrimaryUserRead = false,
                            shouldShowTimestamp = !isTimeStampEnabled,
                            strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                        )
                    }
                    EMAIL_MESSAGE -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            EmailMessagesQueueData::class.java,
                            messageItem.message
                        )
                        // buildMediaList copes with a null decode result by giving an empty
                        // attachment list, and the caption falls back to an empty string.
                        val fileItems = buildMediaList(data)
                        // Email rows get bot-flow metadata only for a non-empty parent id, using
                        // the stored ttl or 0.
                        AttachmentBubbleData(
                            replyData = replyData,
                            deliveryStatus = status,
                            ziaBaseMetaData = if (data?.associatedParentMessageId?.isNotEmpty() == true) ZiaBaseMetaData(
                                ttl = data.ttl ?: 0,
                                associatedParentInternalMessageId = data.associatedParentMessageId,
                                isPrimaryZiaMessage = false,
                                ziaOptionData = ""
                            ) else null,
                            leftIcon = IconData(_code = "E880"),
                            messageId = messageItem.messageId,
                            deliveryStatusColor = leftIconColor,
                            timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timestamp = messageItem.timestamp,
                            mediaList = fileItems,
                            isExpanded = (data?.caption?.length ?: 0) <= 512,
                            text = TextData(
                                text = data?.caption ?: "",
                                color = textColor,
                                minLines = 1,
                                lines = 2
                            ),
                            linkColor = linkColor,
                            bubbleColor = bgColor,
                            owner = OwnerData(
                                type = if (data?.associatedParentMessageId == null) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                                userId = messageItem.userId,
                                clientId = messageItem.clientId,
                                nameTextData = TextData(text = messageItem.clientName),
                                image = if (!isNewUi || messageItem.clientImage == null) null else ImageData(messageItem.clientImage!!)
                            ),
                            shouldShowReadStatus = isBlueTickEnabled,
                            shouldShowHeader = isNewUi,
                            isExpired = null,
                            bubbleLeftIconPopUp = null,
                            internalMessageId = null,
                            hasPrimaryUserRead = false,
                            shouldShowTimestamp = !isTimeStampEnabled,
                            strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                        )
                    }
                    LOCATION -> {
                        val data = ChatSdkJsonUtils.fromJsonString(
                            LocationMessageQueueData::class.java,
                            messageItem.message
                        )
                        // The location row shows the stored map image URL and coordinates with the
                        // LOCATION state, which buildReply also checks. A missing URL becomes an
                        // empty string.
                        ImageBubbleData(
                            image = ImageData(data?.imageUrl ?: ""),
                            imageNetworkState = ImageNetworkState.LOCATION,
                            textData = TextData(
                                text = data?.caption,
                                color = textColor,
                                minLines = 1,
                                lines = 2
                            ),
                            linkColor = linkColor,
                            isExpanded = (data?.caption?.length
                                ?: 0) <= 512,
                            messageId = messageItem.messageId,
                            timeData = ChatUiDataMapper.buildOutgoingTimeText(messageItem.timestamp),
                            timestamp = messageItem.timestamp,
                            replyData = replyData,
                            deliveryStatus = status,
                            deliveryStatusColor = leftIconColor,
                            imageBubbleMetaData = null,
                            ziaBaseMetaData = if (data?.associatedParentMessageId?.isNotEmpty() == true) ZiaBaseMetaData(
                                ttl = data.ttl ?: 0,
                                associatedParentInternalMessageId = data.associatedParentMessageId,
                                isPrimaryZiaMessage = false,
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
                            leftIcon = IconData(_code = "E880"),
                            bubbleColor = bgColor,
                            localMediaType = LocalMediaType.IMAGE,
                            processed = false,
                            shouldShowReadStatus = isBlueTickEnabled,
                            shouldShowHeader = isNewUi,
                            internalMessageId = null,
                            hasPrimaryUserRead = false,
                            shouldShowTimestamp = !isTimeStampEnabled,
                            strokeColor = if (!isTimeStampEnabled && !isNewUi) borderColor else null
                        )
                    }
                    else -> null
                }
            }
            // Rows that produced no bubble are not passed to repo. A bubble counts as accepted
            // only when toViewModel returns non-null.
            if (chatCollectionData != null) {
                repo.toViewModel(MessageSectionItem(chatCollectionData))?.let { acceptedCount++ }
            }
        }
        // The list is rebuilt once after all rows are handled, so its flags and headers cover the
        // failed bubbles together with the existing ones.
        return Pair(acceptedCount, collectChatItems())
    }
}
