/*
 * Logs an uncaught failure in sending a multimedia message, with no URL and 2 as the second
 * argument, under the "send_multimedia_message_flow" tag. It holds no viewmodel and posts nothing.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendMultimediaErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        ChatErrorTracker.logTopLevelExceptionWithType(
            null,
            2,
            "send_multimedia_message_flow",
            exception
        )
    }
}
