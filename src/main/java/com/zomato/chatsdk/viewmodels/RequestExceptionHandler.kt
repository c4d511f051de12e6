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
        // value is set directly rather than posted, so this is safe only if the handler runs on
        // the main thread, though submitForm launches on Dispatchers.IO.
        viewModel.requestActionLiveData.value = action.copy(
            actionResponse = ApiResponse.fromError(
                exception.toString()
            )
        )
    }
}
