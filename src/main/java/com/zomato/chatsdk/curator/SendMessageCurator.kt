/*
 * Wraps an outgoing media or email message into SendMessageQueueData for the send queue. Each
 * builder first makes its payload object, then wraps it with the message id, reply data, retry
 * count and client info. Both wrappers use version 1. message_type is "media_message" or
 * "email_message", which tells the two payload kinds apart.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.repositories.data.EmailMessageQueueData
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatMediaUtils

internal object SendMessageCurator {

    /**
     * Only LocalMediaType.IMAGE selects the image path and image content type. Every other type,
     * PDF and AUDIO included, gets the video path and the video content type. The storage key is
     * built from messageId and message.
     */
    @JvmStatic
    fun buildMediaMessageQueueData(metadata: MediaMetaData,
                          caption: String?,
                          messageId: String,
                          replyMessageId: String?,
                          replyMessageData: ReplyMessageData?,
                          message: String?,
                          retryCount: Int?,
                          mediaType: LocalMediaType,
                          isCaptionEdited: Boolean,
                          clientData : SendingMessageClientData?,
                                  ): SendMessageQueueData {
        // A missing output path gives an empty mediaUri, not null.
        val messageData = MediaMessageQueueData(
            mediaUri = metadata.output_image_path ?: "",
            caption = caption,
            key =  if(mediaType == LocalMediaType.IMAGE) ChatMediaUtils.buildImagePath(messageId, message) else ChatMediaUtils.buildVideoPath(messageId, message),
            contentType = if (mediaType == LocalMediaType.IMAGE) SupportedContentTypes.IMAGE.value else SupportedContentTypes.VIDEO.value,
            metadata = metadata,
            associatedParentMessageId = replyMessageId
        )
        // The reply id sits on the payload as associatedParentMessageId, while the full reply data
        // goes on the wrapper.
        return SendMessageQueueData(
            message = messageData,
            messageId = messageId,
            replyMessage = replyMessageData,
            version = 1,
            message_type = "media_message",
            retryCount = retryCount,
            sendingMessageClientInfo = clientData
        )
    }

    /**
     * Each entry in media, null ones included, adds one EmailMessageQueueData, so a list of three
     * with one null still gives three files. A null media list gives an email with no files.
     */
    @JvmStatic
    fun buildEmailMessageQueueData(media: ArrayList<MediaMetaData?>?,
                          imageCaption: String,
                          messageId: String,
                          replyMessageId: String?,
                          replyMessageData: ReplyMessageData?,
                          retryCount: Int?,
                          clientData : SendingMessageClientData?,
                          builderBodyData: BuilderBodyData?
    ): SendMessageQueueData {
        val filesData : ArrayList<EmailMessageQueueData> = ArrayList()
        media?.let {
            for(item in it){
                filesData.add(
                    EmailMessageQueueData(
                        key = item?.mediaKey,
                        contentType = when(item?.mediaType){
                            LocalMediaType.IMAGE -> SupportedContentTypes.IMAGE.value
                            LocalMediaType.PDF -> SupportedContentTypes.PDF.value
                            LocalMediaType.AUDIO -> SupportedContentTypes.AUDIO.value
                            LocalMediaType.VIDEO -> SupportedContentTypes.VIDEO.value
                            else -> null
                        },
                        mediaUri = item?.output_image_path ?: item?.image_path ?: "",
                        metadata = item
                    )
                )
            }
        }

        // imageCaption is one caption for the whole email, not for each file.
        val emailQueueData = EmailMessagesQueueData(
            caption = imageCaption,
            emailMessages = filesData,
            associatedParentMessageId = replyMessageId,
            builderBodyData = builderBodyData
        )
        return SendMessageQueueData(
            message = emailQueueData,
            messageId = messageId,
            replyMessage = replyMessageData,
            version = 1,
            message_type = "email_message",
            retryCount = retryCount,
            sendingMessageClientInfo = clientData
        )

    }
}
