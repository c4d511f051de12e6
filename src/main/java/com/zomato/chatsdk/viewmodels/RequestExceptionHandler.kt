package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.repositories.data.RequestAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ChatFormBottomSheetFragmentVM,
    private val action: RequestAction
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The failed action is reported as a copy carrying the error text, so observers can match it
     * to the request it came from.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler runs on the thread that failed (submitForm launches on Dispatchers.IO), so
        // the value is posted to the main thread.
        viewModel.requestActionLiveData.postValue(action.copy(
            actionResponse = ApiResponse.fromError(
                exception.toString()
            )
        ))
    }
}
