/*
 * Coroutine exception handler that reports any uncaught failure to ChatErrorTracker against the
 * event-receipts endpoint. The URL is built from the conversation type current when the exception
 * is handled, not when the handler was created.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EventReceiptsExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // No tag is passed, so the parameter's default value is used.
        ChatErrorTracker.logTopLevelExceptionWithType(
            endpoint = ChatEndpoints.buildUrl(
                "user/users/event-receipts",
                ChatEndpoints.conversationType
            ),
            throwable = exception
        )
    }
}
