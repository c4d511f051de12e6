package com.zomato.chatsdk.repositories

/**
 * When failedMessageDao is null, nothing is deleted and the call returns without error.
 */
suspend fun ChatSDKMainActivityRepo.deleteAllFailedMessage() {
    messageDao?.deleteAll()
}
