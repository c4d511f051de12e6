package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

//region postCsat
class CsatErrorHandler(
    val repo: ChatSDKMainActivityRepo
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * A failed CSAT post still produces a result on csatResult, built from the exception text, and
     * the error is logged against the CSAT URL for the current conversation type.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // in case we receive any exception we post an error response for the csat request
        repo.csatLiveData.postValue(ApiResponse.ApiResponseFactory.fromMessage(exception.toString()))

        // Log top-level exceptions
        ChatErrorTracker.logTopLevelExceptionWithType(
            ChatEndpoints.buildUrl("user/users/csat", ChatEndpoints.conversationType),
            4,
            null,
            exception
        )
    }
}
//endregion
