package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * Timing lines of the SDK's slower steps (a location fetch, a file step), written to the device
 * log through the chat event tracker's debug line.
 */
object ChatSdkLoggingUtils {

    /**
     * Logs under [tag] how long [step] took, from [startTimeMillis] (a System.currentTimeMillis
     * value taken when the step began) to now.
     */
    fun logDurationFile(tag: String, step: String, startTimeMillis: Long) {
        val durationMillis = System.currentTimeMillis() - startTimeMillis
        ChatEventTracker.logDebug(tag, "$step took $durationMillis ms")
    }
}
