package com.zomato.chatsdk.repositories.data

/**
 * A queued outgoing message that can answer a bot message: the id of the message it answers and
 * how long (ttl) the answer stays valid.
 */
interface MessageQueueEntry {
    val associatedParentMessageId: String?
    val ttl: Long?
}
