package com.zomato.chatsdk.repositories

/**
 * Deletes every failed message: messageDao is the repo's FailedMessageDao. When it is null, nothing is
 * deleted and the call returns without error.
 */
suspend fun ChatSDKMainActivityRepo.deleteAllFailedMessage() {
    messageDao?.deleteAll()
}
