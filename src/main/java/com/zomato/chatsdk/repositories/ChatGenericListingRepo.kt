/*
 * Loads the support-hub user page and publishes its state through LiveData. fetchListingResponse
 * posts a loading value, awaits getChatGenericListingResponseData, then posts and tracks the
 * result. If an exception escapes, it builds an error ApiResponse, posts and logs that instead,
 * and returns it.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService
import retrofit2.Response
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.util.HashMap

class ChatGenericListingRepo(
    private val service: ChatGenericListingService
) : ChatSDKBaseRepo() {

    /**
     * Passes the relative path straight to the service along with the caller's map, without going
     * through ChatEndpoints.buildUrl.
     */
    suspend fun getChatGenericListingResponseData(payloadArgs: HashMap<String, String>):
            ApiResponse<ChatGenericListingResponseData> = executeSafely {
        service.getSupportHubActions(
            "ticketing/user/support-hub/get-user-page",
            payloadArgs
        )
    }

    val responseLiveData =
        MutableLiveData<ApiResponse<ChatGenericListingResponseData>>()

    /**
     * Gives observers a read-only view of responseLiveData.
     */
    val responseView: LiveData<ApiResponse<ChatGenericListingResponseData>> = responseLiveData

    val stateLiveData =
        MutableLiveData<ApiResponse<ChatGenericListingResponseData>>()

    suspend fun fetchListingResponse(
        requestMap: HashMap<String, String>
    ): ApiResponse<ChatGenericListingResponseData>? {

        // postValue lets this run off the main thread. LiveData keeps only the latest pending
        // posted value, so a fast response can replace loading before observers ever see it.
        responseLiveData.postValue(ApiResponse.ApiResponseFactory.loading())

        return try {

            // Any exception not handled inside executeSafely falls through to the catch below, which
            // reports it with a fixed endpoint path.
            val response = getChatGenericListingResponseData(requestMap)

            responseLiveData.postValue(response)

            ChatErrorTracker.trackApiResponse(response)

            response

        } catch (exception: Exception) {

            // A null exception message becomes the text "null" here.
            val response = ApiResponse.ApiResponseFactory.error<ChatGenericListingResponseData>(
                exception.message.toString()
            )

            responseLiveData.postValue(response)

            ChatErrorTracker.logEndpointFailure(
                endpoint = "ticketing/user/support-hub/get-user-page",
                e = exception
            )

            response
        }
    }
}
