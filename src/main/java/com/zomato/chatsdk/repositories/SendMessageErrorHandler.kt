/*
 * Coroutine exception handler for the send-message flow: when a coroutine carrying it fails, the
 * failure is reported for the queued message and then logged. It extends
 * AbstractCoroutineContextElement with the CoroutineExceptionHandler key, so it can sit in a
 * coroutine context as that element.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

//region sendMessage
class SendMessageErrorHandler(
    val repo: ChatSDKMainActivityRepo,
    val queueData: SendMessageQueueData
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * postValue hands the update to the main thread, so this handler may run on whatever thread
     * the failing coroutine was using.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // in case we receive any exception we post an error response against the message id
        repo.sendMessageLiveData.postValue(
            queueData.messageId to ApiResponse.ApiResponseFactory.fromMessage(
                exception.toString()
            )
        )

        // Log top-level exceptions
        ChatErrorTracker.logTopLevelExceptionWithType(
            null,
            2,
            "send_message_flow",
            exception
        )
    }
}
//endregion
