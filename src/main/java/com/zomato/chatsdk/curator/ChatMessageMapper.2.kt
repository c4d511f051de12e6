package com.zomato.chatsdk.curator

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
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaCardItem
import com.zomato.chatsdk.chatuikit.data.ZiaCardItemContent
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatConfigHolder
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.ArrayList
import java.util.Date

class ChatMessageMapper constructor(
    val repo: ChatSDKMainActivityRepo
) {

    fun buildSectionItems(uiData: MessageSectionItem): ArrayList<Any> {
        val items = ArrayList<Any>()
        // A null section means no header is added, only the message and its snippets.
        val section = repo.findDaySection(uiData)
        // A section holding a single item has just been started and gets a day header
        if (section != null && section.items.size == 1) {
            // With no window config the day header is shown by default.
            val shouldDisplayHeader = ChatConfigHolder.chatWindowConfig?.shouldDisplayDaySectionHeader ?: true
            if (shouldDisplayHeader) {
                // The header label is built from the start of the message's day, so every message
                // of that day maps to one label.
                val dayStart = ChatDateFormatUtils.startOfDayMillis(Date(uiData.chatCollectionData.timestamp))
                items.add(
                    ChatSectionHeaderData(
                        ChatDateFormatUtils.formatDateLabel(dayStart),
                        repo.chatWindowState.getChatCollections().size == 1
                    )
                )
            }
        }
        // The newly added collection is marked last both in the window and in its collection
        // before it is appended.
        uiData.chatCollectionData.lastMessageInWindow = true
        uiData.chatCollectionData.lastMessageInCollection = true
        items.add(uiData.chatCollectionData)
        // Snippets follow the message item so they render under it; a null snippet list adds
        // nothing.
        uiData.snippets?.let { items.addAll(it) }
        return items
    }

    companion object {
        @JvmStatic
        fun toReplyMessageData(replyData: ReplyData): ReplyMessageData {
            return ReplyMessageData(
                internalMessageId = replyData.internalMessageId,
                messageText = replyData.message.text,
                thumbImageUrl = replyData.thumbImage?.url,
                leftIconCode = replyData.leftIcon?._code,
                senderName = replyData.sender.ownerName?.text,
                senderId = replyData.sender.ownerId,
                senderClientId = replyData.sender.ownerClientId
            )
        }

        @JvmStatic
        fun buildTextBubble(
            message: String,
            messageId: String,
            replyData: ReplyData?,
            sendingClientData: SendingMessageClientData?
        ): TextBubbleData {
            // The bubble is stamped with the local clock at build time, before any server
            // timestamp exists.
            val timestamp = System.currentTimeMillis()
            // Ticks show unless the config explicitly sets the flag to false; a missing config
            // keeps them on.
            val showTick = ChatConfigHolder.chatWindowConfig?.blueTickDisplayEnabled != false
            // A null config or null flag counts as enabled; only an explicit false hides the
            // timestamp.
            val displayTimestamp = !(ChatConfigHolder.chatWindowConfig?.timestampDisplayEnabled == false)
            // A blank or missing owner name gives no header, so the bubble falls back to no sender
            // label outside the "chat_v2" path.
            val senderName = sendingClientData?.ownerName
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    TextData(
                        sendingClientData?.ownerName,
                        MessageColorUtils.getSenderNameColor()
                    )
                }

            // Only the "chat_v2" template takes this path: it shows the profile image and account
            // user name, swaps the timestamp for the status icon.
            val suspense = ChatConfigHolder.chatWindowConfig?.templateType == "chat_v2"
            val profileImageUrl = if (suspense) ChatCoreUserHelper.getUserInfo().getProfileImageUrl() else null

            val text = TextData(
                message,
                MessageColorUtils.getSentMessageTextColor(),
                null, null, null, null, null, null, null, null, null, null, null,
                1,
                2
            )

            val bgColor = MessageColorUtils.getSentBubbleBgColor()
            // Messages of 512 characters or fewer give true here, and that value is passed as
            // isOverFlowing; a 513-character message gives false.
            val isWithinLimit = message.length <= 512

            val bubbleData = TextBubbleData(
                text = text,
                bgColor = bgColor,
                isOverFlowing = isWithinLimit,
                internalId = messageId,
                ownerData = OwnerData(
                    OwnerType.SENDER,
                    ChatCoreUserHelper.getUserInfo().getClientId(),
                    ChatCoreUserHelper.getUserInfo().getUserId(),
                    null,
                    profileImageUrl?.let { ImageData(it) },
                    if (suspense) TextData(ChatCoreUserHelper.getUserInfo().getUserName()) else senderName
                ),
                replyData = replyData,
                timestamp = timestamp,
                timeStamp = ChatTimeFormatter.buildOutgoingTimeText(timestamp),
                timeStampColor = MessageColorUtils.getDeliveryStatusColor(DeliveryStatus.SENDING),
                messageDeliveryStatus = DeliveryStatus.SENDING,
                deliveryIcon = MessageColorUtils.getDeliveryIconColor(),
                yellowIcon = MessageColorUtils.getHighlightIconColor(),
                showTimeStamp = displayTimestamp && !suspense,
                showTick = showTick,
                enableStatusIcon = suspense,
                headerText = senderName,
            )

            return bubbleData
        }

        @JvmStatic
        fun buildCardInteractive(response: ZiaBotCardSegmentResponse): InteractiveType {
            val content = response.content
            return when (content) {
                is ZiaBotCardSegmentContentResponse -> {
                    // A card segment without a type cannot be rendered as a card and falls back to
                    // the normal type.
                    val type = response.type ?: return ZiaNormalInteractiveType()
                    val item = ZiaCardItem(
                        content.margin,
                        content.items?.mapNotNull {
                            // Entries missing a key or a value are dropped instead of failing the
                            // whole card; an empty list stays empty, and a null list stays null.
                            val key = it.key ?: return@mapNotNull null
                            val value = it.value ?: return@mapNotNull null
                            ZiaCardItemContent(key, value)
                        },
                        null
                    )
                    ZiaCardNonInteractiveType(type = type, item = item)
                }

                is TextData -> {
                    val type = response.type ?: return ZiaNormalInteractiveType()
                    // A plain text card carries only the text, with no margin or item list.
                    val item = ZiaCardItem(null, null, content)
                    ZiaCardNonInteractiveType(type = type, item = item)
                }

                else -> {
                    ZiaNormalInteractiveType()
                }
            }
        }

        @JvmStatic
        fun buildInteractiveType(options: ZiaViewContentDataOptions): InteractiveType {
            return when (options.type) {
                "stepper" -> {
                    // A stepper whose action content is not StepperActionContent has no maximum,
                    // so it degrades to the normal type.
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

        @JvmStatic
        fun hasMatchingUser(list: List<EventUser>?): Boolean {
            // A null list counts as no match; an empty list also gives false.
            return list?.any {
                val userId = it.userId
                val clientId = it.clientId
                // Both ids are passed as read, even when null, and the session check decides the
                // match.
                ChatMediaUtils.isSameUserSession(clientId, userId)
            } ?: false
        }
    }
}
