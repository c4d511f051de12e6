/*
 * Coroutine exception handler added as a context element. Any failure that reaches it is reported
 * to ChatErrorTracker as a top-level exception with no endpoint.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Handles exceptions not caught by any scope.
 */
class BaseRepoExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The fixed ChatSDKBaseRepo tag is the only thing that marks these reports apart from the
        // endpoint-specific handlers.
        ChatErrorTracker.logTopLevelExceptionWithType(
            endpoint = null,
            tag = "ChatSDKBaseRepo",
            throwable = exception
        )
    }
}
