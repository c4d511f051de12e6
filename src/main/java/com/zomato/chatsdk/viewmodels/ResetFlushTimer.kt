/*
 * Waits the configured buffer reset time, then flushes the buffered events.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatSdkSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun ChatSDKMainActivityVM.resetFlushTimer(launchScope: CoroutineScope) {
    delay(ChatSdkSettings.maxEventBufferResetTime)

    // Skips the flush if launchScope was cancelled during the delay.
    if (launchScope.isActive) {
        flushEventBuffer()
    }
}
