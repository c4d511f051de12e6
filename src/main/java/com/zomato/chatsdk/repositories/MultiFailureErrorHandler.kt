package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Publishes the messages whose resend failed together with the error and reports the exception.
class MultiFailureErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val repo: ChatSDKMainActivityRepo,
    private val items: List<TextBubbleData>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Runs only for exceptions that reach this context uncaught. Observers get the same items list
     * that was being resent.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val response = ApiResponse.fromMessage<MultiMessageResponse>(exception.toString())
        // postValue may collapse rapid failures into one delivered value.
        repo.multiMessageLiveData.postValue(Pair(items, response))
        ChatErrorTracker.logTopLevelExceptionWithType(
            null,
            2,
            "send_multi_failed_message_flow",
            exception
        )
    }
}
