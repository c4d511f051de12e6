/*
 * Declares the chat HTTP calls that Retrofit turns into a proxy. Each is a suspend function
 * returning Response, so a non-2xx status comes back as a value whose isSuccessful and body must
 * be checked, while transport failures still throw. Most calls take their endpoint through @Url: a
 * relative value is resolved against the Retrofit base URL and an absolute one replaces it. A few
 * paths are fixed here. Extending ChatCoreBaseApiService puts the upload, config and
 * dynamic-request calls on the same proxy.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.FCMTokenRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageBody
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.UnreadCountRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.response.FCMTokenServerResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReceiptsEventsResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.UnreadCountResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ChatCoreApiService : ChatCoreBaseApiService {

    /**
     * The query keys conversationID and internalMessageID differ in case from the conversationId
     * keys of the other calls and are sent exactly as written.
     */
    @GET
    suspend fun getMediaUrl(
        @Url url: String,
        @Query("conversationID") conversationID: String,
        @Query("internalMessageID") messageId: String,
    ): Response<MediaUrlResponse>

    @GET
    suspend fun getUserMessagesRequest(
        @Url url: String,
        @Query("clientId") clientId: Int,
        @Query("older") isLoadMore: Boolean,
        @Query("internalMessageId") internalMessageId: String?,
        @Query("conversationId") conversationId: String?,
    ): Response<GetMessageResponse>

    @POST
    suspend fun sendEventReceipts(
        @Url url: String,
        @Body eventsBody: ReceiptsEventsBody
    ): Response<ReceiptsEventsResponse>

    @POST
    suspend fun sendUserMessageRequest(
        @Url url: String,
        @Body sendMessageRequest: SendMessageRequest,
    ): Response<SendMessageResponse>

    @POST
    suspend fun sendMultiMessageRequest(
        @Url url: String,
        @Body multiMessageRequest: MultiMessageRequest,
    ): Response<MultiMessageResponse>

    @POST
    suspend fun getOrStartSessionRequest(
        @Url url: String,
        @Body startSessionRequest: StartSessionRequest,
    ): Response<StartSessionResponse>

    /**
     * A null conversationId is left out of the query string, so only internalMessageId is sent.
     */
    @GET
    suspend fun getReadReceipts(
        @Url url: String,
        @Query("internalMessageId") internalMessageId: String,
        @Query("conversationId") conversationId: String?,
    ): Response<ReadReceiptsResponse>

    @GET
    @Streaming
    @Headers("isAuthorizable: false")
    suspend fun downloadFile(
        @Url url: String
    ): Response<ResponseBody>

    @POST
    suspend fun completeUpload(
        @Url url: String,
        @Body completeUploadedFileBody: CompleteUploadedFileBody,
    ): Response<CompleteUploadResponse>

    /**
     * Fixed relative path, so the host and any prefix come from the Retrofit base URL rather than
     * from the caller.
     */
    @POST("user/push/add-token")
    suspend fun sendFCMTokenToChatServer(
        @Body fcmTokenRequestBody: FCMTokenRequestBody,
    ): Response<FCMTokenServerResponse>

    @GET("alpha/group/info")
    suspend fun getConversation(
        @Query("roomId") roomID: String
    ): Response<ConversationResponse>

    @GET("alpha/group/participants")
    suspend fun getParticipantInfo(
        @Query("conversationId") conversationId: String
    ): Response<ParticipantList>

    /**
     * Takes the same body as sendNewBotFlowMultimediaMessage but parses the reply as
     * CompleteUploadResponse; choosing between the two only decides how the reply is read.
     */
    @POST
    suspend fun sendMultimediaMessage(
        @Url url: String,
        @Body multimediaMessageBody: MultimediaMessageBody
    ): Response<CompleteUploadResponse>

    @POST
    suspend fun sendNewBotFlowMultimediaMessage(
        @Url url: String,
        @Body multimediaMessageBody: MultimediaMessageBody
    ): Response<ApiCallActionResponse>

    @GET
    suspend fun getDeferredAppConfig(@Url url: String): Response<DeferredAppConfig>

    /**
     * Fixed-path CSAT fetch keyed by form id; userCsatForm instead takes a caller URL plus a
     * conversation id, and both parse the same CSATForm type.
     */
    @GET("user/feedback-service/form")
    suspend fun csatForm(
        @Query("id") formId: String
    ): Response<CSATForm>

    @POST("user/feedback-service/submit")
    suspend fun submitCSAT(
        @Body submitCSAT: SubmitCSAT
    ): Response<SubmitCSATResponse>

    @GET
    suspend fun userCsatForm(
        @Url url: String,
        @Query("conversationId") conversationId: String
    ): Response<CSATForm>

    @POST
    suspend fun userSubmitCSAT(
        @Url url: String,
        @Body submitCSAT: SubmitCSAT
    ): Response<SubmitCSATResponse>

    @POST
    suspend fun ziaSubmit(
        @Url url: String,
        @Body ziaSubmitRequest: ZiaSubmitRequest
    ): Response<ZiaSubmitResponse>

    /**
     * The conversation id is sent as the unified-support-conversation-id header, not in the body;
     * when it is null, Retrofit sends no such header.
     */
    @POST
    suspend fun getUnreadMessageCount(
        @Url url: String,
        @Body unreadCountRequestBody: UnreadCountRequestBody,
        @Header("unified-support-conversation-id") conversationId: String?
    ): Response<UnreadCountResponse>

}
