/*
 * Handles coroutine failures of a media URL fetch: the exception text becomes an error
 * ApiResponse, which is posted to the repo's LiveData keyed by the media id so observers can match
 * it to their request, and the exception is then reported to the error tracker.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Publishes a failed media URL request together with its id and reports the exception.
class MediaUrlErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val repo: ChatSDKMainActivityRepo,
    private val mediaId: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Uses postValue because the handler may run on any coroutine thread, not only the main one.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val response = ApiResponse.fromMessage<MediaUrlResponse>(exception.toString())
        repo.mediaUrlLiveData.postValue(Pair(mediaId, response))
        // Posting comes first, so observers are notified even if reporting throws.
        ChatErrorTracker.logTopLevelExceptionWithType(
            ChatEndpoints.buildUrl("user/media/getUrl", ChatEndpoints.conversationType),
            4,
            null,
            exception
        )
    }
}
