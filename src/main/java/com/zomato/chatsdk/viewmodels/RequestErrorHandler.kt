/*
 * Reports an uncaught failure in a request action's coroutine back through the viewmodel.
 * Observers of the request action LiveData learn which action failed.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.repositories.data.RequestAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestErrorHandler(
    private val vm: ChatSDKMainActivityVM,
    private val action: RequestAction
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Copies the action with its response replaced by an error holding the exception's text,
        // and leaves the original action instance unchanged.
        vm.requestActionLiveData.postValue(action.copy(actionResponse = ApiResponse.error(exception.toString())))
    }
}
