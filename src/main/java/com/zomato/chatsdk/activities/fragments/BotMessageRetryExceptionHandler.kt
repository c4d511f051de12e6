/*
 * Reports failures from the coroutine that resends failed bot messages, logging each as a
 * top-level error of type "bot_message_retry". The error banner's 500 action installs it on the
 * launch that does the resend.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the standard handler key, so a coroutine launched with it in its context hands
 * uncaught exceptions here.
 */
class BotMessageRetryExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellations are not reported
        if (exception !is CancellationException) {
            ChatErrorTracker.logTopLevelExceptionWithType(type = "bot_message_retry",throwable = exception)
        }
    }
}
