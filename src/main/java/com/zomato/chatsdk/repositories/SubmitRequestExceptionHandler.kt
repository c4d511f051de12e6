/*
 * Coroutine exception handler bound to one repo and one submit request. An uncaught failure is
 * posted to ziaSubmitLiveData keyed by that request's messageId, then logged against the bot
 * endpoint. Because the request is fixed at construction, each submit needs its own instance for
 * the failure to reach the right message.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.Pair
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Reports an exception raised while sending a [ZiaSubmitRequest] to the error live data and the error tracker.
 */
class SubmitRequestExceptionHandler(
    handler: CoroutineExceptionHandler.Key,
    val repo: ChatSDKMainActivityRepo,
    val request: ZiaSubmitRequest
) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The error text is exception.toString(), which gives the class name plus the message. It
        // is posted before the tracker call.
        repo.ziaSubmitLiveData.value = Pair(
            request.messageId,
            ApiResponse.error(exception.toString())
        )

        ChatErrorTracker.logTopLevelExceptionWithType(
            endpoint = ChatEndpoints.buildUrl(
                "user/bot",
                ChatEndpoints.conversationType
            ),
            throwable = exception
        )
    }
}
