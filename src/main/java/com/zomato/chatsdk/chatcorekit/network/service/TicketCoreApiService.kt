/*
 * Declares ticket calls and, by extending ChatCoreBaseApiService, the shared upload and config
 * calls. getNewTicketForm fetches a form definition from a caller-supplied URL, and raiseNewTicket
 * posts the filled request to endString.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.RaiseTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TicketCoreApiService : ChatCoreBaseApiService {

    @GET
    suspend fun getNewTicketForm(
        @Url url: String
    ): Response<NewTicketFormApiData>

    @POST
    suspend fun raiseNewTicket(
        @Url endString: String,
        @Body raiseTicketRequest: RaiseTicketRequest
    ): Response<RaiseTicketResponse>

}
