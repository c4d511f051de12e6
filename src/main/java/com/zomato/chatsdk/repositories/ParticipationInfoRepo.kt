/*
 * Loads one conversation's participant list and publishes each stage through a single LiveData.
 * getParticipantInfo marks it loading on the calling thread, then sends the request on the IO
 * dispatcher inside the base repo's coroutineScope. Results are tracked and posted. Exceptions
 * caught in the try block become a posted error plus an endpoint-failure log, and any that escape
 * reach the inner handler, which also posts an error.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ParticipationInfoRepo(private val apiService: ChatCoreApiService) : ChatSDKBaseRepo() {

    val participantInfoLiveData: MutableLiveData<ApiResponse<ParticipantList>> = MutableLiveData()

    fun getParticipantInfo(conversationId: String) {
        // Setting value directly is only allowed on the main thread, so this method must be called
        // there; it makes loading visible before the background result is posted.
        participantInfoLiveData.value = ApiResponse.loading()
        coroutineScope.launch(Dispatchers.IO + ParticipationInfoExceptionHandler()) {
            try {
                val response = executeSafely { apiService.getParticipantInfo(conversationId) }
                ChatErrorTracker.trackApiResponse(response)
                participantInfoLiveData.postValue(response)
            } catch (e: Exception) {
                participantInfoLiveData.postValue(ApiResponse.error(e.toString()))
                ChatErrorTracker.logEndpointFailure("alpha/group/participants", e)
            }
        }
    }

    // Reports failures that escape the coroutine's own try/catch
    private inner class ParticipationInfoExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            participantInfoLiveData.postValue(ApiResponse.error(exception.toString()))
            ChatErrorTracker.logTopLevelExceptionWithType(
                "alpha/group/participants",
                4,
                null,
                exception
            )
        }
    }
}
