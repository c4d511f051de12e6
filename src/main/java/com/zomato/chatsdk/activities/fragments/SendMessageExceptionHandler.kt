/*
 * Coroutine exception handler that logs each exception it receives as a top-level error of type
 * "send_message_clicked_when_disabled". It has no filter for cancellations.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed like the bot retry handler, so a launch whose context contains it routes uncaught failures
 * to handleException.
 */
class SendMessageExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorTracker.logTopLevelExceptionWithType(type = "send_message_clicked_when_disabled",throwable = exception)
    }
}
