/*
 * Waits, then calls setDisableSendBanner(false) on the fragment's view model so the disable-send
 * banner is turned off.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.ChatSdkSettings
import kotlinx.coroutines.delay

internal class MessageSendDelayedAction(
    private val fragment: ChatMainWindowFragment
) {
    suspend fun invoke() {
        // Uses the configured banner ttl, or 2000 ms if any link in this chain is null.
        val delay =
            ChatSdkSettings.chatWindowConfig?.disableSendMessageBannerData?.ttl ?: 2000L
        delay(delay)
        fragment.viewModel?.setDisableSendBanner(false)
    }
}
