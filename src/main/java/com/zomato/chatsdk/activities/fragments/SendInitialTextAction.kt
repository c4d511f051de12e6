/*
 * Waits the configured message send timeout in a coroutine, then sends the given text as a chat
 * message with every other argument null.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.ChatSdkSettings
import kotlinx.coroutines.delay

internal class SendInitialTextAction(private val fragment: ChatMainWindowFragment, private val text: String) {
    suspend fun invoke() {
        fragment.let {
            delay(ChatSdkSettings.messageSendTimeout)
            it.sendMessage(text, null, null, null, null)
        }
    }
}
