/*
 * Exception handler for a coroutine that fetches messages. On failure it posts an error response
 * with the exception's text to the viewmodel's message LiveData, then logs the exception against
 * the get-messages URL, passing 4 as the second argument.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ApiErrorHandler(
    private val vm: ChatSDKMainActivityVM,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue can be called from whichever thread the coroutine failed on, and observers
        // receive the error on the main thread.
        vm.getMessageLiveData.postValue(ApiResponse.error(exception.toString()))
        ChatErrorTracker.logTopLevelExceptionWithType(
            ChatEndpoints.getMessagesUrl(),
            4,
            null,
            exception
        )
    }
}
