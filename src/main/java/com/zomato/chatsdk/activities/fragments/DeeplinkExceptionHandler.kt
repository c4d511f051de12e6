/*
 * Coroutine exception handler that logs each exception it receives as a top-level error of type
 * "send_deeplink_message". Unlike the bot retry handler, it has no cancellation filter.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Bound to the standard handler key, so a launch whose context contains it routes uncaught
 * failures to handleException.
 */
class DeeplinkExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorTracker.logTopLevelExceptionWithType(type = "send_deeplink_message",throwable = exception)
    }
}
