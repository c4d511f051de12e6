/*
 * Loads a CSAT form and submits CSAT answers for either a conversation or a feedback entry,
 * publishing each request's state through LiveData. Each public method first publishes a loading
 * value, then launches a coroutine in the base repo's scope on the IO dispatcher. That coroutine
 * picks an endpoint from whichever ID is present, with the conversation ID taking precedence, and
 * posts the response or an error. An Exception thrown inside the coroutine is caught there and
 * logged as an endpoint failure. Any other throwable reaches the per-call exception handler, which
 * posts an error and logs a top-level exception.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackActivityRepo(
    private val chatCoreApiService: ChatCoreApiService
) : ChatSDKBaseRepo() {

    /**
     * Observers see loading first, then either the API response or an error built from the
     * exception's toString().
     */
    val submitCsatResult = MutableLiveData<ApiResponse<SubmitCSATResponse>>()
    val csatFormResult = MutableLiveData<ApiResponse<CSATForm>>()
    var feedback : Feedback ?= null

    fun getCsatForm(conversationId: String?, feedbackId : String?) {
        // This assigns .value, so getCsatForm must be called on the main thread. submitCsat uses
        // postValue instead.
        csatFormResult.value = ApiResponse.ApiResponseFactory.loading()
        // The handler keeps both IDs so it can name the same endpoint that the try block would
        // have used when it logs a failure.
        coroutineScope.launch(
            Dispatchers.IO + CsatFormErrorHandler(
                this,
                conversationId,
                feedbackId
            )
        ) {
            try {
                val apiResponse: ApiResponse<CSATForm> = executeSafely {
                    // When both IDs are set, the conversation endpoint wins and feedbackId is
                    // ignored.
                    if (conversationId != null) {
                        chatCoreApiService.userCsatForm(
                            ChatEndpoints.buildUrl(
                                "user/users/csatForm",
                                ChatEndpoints.conversationType
                            ),
                            conversationId
                        )
                    } else if (feedbackId != null) {
                        chatCoreApiService.csatForm(
                            feedbackId
                        )
                    } else {
                        // With neither ID set, this exception goes to the catch below. The catch
                        // posts an error and logs the failure with an empty endpoint string.
                        throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                }
                // The response is passed to the tracker before observers receive it.
                ChatErrorTracker.trackApiResponse(apiResponse)
                // postValue is required here because this block runs on an IO thread.
                csatFormResult.postValue(apiResponse)
            } catch (e: Exception) {
                csatFormResult.postValue(ApiResponse.ApiResponseFactory.error(e.toString()))
                // This repeats the ID precedence used for the request, so the logged endpoint
                // matches the one that was called.
                if (conversationId != null) {
                    ChatErrorTracker.logEndpointFailure(
                        ChatEndpoints.buildUrl(
                            "user/users/csatForm",
                            ChatEndpoints.conversationType
                        ),
                        e
                    )
                } else if(feedbackId != null) {
                    ChatErrorTracker.logEndpointFailure(
                        "user/feedback-service/form",
                        e
                    )
                } else
                    ChatErrorTracker.logEndpointFailure("", e)
            }
        }
    }

    fun submitCsat(submitCSATResponse: SubmitCSAT) {
        // Because postValue is used, this can be called from any thread. If the result is posted
        // before the loading value is dispatched, observers may only see the result.
        submitCsatResult.postValue(ApiResponse.ApiResponseFactory.loading())
        coroutineScope.launch(Dispatchers.IO + SubmitCsatErrorHandler(this, submitCSATResponse)) {
            try {
                val apiResponse: ApiResponse<SubmitCSATResponse> = executeSafely {
                    // The conversation endpoint receives the whole SubmitCSAT body. The feedback
                    // route in the next branch uses the service's own path.
                    if (submitCSATResponse.conversationId != null) {
                        chatCoreApiService.userSubmitCSAT(
                            ChatEndpoints.buildUrl(
                                "user/users/csat",
                                ChatEndpoints.conversationType
                            ),
                            submitCSATResponse
                        )
                    } else if (submitCSATResponse.feedbackId != null) {
                        chatCoreApiService.submitCSAT(submitCSATResponse)
                    } else {
                        // This is reached when the request carries neither ID. It is handled in
                        // the same way as the form request.
                        throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                }
                ChatErrorTracker.trackApiResponse(apiResponse)

                submitCsatResult.postValue(apiResponse)
            } catch (e: Exception) {
                submitCsatResult.postValue(ApiResponse.ApiResponseFactory.error(e.toString()))
                // The branch is chosen from the same fields of the request object as the request
                // itself, so the endpoint name matches.
                if (submitCSATResponse.conversationId != null) {
                    ChatErrorTracker.logEndpointFailure(
                        ChatEndpoints.buildUrl(
                            "user/users/csat",
                            ChatEndpoints.conversationType
                        ),
                        e
                    )
                } else if (submitCSATResponse.feedbackId != null) {
                    ChatErrorTracker.logEndpointFailure(
                        "user/feedback-service/submit",
                        e
                    )
                } else
                    ChatErrorTracker.logEndpointFailure("", e)
            }
        }
    }

    /**
     * This runs only for throwables that escape the coroutine, meaning those that are not an
     * Exception. It is logged with type 4 when an endpoint is known and type 6 with a null
     * endpoint otherwise.
     */
    private class CsatFormErrorHandler(
        private val repo: FeedbackActivityRepo,
        private val conversationId: String?,
        private val feedbackId : String?
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            repo.csatFormResult.postValue(ApiResponse.ApiResponseFactory.error(exception.toString()))
            if (conversationId != null) {
                ChatErrorTracker.logTopLevelExceptionWithType(
                    ChatEndpoints.buildUrl(
                        "user/users/csatForm",
                        ChatEndpoints.conversationType
                    ),
                    4,
                    exceptionObject = exception
                )
            } else if (feedbackId != null) {
                ChatErrorTracker.logTopLevelExceptionWithType(
                    "user/feedback-service/form",
                    4,
                    exceptionObject = exception
                )
            } else
                ChatErrorTracker.logTopLevelExceptionWithType(null, 6, exceptionObject = exception)
        }
    }

    /**
     * Reads the IDs from the submitted SubmitCSAT and applies the same conversation-first
     * precedence as submitCsat. It replaces the pending loading value with an error.
     */
    private class SubmitCsatErrorHandler(
        private val repo: FeedbackActivityRepo,
        private val csat : SubmitCSAT
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            repo.submitCsatResult.postValue(ApiResponse.ApiResponseFactory.error(exception.toString()))
            if (csat.conversationId != null) {
                ChatErrorTracker.logTopLevelExceptionWithType(
                    ChatEndpoints.buildUrl("user/users/csat", ChatEndpoints.conversationType),
                    4,
                    exceptionObject = exception
                )
            }  else if (csat.feedbackId != null) {
                ChatErrorTracker.logTopLevelExceptionWithType(
                    "user/feedback-service/submit",
                    4,
                    exceptionObject = exception
                )
            }
            else
                ChatErrorTracker.logTopLevelExceptionWithType(null, 6, exceptionObject = exception)
        }
    }
}
