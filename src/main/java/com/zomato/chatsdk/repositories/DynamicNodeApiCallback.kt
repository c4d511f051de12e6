/*
 * Adapts ApiCallCallback to two uses chosen by mode, casting the untyped owner, first and second
 * differently in each. In mode 0, each stage (start, success, failure) uploads a
 * one_support_events row built from the ids in the second map. It then posts a LOADING, SUCCESS or
 * ERROR ApiResponse, paired with the queued message, to the repo's apiCallActionLiveData. Any
 * other mode toggles loading on a LoadingAware owner and swaps visibility between a button and a
 * progress view.
 */
package com.zomato.chatsdk.repositories

import android.view.View
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseErrorResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.data.interfaces.LoadingAware
import kotlin.Pair
import okhttp3.Request

/**
 * Mode 0 expects owner to be a ChatSDKMainActivityRepo, first a nullable SendMessageQueueData and
 * second a nullable String map. Other modes take an optional LoadingAware owner, and first and
 * second must be a non-null ZButton and ZProgressView. Any mismatch throws at the cast.
 */
class DynamicNodeApiCallback(val owner: Any?, val mode: Int, val first: Any?, val second: Any?) : ApiCallCallback {
    /**
     * In mode 0 the LOADING response carries null data and a null error.
     */
    override fun onStarted() {
        when (mode) {
            0 -> {
                val payload = ChatEventTracker.createOneSupportEventsTable()
                payload.eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_LOADING"
                // The cast succeeds only for a HashMap or null. A null map leaves the journey,
                // page and journey-variable ids null instead of failing.
                val map = second as HashMap<String, String>?
                payload.journeyId = map?.get("journey_id")
                payload.pageId = map?.get("page_id")
                payload.journeyVariableId = map?.get("journey_variable_id")
                // The row is uploaded before the owner is cast, so the event is recorded even if
                // that cast then throws.
                ChatEventTracker.uploadTable(
                    "one_support_events",
                    payload
                )
                (owner as ChatSDKMainActivityRepo).apiCallActionLiveData.value = Pair(first as SendMessageQueueData?, ApiResponse<ApiCallActionResponse>(ChatCoreApiStatus.LOADING, null, null, null))
            }
            else -> {
                (owner as LoadingAware?)?.setLoading(true)
                (first as ZButton).visibility = View.GONE
                (second as ZProgressView).visibility = View.VISIBLE
            }
        }
    }
    /**
     * In the non-zero mode, success and failure both undo onStarted: the button comes back and
     * loading is cleared, whichever way the call ends.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        when (mode) {
            0 -> {
                val payload = ChatEventTracker.createOneSupportEventsTable()
                payload.eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_SUCCESS"
                val map = second as HashMap<String, String>?
                payload.journeyId = map?.get("journey_id")
                payload.pageId = map?.get("page_id")
                payload.journeyVariableId = map?.get("journey_variable_id")
                ChatEventTracker.uploadTable(
                    "one_support_events",
                    payload
                )
                val repo = owner as ChatSDKMainActivityRepo
                val liveData = repo.apiCallActionLiveData
                val data = first as SendMessageQueueData?
                liveData.value = Pair(data, ApiResponse<ApiCallActionResponse>(ChatCoreApiStatus.SUCCESS, response, null, null))
                // This runs only on success, after SUCCESS is posted; failure leaves the message
                // status untouched. A null data passes a null messageId.
                repo.updateMessageStatus(data?.messageId, false)
            }
            else -> {
                (owner as LoadingAware?)?.setLoading(false)
                (first as ZButton).visibility = View.VISIBLE
                (second as ZProgressView).visibility = View.GONE
            }
        }
    }
    /**
     * The error body carries only the response's errorCode. If response is null, both the data and
     * the error code are null.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        when (mode) {
            0 -> {
                val payload = ChatEventTracker.createOneSupportEventsTable()
                payload.eventName = "DYNAMIC_NODE_API_CALL_ON_TAP_FAILURE"
                val map = second as HashMap<String, String>?
                payload.journeyId = map?.get("journey_id")
                payload.pageId = map?.get("page_id")
                payload.journeyVariableId = map?.get("journey_variable_id")
                ChatEventTracker.uploadTable(
                    "one_support_events",
                    payload
                )
                (owner as ChatSDKMainActivityRepo).apiCallActionLiveData.value = Pair(
                    first as SendMessageQueueData?,
                    ApiResponse<ApiCallActionResponse>(
                        ChatCoreApiStatus.ERROR,
                        response,
                        ChatCoreBaseErrorResponse(null, response?.errorCode, null),
                        null
                    )
                )
            }
            else -> {
                (owner as LoadingAware?)?.setLoading(false)
                (first as ZButton).visibility = View.VISIBLE
                (second as ZProgressView).visibility = View.GONE
            }
        }
    }
}
