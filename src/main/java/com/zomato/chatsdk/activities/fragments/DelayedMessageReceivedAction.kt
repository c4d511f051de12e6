/*
 * Waits delayMillis in a coroutine, then adds or updates the received message body in the
 * fragment.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import kotlinx.coroutines.delay

internal class DelayedMessageReceivedAction(
    private val delayMillis: Long,
    private val fragment: ChatMainWindowFragment,
    private val body: MessageBody
) {
    suspend fun invoke() {
        // Cancelling the coroutine during this wait skips the update.
        delay(delayMillis)
        fragment.addOrUpdateMessageReceived(messageResponse = body)
    }
}
