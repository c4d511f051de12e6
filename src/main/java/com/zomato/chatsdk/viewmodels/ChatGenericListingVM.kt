/*
 * Runs a chat listing screen's startup flow. A coroutine first fetches an access token and a
 * payload token in parallel on IO. It then either hands a configured API-call action to a click
 * helper or asks the repository for the listing directly. Each step's outcome is tracked as a
 * timed event: a failure publishes an error code to errorCodeLiveData, and success sets
 * windowLoadedLiveData. Callers set actionItem and payloadArgs before calling initiateStartupFlow,
 * and listing data reaches observers through the repository LiveData exposed here.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calvizo.consumerappsdk.ui.screens.support.utils.ZomatoChatSdkImpl
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.ApiCallActionAdapter
import com.zomato.chatsdk.repositories.ChatGenericListingRepo
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import com.zomato.chatsdk.utils.helpers.evaluateStepZeroResults
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ChatGenericListingVM(
    private val repository: ChatGenericListingRepo
) : ViewModel() {

    var actionItem: ActionItemData? = null
    var requestSource: String? = null
    var sessionId: String? = null
    var goToAction: GoToActionData? = null

    /**
     * Kept across calls, so a second startup on the same VM reuses a non-empty token instead of
     * fetching again.
     */
    private var payloadToken : String?=null
    
    /**
     * Incremented on every initiateStartupFlow call and sent as tag2 of the window-loaded event,
     * so a value of 2 marks a second attempt on this VM.
     */
    var loaderVisibleCount = 0
    var isInitialized = false

    /**
     * Sent as additionalPayload on an ApiCallActionData, or otherwise passed to
     * fetchListingResponse.
     */
    var payloadArgs : HashMap<String,String> = HashMap()

    /**
     * Both come straight from the repository, and this class never writes them.
     */
    val listingLiveData = repository.responseView
    val listingResponseLiveData = repository.stateLiveData
    val errorCodeLiveData = MutableLiveData<Int>()
    val windowLoadedLiveData = MutableLiveData<Boolean>()

    /**
     * Returns whether a non-empty token is now held, paired with the HTTP code of the fetch, or -1
     * when no fetch ran.
     */
    private suspend fun fetchPayloadTokenApiJob() : Pair<Boolean,Int>{
        var statusCode = -1
        // The token is fetched until a non-empty one is cached; the status code stays -1 when a
        // cached token is reused.
        if(payloadToken.isNullOrEmpty()) {
            val response = (ChatSdkManager.getSupportUtils() as ZomatoChatSdkImpl).fetchPayloadToken(null)
            payloadToken = response.payloadToken
            statusCode = response.httpCode
        }
        // Published even when the fetch left the token null or empty.
        ChatSdkState.setPayloadToken(payloadToken)
        return Pair(!(payloadToken.isNullOrEmpty()),statusCode)
    }

    fun initiateStartupFlow() {

        // Base time for every total_time_since_start value and for step 0's time_taken.
        val loaderVisibleTime = System.currentTimeMillis()
        ChatEventTracker.trackCustomEvent(
            "LOADER_VISIBLE",
            hashMapOf("current_time" to loaderVisibleTime.toString())
        )
        loaderVisibleCount++
        viewModelScope.launch(StartupExceptionHandler()) {

            val step0Jobs = listOf(
                async(Dispatchers.IO) { fetchAndSaveAccessTokenIfNotExists() },
                async(Dispatchers.IO) { fetchPayloadTokenApiJob() }
            )

            // Waits for both jobs. If either throws, awaitAll rethrows, and the exception reaches
            // StartupExceptionHandler without setting any LiveData.
            val step0Results = step0Jobs.awaitAll()
            // The first value decides success, and the second is used as the error code on
            // failure.
            val step0Pair = evaluateStepZeroResults(step0Results)
            val step0CallStateEvent = if (step0Pair.first) {
                "STEP_0_DONE"
            } else {
                "STEP_0_FAILED"
            }
            val step0FinalTime = System.currentTimeMillis()
            // Step 0 starts at loader time, so time_taken and total_time_since_start are equal
            // here.
            ChatEventTracker.trackCustomEvent(
                step0CallStateEvent,
                hashMapOf(
                    "current_time" to step0FinalTime.toString(),
                    "time_taken" to (step0FinalTime - loaderVisibleTime).toString(),
                    "total_time_since_start" to (step0FinalTime - loaderVisibleTime).toString(),
                )
            )

            if (step0CallStateEvent == "STEP_0_FAILED") {
                errorCodeLiveData.value = step0Pair.second
                return@launch
            }

            val apiAction = actionItem?.actionData
            // On this path the response is delivered through ApiCallActionAdapter to the
            // repository as a listing. No step-1 event is tracked and windowLoadedLiveData is not
            // set here, and any existing additionalPayload is replaced.
            if (apiAction is ApiCallActionData) {
                repository.let{
                    apiAction.additionalPayload = payloadArgs
                    ClickActionApiOnTapHelper.triggerNetworkCall(
                        "CHAT",
                        apiAction,
                        networkCallActions = ApiCallActionAdapter(it, ApiCallActionAdapter.KIND_LISTING)
                    )
                }
                return@launch
            }

            // Runs the fetch on IO and suspends until it returns.
            val apiResult = async(Dispatchers.IO) {
                repository.fetchListingResponse(payloadArgs)
            }.await()

            // Only an explicit error status counts as a failed step
            val step1CallState = when (apiResult?.status) {
                ChatCoreApiStatus.ERROR -> "STEP_1_FAILED"
                else -> "STEP_1_DONE"
            }

            val currentTime = System.currentTimeMillis()
            ChatEventTracker.trackCustomEvent(
                step1CallState,
                hashMapOf(
                    "current_time" to currentTime.toString(),
                    "time_taken" to (currentTime - step0FinalTime).toString(),
                    "total_time_since_start" to (currentTime - loaderVisibleTime).toString(),
                )
            )

            // The code is only used when the step failed. For example, an ERROR status with a null
            // error gives -1, while a null apiResult counts as STEP_1_DONE and goes on to mark the
            // window loaded.
            val step1Pair = Pair(
                step1CallState,
                if (apiResult?.status != ChatCoreApiStatus.SUCCESS) (apiResult?.error?.code
                    ?: -1) else -1
            )
            if (step1Pair.first == "STEP_1_FAILED") {
                errorCodeLiveData.value = step1Pair.second
                return@launch
            }

            windowLoadedLiveData.value = true
            // Elapsed milliseconds since the loader appeared, formatted as a clock string for
            // tag1.
            val windowLoadedTime = System.currentTimeMillis()-loaderVisibleTime
            ChatEventTracker.trackEventWithTags(
                "SUPPORT_HUB_WINDOW_LOADED",
                tag1 = ChatDateFormatUtils.formatMillisClock(windowLoadedTime),
                tag2 = loaderVisibleCount.toString()
            )


        }
    }

    /**
     * Only logs the exception. The UI receives no error code or window-loaded signal for a crashed
     * flow.
     */
    class StartupExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(
                tag = null,
                primaryTag = 2,
                secondaryTag = "startup_flow",
                exception = exception
            )
        }
    }

    class ViewModelFactory(
        private val repository: ChatGenericListingRepo
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds a ChatGenericListingVM around the given repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChatGenericListingVM(repository) as T
        }
    }

    companion object
}
