/*
 * Builds a FailedMessageEntity from a queued outgoing message and the sender's details, then
 * stores it through messageDao. Required queue fields gate the save. Optional parts are serialized
 * to JSON strings, and missing user details become empty strings before the row is inserted.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.SendMessageQueueData

suspend fun ChatSDKMainActivityRepo.saveFailedMessageBlock(
                                                      sendMessageQueueData: SendMessageQueueData,

                                                      conversationId: String,
                                                      clientId: Int,
                                                      userId: String,
                                                      userImage: String?,
                                                      userName: String?,
                                                  ) {
           // If any of message, message_type, messageId or version is null, the function returns
           // without inserting anything, and the caller gets no signal.
           val messageValue = sendMessageQueueData.message ?: return
           val messageType = sendMessageQueueData.message_type ?: return
           val messageId = sendMessageQueueData.messageId ?: return
           val messageVersion = sendMessageQueueData.version ?: return

          // If serialization yields null, an empty string is stored instead. The reply and
          // client-info strings below stay null when their source objects are absent.
          val  messageString = ChatSdkJsonUtils.toJson(messageValue) ?: ""
        val replyMessageString =
                sendMessageQueueData.replyMessage?.let { ChatSdkJsonUtils.toJson(it) }
        val clientInfoString =
                sendMessageQueueData.sendingMessageClientInfo?.let { ChatSdkJsonUtils.toJson(it) }

            // The safe call skips the insert when messageDao is null. The row is stamped with the
            // current wall-clock time in milliseconds.
            messageDao?.insertMessage(
                    FailedMessageEntity(
                            messageString,
                            clientId,
                            conversationId,
                            messageVersion.toInt(),
                            messageType,
                            messageId,
                            userId,
                            System.currentTimeMillis(),
                            replyMessageString,
                            clientInfoString,
                            userImage?:"",
                            userName?:""
                    )
            )


}
