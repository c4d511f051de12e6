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

class ChatMessageMapper(val repo: ChatSDKMainActivityRepo) {

    companion object {

        // ==================== EMAIL MEDIA HELPERS ====================

        @JvmStatic
        fun buildMediaList(emailQueueData: EmailMessagesQueueData?): ArrayList<ChatGenericMediaData> {
            // This always returns a fresh list. A null queue or null message list yields an empty
            // list, never null.
            return ArrayList<ChatGenericMediaData>().apply {
                // The item's position in emailMessages is used as the media id, so ids are "0",
                // "1", "2" and so on. Reordering the messages changes the ids.
                emailQueueData?.emailMessages?.forEachIndexed { index, item ->
                    add(
                        ChatGenericMediaData(
                            index.toString(),
                            when(item.metadata?.mediaType) {
                                LocalMediaType.IMAGE -> MediaType.IMAGE
                                LocalMediaType.VIDEO -> MediaType.VIDEO
                                LocalMediaType.PDF -> MediaType.PDF
                                else -> MediaType.DOCUMENT
                            },
                            ChatSdkSettings.pdfAttachmentConfig.bubbleImage,
                            item.metadata?.display_name,
                            false,
                            mediaUri = item.mediaUri ?: "",
                            key = item.key,
                            metaData = item.metadata,
                            isEmailAttachment = true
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
            // Messages owned by SENDER or ZIA_SENDER use the highlighted separator colors. Every
            // other owner type uses the normal ones.
            val isHighlightedTheme = replyTo.getOwner().ownerType == OwnerType.SENDER || replyTo.getOwner().ownerType == OwnerType.ZIA_SENDER
            val replyTextColorData = MessageColorUtils.getReplyTextColor(isDarkModeEnabled)
            val replyUsernameTextColorData = MessageColorUtils.getReplyUsernameColor(isDarkModeEnabled)
            // The owner name shown in the reply is replaced with the localized "you" string
            // whenever the original name is null or empty. A non-empty name is kept as is. It is
            // always recolored with the reply username color.
            val owner = replyTo.getOwner().copy(ownerName = TextData(if (replyTo.getOwner().ownerName?.text != null) (if (replyTo.getOwner().ownerName?.text?.isEmpty() == true) {ChatUiKit.getString(R.string.chat_sdk_owner_you)} else {replyTo.getOwner().ownerName?.text}) else ChatUiKit.getString(R.string.chat_sdk_owner_you), replyUsernameTextColorData))
            val replyBackgroundColorData = (if (!isDarkModeEnabled) MessageColorUtils.getReplyBgColor(false) else MessageColorUtils.getReplyBgColor(true))
            val replyVerticalSeparatorColorData = MessageColorUtils.getVerticalSeparatorColor(isHighlightedTheme)
            val replyHorizontalSeparatorColorData = MessageColorUtils.getReplyHorizontalSeparatorColor(isHighlightedTheme)
            // Each branch builds one line of preview text, with maxLines 1 and overflow 2.
            // Background and separator colors are the same across all branches.
            return when(replyTo)
            {
                is TextBubbleData -> {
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
                    // Fallback label order is: the bubble's own text, then a location label when
                    // imageNetworkState is LOCATION, then a video label when localMediaType is
                    // VIDEO, else a photo label. The logo below follows the same
                    // location/video/photo split, so keep the two conditions in step.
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
                    // Only the first top-level message is read, and only when it is a
                    // ZiaLabelText. A missing or differently typed first item makes the cast yield
                    // null, so the reply text is null and no exception is thrown.
                    val message = TextData((replyTo.topLevelMessages.getListItemOrNull(0) as ZiaLabelText?)?.textData?.text, replyTextColorData, maxLines = 1, overflow = 2)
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
                    // With no text, the label is the audio duration formatted as elapsed time. A
                    // missing duration is treated as 0 seconds. An int duration is widened to Long
                    // before formatting.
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
                    // A null or empty display file name falls back to the generic document label.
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
                    // Priority is htmlText, then plain text, then a generic email label when only
                    // an htmlString exists, then a files label when mediaList is non-empty. With
                    // none of these the reply shows an empty string rather than null.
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
                    // Uses the text when present, else a files label when at least one media item
                    // exists, else an empty string.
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
                    // Only a header of type TextSnippetType3Data gives a title. Any other header
                    // type leaves the reply text null.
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
                    // Reads the title of the first curated snippet only when it is a
                    // TextSnippetType3Data. A null or empty list, or another type, gives null
                    // text.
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
                    // Bubble types without a branch above produce no reply. The failure is tracked
                    // with the bubble's string form, and the caller must handle the null result.
                    ChatEventTracker.trackEventWithTags("REPLY_PARSING_FAILED", replyTo.toString())
                    null
                }
            }
        }
    }

}
