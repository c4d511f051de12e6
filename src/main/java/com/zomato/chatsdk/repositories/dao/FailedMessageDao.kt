package com.zomato.chatsdk.repositories.dao

import com.zomato.chatsdk.repositories.data.FailedMessageEntity

/**
 * Access to the messages that failed to send, kept in the failed_message_entity table
 * (implemented by [FailedMessageDaoImpl]). All calls suspend and run on the caller's dispatcher.
 */
interface FailedMessageDao {

    /** Deletes the failed messages of [userId]. */
    suspend fun deleteByUserId(userId: String?)

    /** The failed messages of one user in one conversation of one client. */
    suspend fun getFailedMessages(
        userId: String?,
        conversationId: String,
        clientId: Int,
    ): List<FailedMessageEntity>

    /** Deletes every failed message. */
    suspend fun deleteAll()

    /** Deletes the failed message stored under row [id]. */
    suspend fun deleteById(id: Long)

    /** Deletes the failed messages stored before [timestamp] (epoch millis). */
    suspend fun deleteExpiredMessages(timestamp: Long)

    /** Deletes the failed message whose message id is [messageId]. */
    suspend fun deleteMessage(messageId: String)

    /** The failed messages whose message_type is one of [messageTypes]. */
    suspend fun getFailedMessagesByTypes(messageTypes: List<String>): List<FailedMessageEntity>

    /** Stores a failed message; one already stored under the same key is kept. */
    suspend fun insert(entity: FailedMessageEntity)

    /** Same as [getFailedMessagesByTypes]. */
    suspend fun getMessagesOfTypes(messageTypes: List<String>): List<FailedMessageEntity> =
        getFailedMessagesByTypes(messageTypes)

    /** Same as [insert]. */
    suspend fun insertMessage(entity: FailedMessageEntity) = insert(entity)
}
