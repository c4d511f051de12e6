/*
 * Fetches who has read a given message and publishes the result through a LiveData of
 * (internalMessageId, response) pairs. getReadListForMessage posts loading for that message on the
 * calling thread, then builds the receipts URL and calls the API on the IO dispatcher inside the
 * base repo's coroutineScope. Caught exceptions become an error for the same message id plus an
 * endpoint-failure log. The per-call exception handler covers anything that escapes and posts an
 * error keyed the same way.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ReadReceiptsRepo(private val apiService: ChatCoreApiService) : ChatSDKBaseRepo() {

    /**
     * Each value carries the message id because all requests share this LiveData, so observers can
     * match a response to its message. postValue may drop earlier values when several posts arrive
     * before the main thread applies them.
     */
    val readReceiptsLiveData: MutableLiveData<Pair<String, ApiResponse<ReadReceiptsResponse>>> =
        MutableLiveData()

    fun getReadListForMessage(internalMessageId: String, conversationId: String) {
        readReceiptsLiveData.value = Pair(internalMessageId, ApiResponse.loading())

        coroutineScope.launch(Dispatchers.IO + ReadReceiptsExceptionHandler(internalMessageId)) {
            try {
                val response = executeSafely {
                    val url = ChatEndpoints.buildUrl("user/users/receipts")
                    apiService.getReadReceipts(url, internalMessageId, conversationId)
                }
                ChatErrorTracker.trackApiResponse(response)
                readReceiptsLiveData.postValue(Pair(internalMessageId, response))
            } catch (e: Exception) {
                readReceiptsLiveData.postValue(Pair(internalMessageId, ApiResponse.error(e.toString())))
                ChatErrorTracker.logEndpointFailure(ChatEndpoints.buildUrl("user/users/receipts"), e)
            }
        }
    }

    // Reports failures that escape the coroutine's own try/catch
    private inner class ReadReceiptsExceptionHandler(private val internalMessageId: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            readReceiptsLiveData.postValue(
                Pair(
                    first = internalMessageId,
                    second = ApiResponse.error(exception.toString())
                )
            )
            ChatErrorTracker.logTopLevelExceptionWithType(
                ChatEndpoints.buildUrl("user/users/receipts"),
                4,
                null,
                exception
            )
        }
    }
}
