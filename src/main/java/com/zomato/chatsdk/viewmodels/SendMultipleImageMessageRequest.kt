/*
 * Sends a batch of local images and videos as separate media messages, one per item, in list
 * order. Each item's metadata is built on the IO dispatcher, then given the item's type and URI.
 * It is passed to sendMediaMessage with a fresh id and the shared reply, session and pill values.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.utils.ChatMediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatSDKMainActivityVM.sendMultipleImageMessageRequest(
    imageList: List<BaseLocalMediaData>,
    imageCaption: String?,
    replyData: ReplyData?,
    associatedParentMessageId: String?,
    pillId: Int?
) {
    val lastIndex = imageList.lastIndex
    imageList.forEachIndexed { index, localMediaData ->

        val mediaMetaData = withContext(Dispatchers.IO) {
            // Any non-IMAGE type is handled as a video and built from its duration.
            if (localMediaData.mediaType == LocalMediaType.IMAGE)
                ChatMediaUtils.processImageMetaData(localMediaData.uri)
            else ChatMediaUtils.createVideoMetaData(
                localMediaData.duration,
                localMediaData.uri
            )
        }

        // Keeps an existing image_path; if the metadata is null, falls back to a record holding
        // only the URI.
        val imageMediaData = mediaMetaData?.apply {
            mediaType = localMediaData.mediaType
            image_path = image_path ?: localMediaData.uri
        } ?: MediaMetaData(image_path = localMediaData.uri)

        // Only the last media item carries the caption
        sendMediaMessage(
            mediaMetaDataList = arrayListOf(imageMediaData),
            imageCaption = (if (index != lastIndex) null else imageCaption) ?: "",
            messageId = ChatMediaUtils.generateUniqueId(),
            replyData = replyData,
            sessionID = associatedParentMessageId,
            lastMessageTimeStamp = pillId,
        )
    }
}
