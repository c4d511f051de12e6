/*
 * Loads the new-ticket form and app configuration and submits raised tickets, all through one API
 * service. It hands shared media-upload behaviour to a helper object. Each network method runs its
 * call inside executeSafely and reports the response to ChatErrorTracker. If an exception escapes,
 * the method logs the endpoint failure and returns an ApiResponse built from that exception
 * instead of throwing.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.FormResponse
import com.zomato.chatsdk.chatcorekit.network.request.RaiseTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelperImpl
import com.zomato.chatsdk.repositories.shared.SharedChatRepository
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlinx.coroutines.CoroutineScope

/**
 * The default helper is built from the same two services passed in here. Every
 * SharedChatRepository member not overridden below is forwarded to it. In this class,
 * normalClientService reaches only that helper.
 */
class NewTicketActivityRepo(val chatCoreApiService: TicketCoreApiService,
                    val normalClientService: TicketCoreApiService,
                    val dynamicFormMediaUploadHelper: SharedChatRepository = ChatDynamicFormMediaUploadHelperImpl(chatCoreApiService, normalClientService)): ChatSDKBaseRepo(), SharedChatRepository by dynamicFormMediaUploadHelper{

    // Both the base repo and the media upload helper keep their own copy of the scope
    override fun addCloseable(scope: CoroutineScope) {
        super<ChatSDKBaseRepo>.addCloseable(scope)
        // Delegation alone would not pass the scope to the helper, because this override replaces
        // the forwarded addCloseable.
        dynamicFormMediaUploadHelper.addCloseable(scope)
    }

    override fun clear() {
        // Clears the base repo first, then the helper, so neither keeps state the other has
        // dropped.
        super<ChatSDKBaseRepo>.clear()
        dynamicFormMediaUploadHelper.clear()
    }

    /**
     * It will fetch the new ticket form data
     * @return ApiResponse
     */
    suspend fun getNewTicketForm(): ApiResponse<NewTicketFormApiData> {
        return try {
            // The catch below handles any exception that escapes executeSafely, so callers always
            // receive an ApiResponse.
            executeSafely {
                chatCoreApiService.getNewTicketForm(ChatEndpoints.buildUrl("user/users/form"))
            }.also {
                ChatErrorTracker.trackApiResponse(it)
            }
        } catch (ex: Exception) {
            // Rebuilds the same URL as the request so the logged endpoint matches the failed call.
            ChatErrorTracker.logEndpointFailure(ChatEndpoints.buildUrl("user/users/form"), ex)
            ApiResponse.fromException(ex)

        }
    }

    /**
     * It will raise the new ticket request with custom ticket form interaction data at the backend server created by the user
     * @return ApiResponse
     */
    suspend fun raiseTicket(ticketFormInteractionData: List<FormResponse>): ApiResponse<RaiseTicketResponse> {
        return try {
            executeSafely {
                // The user's form answers are wrapped unchanged as the request body.
                chatCoreApiService.raiseNewTicket(
                    ChatEndpoints.buildUrl("user/users/raiseTicket"),
                    RaiseTicketRequest(ticketFormInteractionData)
                )
            }.also {
                ChatErrorTracker.trackApiResponse(it)
            }
        } catch (ex: Exception) {
            ChatErrorTracker.logEndpointFailure(ChatEndpoints.buildUrl("user/users/raiseTicket"), ex)
            ApiResponse.fromException(ex)

        }
    }
    /**
     * Fetches app configuration and handles errors the same way as the other two calls.
     */
    suspend fun getAppConfig(): ApiResponse<AppConfigResponse> {
        return try {
            executeSafely {
                chatCoreApiService.getAppConfig(ChatEndpoints.buildUrl("user/appConfigV2"))
            }.also {
                ChatErrorTracker.trackApiResponse(it)
            }
        } catch (ex: Exception) {
            ChatErrorTracker.logEndpointFailure(ChatEndpoints.buildUrl("user/appConfigV2"), ex)
            ApiResponse.fromException(ex)
        }
    }
}
